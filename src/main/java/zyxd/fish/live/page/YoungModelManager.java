/*
 * Shows, at most once, a dialog that offers young mode, gated by flags in CacheData3. show()
 * reports 0 through the callback at once when the young-home flag is off or the dialog was already
 * shown. Otherwise it builds a non-cancelable dialog whose three buttons each dismiss it and
 * report 0; the open button also starts YoungModelPage.
 */
package zyxd.fish.live.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.zenvivik.jml.R;

import zyxd.fish.live.manager.InitConfig;

public class YoungModelManager {
    /**
     * Prevents a second dialog from this instance while one is showing; the flag is per instance
     * and is only ever set to true here.
     */
    private boolean isShowing = false;

    public void show(Activity activity, CallbackInt callback) {
        if (!CacheData3.INSTANCE.getYoungHome()) {
            if (callback != null) {
                callback.onBack(0);
            }
            return;
        }
        if (CacheData3.INSTANCE.getYoungHomeShow()) {
            if (callback != null) {
                callback.onBack(0);
            }
            return;
        }
        // Unlike the two flag checks above, this return and the activity check return without
        // calling the callback.
        if (isShowing) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int layoutId;
        // The UI11 layout is looked up by resource name at runtime; every other UI type uses the
        // compiled layout id.
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            layoutId = AppUtils.getLayoutId("threexdjy_eleven_dialog_young_model_layout");
        } else {
            layoutId = R.layout.threexdjy_dialog_young_model_layout;
        }
        Dialog dialog = new AlertDialog.Builder(activity)
                .setContentView(layoutId)
                .setCancelable(false)
                .create();
        // If dialog.show() throws, neither isShowing nor the persisted shown flag is set, so a
        // later call can try again.
        try {
            dialog.show();
            isShowing = true;
            close(dialog, callback);
            openYoungModel(activity, dialog, callback);
            iKnow(dialog, callback);
            // The persisted flag is written last, only after the dialog is showing and its buttons
            // are wired.
            CacheData3.INSTANCE.setYoungHomeShow(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void close(Dialog dialog, CallbackInt callback) {
        LinearLayout close = dialog.findViewById(R.id.youngModelClose);
        close.setOnClickListener(view -> {
            dismiss(dialog);
            if (callback != null) {
                callback.onBack(0);
            }
        });
    }

    private void openYoungModel(Activity activity, Dialog dialog, CallbackInt callback) {
        TextView open = dialog.findViewById(R.id.youngModelOpen);
        open.setOnClickListener(view -> {
            dismiss(dialog);
            activity.startActivity(new Intent(activity, YoungModelPage.class));
            if (callback != null) {
                callback.onBack(0);
            }
        });
    }

    private void iKnow(Dialog dialog, CallbackInt callback) {
        TextView iKnow = dialog.findViewById(R.id.youngModelIKnow);
        iKnow.setOnClickListener(view -> {
            dismiss(dialog);
            if (callback != null) {
                callback.onBack(0);
            }
        });
    }

    /**
     * Dismiss failures are caught so that each click handler still goes on to call its callback.
     */
    private void dismiss(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
