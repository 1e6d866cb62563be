/*
 * Shows a bottom, full-width, non-cancelable notice with a title, content and a single button
 * whose label the caller sets. A per-instance isShowing flag blocks a second show() until the
 * button is tapped, which dismisses the dialog and then reports code 1.
 */
package com.callenia.baselibrary.page;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;

public class DialogStyle2 {

    private boolean isShowing = false;

    public void show(Activity activity, String title, String content, String sureText, CallbackInt callbackInt) {
        if (isShowing)
            return;
        if (activity == null || activity.isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Dialog dialog = builder.setContentView(R.layout.threexdjy_dialog_style_2_layout)
                .setCancelable(false)
                .fullWidth()
                .fromBottom(true)
                .create();
        try {
            dialog.show();
            isShowing = true;
            loadContent(dialog, title, content, sureText);
            clickButton(dialog, callbackInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three texts are set without checks, unlike DialogStyle1, which skips empty values.
     */
    public void loadContent(Dialog dialog, String title, String content, String sureText) {
        TextView textView = dialog.findViewById(R.id.dialogTitle);
        textView.setText(title);
        TextView textView2 = dialog.findViewById(R.id.dialogContent);
        textView2.setText(content);
        TextView textView3 = dialog.findViewById(R.id.dialogSure);
        textView3.setText(sureText);
    }

    public void clickButton(Dialog dialog, CallbackInt callbackInt) {
        TextView textView3 = dialog.findViewById(R.id.dialogSure);
        textView3.setOnClickListener(v -> {
            try {
                // The flag is cleared first so a dismiss failure still frees the instance. The
                // callback runs only if dismiss does not throw, since both sit in the same try.
                isShowing = false;
                dialog.dismiss();
                if (callbackInt != null)
                    callbackInt.onBack(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
