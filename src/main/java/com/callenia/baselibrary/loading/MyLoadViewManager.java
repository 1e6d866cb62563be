/*
 * Keeps at most one loading dialog for the whole app in a static field, and shows and dismisses it
 * on the UI thread. show checks that the activity is still alive and replaces any open dialog with
 * a new MyLoadView, which it shows and registers for that page. close tears the dialog down, and
 * the dismiss listener also calls close, so the field is cleared even when the dialog is dismissed
 * by cancelling.
 */
package com.callenia.baselibrary.loading;

import android.app.Activity;
import android.content.DialogInterface;

import com.callenia.baselibrary.helper.BusinessHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.lang.ref.WeakReference;

public abstract class MyLoadViewManager {

    private static MyLoadView loadDialog;

    private static WeakReference activityRef;

    public synchronized static void show(final Activity context) {
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        // Off the UI thread the work is posted to ZyBaseAgent.HANDLER, so the dialog appears
        // later, and showDialog checks again whether the activity is finishing by then.
        if(AppUtils.isUiThread()){
            close();
            startShow(context);
        }else{
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    close();
                    startShow(context);
                }
            });
        }
    }

    private static void startShow(final Activity activity){
        showDialog(activity);
    }

    private static void showDialog(Activity activity){
        try {
            if (activity == null) {
                close();
                return;
            }
            if (activity.isFinishing()) return;
            if (activityRef != null) {
                activityRef.clear();
                activityRef = null;
            }
            activityRef = new WeakReference(activity);
            close();
            loadDialog = new MyLoadView(activity);
            loadDialog.show();
            BusinessHelper.addPageDialog(loadDialog,activity);
            loadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void close() {
        if(AppUtils.isUiThread()){
            dismiss();
        }else{
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }
    }

    private static void dismiss(){
        try {
            if (loadDialog != null) {
                // The view's own close runs first to stop the animation, then the dialog is
                // dismissed and the field is nulled so the next show starts fresh.
                loadDialog.close();
                loadDialog.dismiss();
                loadDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
