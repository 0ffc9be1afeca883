package jp.co.ixvomex.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import jp.co.ixvomex.activities.MyCocos2dActivity;
import jp.co.ixvomex.solitaire.R;

/**
 * ローカル通知を受信し、通知を表示する
 */
public class LocalNotificationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Defaults to 0 when the extra is missing. Notifying again with the same ID replaces the
		// shown notification.
		int nId = intent.getIntExtra("notification_id", 0);
		String msg = intent.getStringExtra("message");
		String.format("onReceive[%s]", msg);
		Intent notificationIntent = new Intent(context, MyCocos2dActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
		// PendingIntent. REORDER_TO_FRONT brings an existing activity forward instead of stacking
		// a new one.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		Bitmap mLargeImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setContentTitle(context.getString(R.string.app_name));
		mBuilder.setContentText(msg);								// メッセージ
		mBuilder.setSmallIcon(R.drawable.ic_launcher);				// アイコン
		mBuilder.setLargeIcon(mLargeImage);							// 大アイコン
		mBuilder.setTicker(msg);									// 通知領域に表示
		mBuilder.setAutoCancel(true);			// タップして選択されたときに通知を削除する
		// DEFAULT_ALL turns on the default sound, vibration and lights.
		mBuilder.setDefaults(Notification.DEFAULT_ALL);				// 通知時の効果
		mBuilder.setContentIntent(contentIntent);					// タップ時のアクション
		NotificationManager locationNotificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		locationNotificationMgr.notify(nId, mBuilder.build());
	}
}
