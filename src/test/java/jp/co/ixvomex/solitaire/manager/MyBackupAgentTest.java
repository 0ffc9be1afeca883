/*
 * Checks by reflection that MyBackupAgent registers exactly two backup helpers, appFile and
 * appPref, the first covering the solitaire.db file and the second three preference groups. The
 * dispatcher, helper map and the helpers' file and group arrays are private platform fields with
 * no getters, so they are read by name.
 */
package jp.co.ixvomex.solitaire.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.backup.BackupHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyBackupAgentTest {
	@Test
	public void agentBacksUpTheDatabaseAndThePreferenceStores() {
		MyBackupAgent agent = Robolectric.setupBackupAgent(MyBackupAgent.class);
		Object dispatcher = ReflectionHelpers.getField(agent, "mDispatcher");
		Map<String, BackupHelper> helpers = ReflectionHelpers.getField(dispatcher, "mHelpers");
		assertEquals("[appFile, appPref]", helpers.keySet().toString());
		assertArrayEquals(new String[] {"solitaire.db"}, (String[]) ReflectionHelpers.getField(helpers.get("appFile"), "mFiles"));
		assertArrayEquals(new String[] {"pref", "jp.co.ixvomex.solitaire_preferences", "Cocos2dxPrefsFile"},
				(String[]) ReflectionHelpers.getField(helpers.get("appPref"), "mPrefGroups"));
	}
}
