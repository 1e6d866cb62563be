/*
 * Silent mode skips the dialog and reports 1 right after starting. Otherwise the callback fires
 * from the dialog's dismiss listener, with 1 only if the update button was pressed first; on a
 * forced dialog that button disables itself instead of dismissing. Downloads are saved as
 * update.apk in the app's external downloads folder, and the completion receiver ignores other
 * download ids, then unregisters itself and launches the installer.
 */
package com.open.hule.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.callenia.baselibrary.callback.CallbackInt;
import com.open.hule.library.entity.AppUpdate;

/**
 * Stand-in for AppUpdate's UpdateManager: shows the app's update layout (views looked up by name:
 * tvVersion, tvContent, btnUpdateNow, btnUpdateLater), downloads the APK with the system
 * DownloadManager and opens the installer when it is done; a non-HTTP address (an app store page) is
 * opened instead. A forced update can't be dismissed. The callback gets 1 once the update is started,
 * 0 when the user declines.
 */
public class UpdateManager {

    public void startUpdate(Activity activity, AppUpdate update) {
        startUpdate(activity, update, null);
    }

    public void startUpdate(Activity activity, AppUpdate update, CallbackInt callback) {
        if (update.silentMode) {
            start(activity, update.newVersionUrl);
            if (callback != null) callback.onBack(1);
            return;
        }
        boolean force = update.forceUpdate == 1;
        View view = activity.getLayoutInflater().inflate(update.updateResourceId, null);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(false);
        int[] result = {0};
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onBack(result[0]);
        });
        setText(view, "tvVersion", update.newVersionCode);
        setText(view, "tvContent", update.updateInfo);
        View later = find(view, "btnUpdateLater");
        if (later != null) {
            later.setVisibility(force ? View.GONE : View.VISIBLE);
            later.setOnClickListener(v -> dialog.dismiss());
        }
        View now = find(view, "btnUpdateNow");
        if (now != null) {
            now.setOnClickListener(v -> {
                start(activity, update.newVersionUrl);
                result[0] = 1;
                if (force) now.setEnabled(false);
                else dialog.dismiss();
            });
        }
        dialog.show();
    }

    private static void start(Activity activity, String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception ignored) {
            }
            return;
        }
        Context app = activity.getApplicationContext();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = dm.enqueue(new DownloadManager.Request(uri)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "update.apk"));
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                app.unregisterReceiver(this);
                Uri apk = dm.getUriForDownloadedFile(id);
                if (apk == null) return;
                app.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(apk, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }

    private static View find(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private static void setText(View root, String name, String text) {
        View v = find(root, name);
        if (v instanceof TextView) ((TextView) v).setText(text);
    }
}
