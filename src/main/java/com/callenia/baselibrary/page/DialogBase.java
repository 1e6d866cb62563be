/*
 * Builds and shows a layout-driven dialog described by a DialogBean, and lets only one such dialog
 * be up at a time across the app through static state. show() moves to the UI thread if needed and
 * drops the request while the last owner activity is still alive. It then builds the dialog with
 * the AlertDialog builder, fills in text through loadViewDesc, wires the buttons through
 * setViewListener and shows it in startShow. Taps and dismissal reach the caller as CallbackInt
 * codes: 0 close, 1 cancel, 2 confirm, 3 dismissed.
 */
package com.callenia.baselibrary.page;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.callenia.baselibrary.bean.DialogBean;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

public abstract class DialogBase {

    /**
     * Static, so it guards all callers at once. It is set only after dialog.show() succeeds, and
     * it is cleared by dismiss, by the close and cancel taps and by the dismiss listener.
     */
    private static boolean isShowing = false;

    /**
     * Held weakly so a pending flag does not keep the activity alive; it is used only to decide
     * whether a true isShowing is stale.
     */
    private static WeakReference<Activity> showingActivity;

    /**
     * 弹窗公用基本控件
     */
    public static void show(Activity activity, DialogBean dialogBean, CallbackInt callbackINT) {
        if (!AppUtils.isUiThread()) {
            // Posts the same call to run later and returns, so everything below runs on the UI
            // thread.
            ZyBaseAgent.HANDLER.post(() -> show(activity, dialogBean, callbackINT));
            return;
        }
        if (isShowing) {
            // Stale-flag recovery: if the activity that showed the last dialog has been collected,
            // is finishing or is destroyed, its dialog can no longer be on screen, so the flag is
            // cleared and this request goes ahead. Otherwise the new request is dropped silently.
            Activity owner = showingActivity == null ? null : showingActivity.get();
            if (owner != null && !owner.isFinishing() && !owner.isDestroyed())
                return;
            isShowing = false;
        }
        if (activity == null || activity.isFinishing())
            return;
        int layoutId = dialogBean.getLayoutId();
        // A layout id of 0 means none was set, so a toast asks for one and nothing is shown.
        if (layoutId == 0) {
            ToastUtil.showToast("请传入layout Id");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, dialogBean.getTheme());
        builder.setContentView(dialogBean.getLayoutId());
        builder.setCancelable(dialogBean.getCancelable());
        AlertDialog alertDialog = builder.create();
        // Hands the built dialog back to the bean, so callers holding the bean can reach it later.
        dialogBean.setDialog(alertDialog);
        loadViewDesc(alertDialog, dialogBean);
        setViewListener(alertDialog, dialogBean, callbackINT);
        // The dialog is built and shown only on the UI thread; calls from other threads are
        // reposted at the start of show().
        showingActivity = new WeakReference<>(activity);
        // showingActivity is recorded just before this, so the stale check at the top can find the
        // owner on the next call.
        if (AppUtils.isUiThread())
            startShow(alertDialog);
        else {
            ZyBaseAgent.HANDLER.post(() -> startShow(alertDialog));
        }
    }

