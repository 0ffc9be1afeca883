/*
 * Registers the database file "solitaire.db" and three shared-preferences files with the Android
 * backup framework so they are saved and restored as one set. Backup and restore both run while
 * holding the static backupLock, which other classes in this package can also take around their
 * own writes to these files. The public restored flag turns true only after a restore has
 * finished. requestBackup only tells the framework the data changed, and the framework runs
 * onBackup later.
 */
package jp.co.ixvomex.solitaire.manager;

import android.app.Activity;
import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupManager;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import jp.co.ixvomex.util.MyHelpers;

/**
 * バックアップエージェント
 */
public class MyBackupAgent extends BackupAgentHelper {
    // バックアップロックオブジェクト
    static final Object backupLock = new Object();

    // リストア実行済みフラグ
    @SuppressWarnings("UnusedDeclaration")
    public static boolean restored = false;

    /**
     * エージェント生成時に呼ばれる
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // ファイル系のリストア要素を追加
        addHelper("appFile", new FileBackupHelper(this, "solitaire.db"));

        // Preferences系のリストア要素を追加
        String pkg_name = getPackageName() + "_preferences";
        // The preferences helper covers three files: "pref", the default preferences file named
        // from the package plus "_preferences" (package "a.b" gives "a.b_preferences"), and the
        // Cocos2d-x prefs file.
        addHelper("appPref", new SharedPreferencesBackupHelper(this,
                                                               "pref", pkg_name,
                                                               "Cocos2dxPrefsFile"));
    }

    /**
     * バックアップデータが変化したときに呼ばれる
     *
     * @param oldState      （未使用）
     * @param data          バックアップロボットに記録するデータ
     * @param newState      （未使用）
     * @throws IOException  ファイル記録失敗
     */
    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {
        // The helpers read the files while holding backupLock, so no other holder of the lock can
        // be writing them mid-copy.
        synchronized (backupLock) {
            super.onBackup(oldState, data, newState);
        }
    }

    /**
     * バックアップエージェントがリストアデータを送ってきたときに呼ばれる
     *
     * @param data          リストアするデータ
     * @param appVersionCode 作成アプリのバージョンコード
     * @param newState      （未使用）
     * @throws IOException  ファイル記録失敗
     */
    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
        // Files are overwritten under the same lock; if the restore throws IOException, the line
        // setting restored is skipped and the flag stays false.
        synchronized (backupLock) {
            super.onRestore(data, appVersionCode, newState);
        }

        // リストア実行済みをセット
        restored = true;
    }

    /**
     * バックアップリクエスト
     */
    public static void requestBackup() {
        // The activity is used only to obtain the package name; when no activity is current
        // (null), the backup request is dropped without any error.
        final Activity activity = MyHelpers.currentActivity;
        if (activity != null) {
            // ネーミングはバックアップペンディング(有効にする)要求だけど、即バックアップするわけではないことに注意！
            BackupManager.dataChanged(activity.getPackageName());
        }
    }
}
