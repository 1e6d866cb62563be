/*
 * Shows a bottom sheet of conversation actions: a do-not-disturb row, mark all read, manage the
 * conversation list, and cancel. messageFlag decides whether and how the do-not-disturb row
 * appears. Taps report 3, 1 and 2 in that order through CallbackInt; cancel reports nothing. The
 * per-instance isShowing flag is set after show() and cleared by the dismiss listener, which also
 * covers back presses since this dialog is cancelable.
 */
package com.callenia.baselibrary.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;

public class DialogStyle4 {

    private boolean isShowing = false;

    public void show(int messageFlag, final Activity activity, CallbackInt callbackInt) {
        if (isShowing)
            return;
        if (activity == null || activity.isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.theme_dialog2);
        AlertDialog dialog = builder.setContentView(R.layout.threexdjy_dialog_view_conversation_manager)
                .setCancelable(true)
                .fullWidth()
                .location()
                .fromBottom(true)
                .create();
        try {
            final TextView not = dialog.getView(R.id.conversationManagerNot);
            // A value of 2 shows the row labelled as do-not-disturb already on, 1 shows it with
            // the plain label, and any other value hides it, so its click listener below can never
            // fire.
            if (messageFlag == 2) {
                dialog.getView(R.id.conversationManagerNotRe).setVisibility(View.VISIBLE);
                not.setText("勿扰模式 (已开启)");
            } else if (messageFlag == 1) {
                dialog.getView(R.id.conversationManagerNotRe).setVisibility(View.VISIBLE);
                not.setText("勿扰模式");
            } else {
                dialog.getView(R.id.conversationManagerNotRe).setVisibility(View.GONE);
            }
            dialog.getView(R.id.conversationManagerNotRe).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callbackInt != null)
                        callbackInt.onBack(3);
                    dialog.dismiss();
                }
            });
            // Text and the row listener are set before show(), and the other listeners are
            // attached just after it in the same try. If show throws, none of them are attached
            // and the flag stays false.
            dialog.show();
            isShowing = true;
            cancel(activity, dialog);
            allRead(activity, dialog, callbackInt);
            managerConversationList(activity, dialog, callbackInt);
            setDismissListener(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel(final Activity activity, final Dialog dialog) {
        TextView textView = dialog.findViewById(R.id.conversationManagerCancel);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports nothing to the caller; this only closes the sheet.
                dismiss(dialog);
            }
        });
    }

    public void allRead(Activity activity, final Dialog dialog, CallbackInt callbackInt) {
        TextView textView = dialog.findViewById(R.id.conversationManagerAllRead);
        textView.setOnClickListener(v -> {
            if (callbackInt != null)
                callbackInt.onBack(1);
            dismiss(dialog);
        });
    }

    public void managerConversationList(final Activity activity, final Dialog dialog, CallbackInt callbackInt) {
        TextView textView = dialog.findViewById(R.id.conversationManagerMsg);
        textView.setOnClickListener(v -> {
            if (callbackInt != null)
                callbackInt.onBack(2);
            dismiss(dialog);
        });
    }

    public void setDismissListener(final Dialog dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                isShowing = false;
            }
        });
    }

    /**
     * The dismiss listener also clears the flag; here it is cleared only if dismiss does not
     * throw.
     */
    public void dismiss(Dialog dialog) {
        try {
            dialog.dismiss();
            isShowing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
