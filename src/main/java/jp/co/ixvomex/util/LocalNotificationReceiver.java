/*
 * Turns a received broadcast into a system notification: it reads an int "notification_id" and a
 * "message" string from the intent, builds a notification titled with the app name and showing
 * that message, and posts it under that id. Tapping the notification brings MyCocos2dActivity
 * forward and dismisses the notification.
 */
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
		// The id decides replacement: a new notification with an id already shown replaces it, and
		// a missing extra gives 0, so all such broadcasts share one slot.
		int notificationId = intent.getIntExtra("notification_id", 0);
		String msg = intent.getStringExtra("message");
		Intent notificationIntent = new Intent(context, MyCocos2dActivity.class);
		// REORDER_TO_FRONT brings an existing instance of the activity forward instead of stacking
		// a new one.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
		// PendingIntent, updating it rather than creating another.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContentTitle(context.getString(R.string.app_name));
		builder.setContentText(msg);								// メッセージ
		builder.setSmallIcon(R.drawable.ic_launcher);				// アイコン
		builder.setLargeIcon(largeIcon);							// 大アイコン
		builder.setTicker(msg);									// 通知領域に表示
		builder.setAutoCancel(true);			// タップして選択されたときに通知を削除する
		// DEFAULT_ALL turns on the default sound, vibration and lights.
		builder.setDefaults(Notification.DEFAULT_ALL);				// 通知時の効果
		builder.setContentIntent(contentIntent);					// タップ時のアクション
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(notificationId, builder.build());
	}
}
