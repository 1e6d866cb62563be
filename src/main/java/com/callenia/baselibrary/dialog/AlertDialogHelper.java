/*
 * Builds and shows a themed AlertDialog from a layout, filling an optional title, content,
 * confirm, cancel and close control. All taps are reported through one AlertDialogCallback. The
 * setters only store options that startShow reads when it runs, so they must be called before
 * show. The dialog that startShow creates is held weakly in dialogRef, which getView and the
 * public dismiss read. Each button tap dismisses the dialog before invoking the callback.
 */
package com.callenia.baselibrary.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.helper.BusinessHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.lang.ref.WeakReference;

public class AlertDialogHelper {
    /**
     * Display options read by startShow; all start out false.
     */
    private boolean cancelable;
    private boolean fullHeight;
    private boolean fromBottom;
    private boolean darkTheme;
    /**
     * Has an effect only if the layout contains a dialogClose view.
     */
    private boolean showClose;
    /**
     * Weak so this helper never keeps a dismissed dialog or its activity alive; it is cleared and
     * nulled when the dialog it holds is dismissed.
     */
    private WeakReference dialogRef;
    /**
     * One listener shared by the confirm, cancel and close controls, told apart by the
     * AlertDialogEvent. It is read at tap time, so replacing it after show affects an already open
     * dialog.
     */
    private AlertDialogCallback clickListener;

    /**
     * 是否展示关闭按钮
     *
     * @param showClose 参数
     */
    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /**
     * 深色主题
     *
     * @param darkTheme 深色主题
     */
    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    /**
     * 设置可以关闭
     *
     * @param cancelable 是否可以关闭
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * 是否全屏幕
     *
     * @param fullHeight 全屏幕
     */
    public void setFullHeight(boolean fullHeight) {
        this.fullHeight = fullHeight;
    }

    /**
     * 从底部弹出来
     *
     * @param fromBottom 从底部弹出来
     */
    public void setFromBottom(boolean fromBottom) {
        this.fromBottom = fromBottom;
    }

    /**
     * 设置按钮的点击监听
     *
     * @param clickListener 点击监听
     */
    public void setClickListener(AlertDialogCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 展示弹框
     *
     * @param layoutId 布局
     * @param title    标题
     * @param content  内容
     * @param confirm  确定
     * @param cancel   取消
     */
    public void show(final int layoutId, final String title, final String content, final String confirm, final String cancel) {
        // Off the UI thread the build is posted to ZyBaseAgent.HANDLER, so show returns before the
        // dialog exists, and getView can still return null right afterwards.
        if (AppUtils.isUiThread()) {
            startShow(layoutId, title, content, confirm, cancel);
        } else {
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    startShow(layoutId, title, content, confirm, cancel);
                }
            });
        }
    }

    /**
     * 获取 View
     *
     * @param id id
     * @return view
     */
    public View getView(int id) {
        // Returns null before any dialog was shown, after this helper dismissed it, or once the
        // dialog has been garbage collected.
        if (dialogRef != null) {
            AlertDialog dialog = (AlertDialog) dialogRef.get();
            if (dialog != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    private void startShow(final int layoutId, final String title, final String content, final String confirm, final String cancel) {
        // The dialog attaches to the activity ZyBaseAgent.getActivity returns when startShow runs,
        // which for a posted call may differ from the one current when show was called.
        final Activity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        final int theme;
        if (darkTheme) {
            theme = R.style.theme_dialog2;
        } else {
            theme = R.style.theme_dialog;
        }
        final AlertDialog alertDialog;
        // The fromBottom option is passed through only with fullHeight; the other branch builds
        // the dialog with fromBottom(true) in every case.
        if (fullHeight) {
            alertDialog = new AlertDialog.Builder(activity, theme)
                    .setContentView(layoutId).setCancelable(cancelable)
                    .fullWidth().fullHeight().fromBottom(fromBottom)
                    .create();
        } else {
            alertDialog = new AlertDialog.Builder(activity, theme)
                    .setContentView(layoutId).setCancelable(cancelable)
                    .fullWidth().fromBottom(true).create();
        }
        // Overwrites any earlier reference, so a helper reused for a second show tracks only the
        // newest dialog.
        dialogRef = new WeakReference(alertDialog);
        final TextView textTitle = alertDialog.findViewById(R.id.dialogTitle);
        if (textTitle != null) {
            textTitle.setText(title);
            // The text is set before the check, so a null or empty title hides the view rather
            // than leaving a blank line; a non-empty title keeps the visibility the layout
            // defines.
            if (TextUtils.isEmpty(title)) {
                textTitle.setVisibility(View.GONE);
            }
        }
        final TextView textContent = alertDialog.findViewById(R.id.dialogContent);
        if (textContent != null) {
            textContent.setText(content);
            if (TextUtils.isEmpty(content)) {
                textContent.setVisibility(View.GONE);
            }
        }
        final TextView textConfirm = alertDialog.findViewById(R.id.dialogConfirm);
        if (textConfirm != null) {
            textConfirm.setText(confirm);
            // Dismissing first means the callback runs with dialogRef already cleared, so getView
            // returns null inside it.
            textConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss(activity, alertDialog);
                    if (clickListener != null) {
                        clickListener.callback(AlertDialogEvent.CONFIRM);
                    }
                }
            });
        }
        final TextView textCancel = alertDialog.findViewById(R.id.dialogCancel);
        if (textCancel != null) {
            textCancel.setText(cancel);
            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss(activity, alertDialog);
                    if (clickListener != null) {
                        clickListener.callback(AlertDialogEvent.CANCEL);
                    }
                }
            });
        }
        final ImageView imageViewClose = alertDialog.findViewById(R.id.dialogClose);
        if (imageViewClose != null) {
            if (showClose) {
                imageViewClose.setVisibility(View.VISIBLE);
                imageViewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss(activity, alertDialog);
                        if (clickListener != null) {
                            clickListener.callback(AlertDialogEvent.CLOSE);
                        }
                    }
                });
            } else {
                imageViewClose.setVisibility(View.GONE);
            }
        }
        // show and the BusinessHelper registration share one try, so if show throws, the dialog is
        // never registered and the failure is only printed.
        try {
            alertDialog.show();
            BusinessHelper.addPageDialog(alertDialog, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        if (dialogRef != null) {
            AlertDialog dialog = (AlertDialog) dialogRef.get();
            if (dialog != null) {
                // The activity is looked up at call time for the finishing check, not the one the
                // dialog was built with.
                dismiss(ZyBaseAgent.getActivity(), dialog);
            }
        }
    }

    private void dismiss(Activity activity, AlertDialog alertDialog) {
        try {
            // The dialog is only dismissed while the page is live, but a reference to it is cleared
            // either way.
            if (!AppUtils.isPageFinish(activity)) {
                alertDialog.dismiss();
            }
            // The reference is cleared only while it still points at this dialog, so dismissing an
            // older dialog from its own button keeps the reference to a newer one from the same
            // helper.
            if (dialogRef != null && dialogRef.get() == alertDialog) {
                dialogRef.clear();
                dialogRef = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
