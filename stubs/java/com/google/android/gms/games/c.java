/*
 * Stand-in for Google Play Games (`c`, as the game calls it; a sign-in service, not rebuilt).
 * Achievements (`g`) and leaderboards keep what the game sends in memory, per client, and answer
 * the intents that would show them; a request of a client that is not connected is refused.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

    public static final Achievements g = new Achievements();
    public static final Leaderboards leaderboards = new Leaderboards();

    public static final class Achievements {
        /**
         * Unlocks and best scores stay in this process's memory, where Play Games keeps them on
         * its servers.
         */
        public final List<String> unlocked = new ArrayList<String>();

        /** Unlocks an achievement. */
        public void a(GoogleApiClient client, String id) {
            checkConnected(client);
            if (!unlocked.contains(id)) {
                unlocked.add(id);
            }
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            checkConnected(client);
            return new Intent(ACTION_SHOW_ACHIEVEMENTS);
        }
    }

    public static final class Leaderboards {
        public final Map<String, Long> bestScores = new HashMap<String, Long>();

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            checkConnected(client);
            Long best = bestScores.get(leaderboardId);
            if (best == null || score > best) {
                bestScores.put(leaderboardId, score);
            }
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            checkConnected(client);
            return new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboardId", leaderboardId);
        }
    }

    private static void checkConnected(GoogleApiClient client) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
    }

    private c() {
    }
}
