/*
 * Shows a bottom, full-width, non-cancelable confirm dialog from a fixed layout, with a content
 * line, an optional second line and cancel and confirm buttons. The isShowing field belongs to
 * each instance, so one instance shows at most one dialog at a time. The flag is set after show()
 * and cleared only by the two button taps, since the back key cannot close this dialog. Callers
 * get code 0 for cancel and 1 for confirm, reported before the dialog is dismissed.
 */
package com.callenia.baselibrary.page;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;

public class DialogStyle1 {

    private boolean isShowing = false;

    public void show(Activity activity, String content, CallbackInt callbackInt) {
        if (isShowing)
            return;
        if (activity == null || activity.isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Dialog dialog = builder.setContentView(R.layout.threexdjy_dialog_style_1_layout)
                .setCancelable(false)
                .fullWidth()
                .fromBottom(true)
                .create();
        try {
            dialog.show();
            isShowing = true;
            // Empty strings for the second line and the button labels hide the second line and
            // keep the layout's default button texts.
            loadContent(dialog, content, "", "", "");
            cancel(dialog, callbackInt);
            confirm(dialog, callbackInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the short overload but with a caller-supplied second line and button labels; any
     * empty one falls back as described in loadContent.
     */
    public void show(Activity activity, String content, String twoContent, String cancelContent, String okContent, CallbackInt callbackInt) {
        if (isShowing)
            return;
        if (activity == null || activity.isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Dialog dialog = builder.setContentView(R.layout.threexdjy_dialog_style_1_layout)
                .setCancelable(false)
                .fullWidth()
                .fromBottom(true)
                .create();
        try {
            dialog.show();
            isShowing = true;
            cancel(dialog, callbackInt);
            confirm(dialog, callbackInt);
            loadContent(dialog, content, twoContent, cancelContent, okContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel(final Dialog dialog, final CallbackInt callbackInt) {
        TextView cancel = dialog.findViewById(R.id.dialogCancel);
        cancel.setOnClickListener(v -> {
            // The callback runs before dismissal, so code 0 is delivered even if dismiss throws;
            // the confirm tap does the same with code 1.
            if (callbackInt != null)
                callbackInt.onBack(0);
            try {
                isShowing = false;
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void confirm(final Dialog dialog, final CallbackInt callbackInt) {
        TextView sure = dialog.findViewById(R.id.dialogSure);
        sure.setOnClickListener(view -> {
            if (callbackInt != null)
                callbackInt.onBack(1);
            try {
                isShowing = false;
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Empty content leaves the layout's text unchanged. The second line is hidden with GONE rather
     * than left blank, so its space collapses: twoContent "" hides it, while "abc" shows it with
     * that text.
     */
    public void loadContent(Dialog dialog, String content, String twoContent, String cancel, String ok) {
        if (!TextUtils.isEmpty(content)) {
            TextView textView = dialog.findViewById(R.id.dialogContent);
            textView.setText(content);
        }
        TextView textView2 = dialog.findViewById(R.id.dialogContent2);
        if (!TextUtils.isEmpty(twoContent)) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(twoContent);
        } else {
            textView2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancel)) {
            TextView cancel1 = dialog.findViewById(R.id.dialogCancel);
            cancel1.setText(cancel);
        }
        if (!TextUtils.isEmpty(ok)) {
            TextView sure = dialog.findViewById(R.id.dialogSure);
            sure.setText(ok);
        }
    }


}
