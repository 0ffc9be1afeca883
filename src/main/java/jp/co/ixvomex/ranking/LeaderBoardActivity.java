/*
 * onCreate builds a Back button above a WebView that takes the rest of the height, then loads the
 * address from rankingUrl, which reads leaderBoardId, score and key from the starting Intent.
 */
package jp.co.ixvomex.ranking;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import jp.co.ixvomex.activities.GameBaseActivity;
import jp.co.ixvomex.util.OSServiceHelpers;

/**
 * Ranking screen: the ranking server's page of the board leaderBoardId. A given score is
 * registered by the same request, and a given key is passed on. Back closes it (onClickBack).
 */
public class LeaderBoardActivity extends GameBaseActivity {
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps clicked links inside this WebView instead of passing them to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		Button back = new Button(this);
		back.setText("Back");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBack(v);
			}
		});
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(back);
		// Height 0 with weight 1 gives the WebView all the space left under the button.
		layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(layout);
		webView.loadUrl(rankingUrl());
	}

	String rankingUrl() {
		Uri.Builder url = Uri.parse(OSServiceHelpers.sBaseUrl + "ranking/").buildUpon()
				.appendQueryParameter("leaderboard_id", getIntent().getStringExtra("leaderBoardId"));
		// score and key are added only when the Intent has them, and are read as strings; e.g. a
		// score of "120" gives "...ranking/?leaderboard_id=5&score=120".
		for ( String name : new String[] {"score", "key"} ) {
			if ( getIntent().hasExtra(name) ) {
				url.appendQueryParameter(name, getIntent().getStringExtra(name));
			}
		}
		return url.build().toString();
	}

}