    public static void dismiss(final Dialog dialog) {
        try {
            isShowing = false;
            // The flag is cleared before the call so it resets even if dismiss throws. Dismissing
            // also fires the listener from setDismissListener, which reports code 3.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startShow(Dialog dialog) {
        try {
            dialog.show();
            // Set only after show() returns. If show throws, the flag stays false and a later
            // show() is not blocked.
            isShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
            isShowing = false;
        }
    }

    public static void setViewListener(Dialog dialog, DialogBean dialogBean, CallbackInt callbackINT) {
        // The dismiss listener is attached for every dialog; the button listeners are attached
        // only for ids that are nonzero and found in the layout.
        setDismissListener(dialog, callbackINT);
        //监听
        setListenerClose(dialog, dialogBean.getCloseId(), callbackINT);
        setListenerCancel(dialog, dialogBean.getCancelId(), callbackINT);
        setListenerConfirm(dialog, dialogBean, dialogBean.getConfirmId(), callbackINT);
    }

    public static void loadViewDesc(Dialog dialog, DialogBean dialogBean) {
        loadDescTitle(dialog, dialogBean);
        loadDescCancel(dialog, dialogBean);
        loadDescConfirm(dialog, dialogBean);
        loadDescContent(dialog, dialogBean);
    }

    public static void setListenerClose(final Dialog dialog, int id, final CallbackInt callbackINT) {
        if (id == 0)
            return;
        View close = dialog.findViewById(id);
        if (close == null)
            return;
        close.setOnClickListener(v -> {
            // After this tap the dismiss listener also reports 3, so the caller can receive both 0
            // and 3 for one close; the cancel tap behaves the same with 1 and 3.
            isShowing = false;
            dismiss(dialog);
            if (callbackINT != null)
                callbackINT.onBack(0);
        });
    }

    public static void setListenerCancel(final Dialog dialog, int id, final CallbackInt callbackINT) {
        if (id == 0)
            return;
        View cancel = dialog.findViewById(id);
        if (cancel == null)
            return;
        cancel.setOnClickListener(v -> {
            isShowing = false;
            dismiss(dialog);
            if (callbackINT != null)
                callbackINT.onBack(1);
        });
    }

    public static void setListenerConfirm(final Dialog dialog, DialogBean dialogBean, int id, final CallbackInt callbackINT) {
        if (id == 0)
            return;
        View ok = dialog.findViewById(id);
        if (ok == null)
            return;
        // Unlike close and cancel, confirm leaves the dialog open when isClickConfirmDismiss is
        // false. isShowing then stays true, and each further tap reports 2 again.
        ok.setOnClickListener(v -> {
            if (dialogBean.isClickConfirmDismiss())
                dismiss(dialog);
            if (callbackINT != null)
                callbackINT.onBack(2);
        });
    }

    public static void setDismissListener(final Dialog dialog, final CallbackInt callbackINT) {
        // Runs for every way the dialog closes, including a back press when it is cancelable, so
        // it is the path that frees the flag in every case.
        dialog.setOnDismissListener(dialog1 -> {
            isShowing = false;
            if (callbackINT != null)
                callbackINT.onBack(3);
        });
    }

    /*----------------设置描述文字------------------*/
    public static void loadDescCancel(Dialog dialog, DialogBean dialogBean) {
        // Each loadDesc method skips silently when the id is 0, the view is missing, the text is
        // empty or the view is not a TextView, leaving the layout's own text in place.
        int id = dialogBean.getCancelId();
        if (id == 0)
            return;
        View view = dialog.findViewById(id);
        if (view == null)
            return;
        String cancelDesc = dialogBean.getCancelDesc();
        if (TextUtils.isEmpty(cancelDesc))
            return;
        if (view instanceof TextView)
            ((TextView) view).setText(cancelDesc);
    }

    public static void loadDescConfirm(Dialog dialog, DialogBean dialogBean) {
        int id = dialogBean.getConfirmId();
        if (id == 0)
            return;
        View view = dialog.findViewById(id);
        if (view == null)
            return;
        String confirmDesc = dialogBean.getConfirmDesc();
        if (TextUtils.isEmpty(confirmDesc))
            return;
        if (view instanceof TextView)
            ((TextView) view).setText(confirmDesc);
    }

    public static void loadDescTitle(Dialog dialog, DialogBean dialogBean) {
        int id = dialogBean.getTitleId();
        if (id == 0)
            return;
        View view = dialog.findViewById(id);
        if (view == null)
            return;
        String titleDesc = dialogBean.getTitleDesc();
        if (TextUtils.isEmpty(titleDesc))
            return;
        if (view instanceof TextView)
            ((TextView) view).setText(titleDesc);
    }

    public static void loadDescContent(Dialog dialog, DialogBean dialogBean) {
        int id = dialogBean.getContentId();
        if (id == 0)
            return;
        View view = dialog.findViewById(id);
        if (view == null)
            return;
        String contentDesc = dialogBean.getContentDesc();
        if (TextUtils.isEmpty(contentDesc))
            return;
        if (view instanceof TextView)
            ((TextView) view).setText(contentDesc);
    }

}
