/*
 * Shows the dialogs of the answer screen: a reminder fetched from the server when a video call
 * comes in, a second "are you sure" dialog if that reminder is dismissed, and a one-at-a-time
 * warning dialog. The reminder path runs videoComeReport, then showVideoRemindDialog, then
 * possibly showStayAcceptDialog, and reports the user's final choice through the caller's
 * AlertDialogCallback. The showWarringDialog flag belongs to each instance and keeps warnings from
 * stacking.
 */
package zyxd.fish.live.manager;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.callenia.baselibrary.bean.VideoComeReportRes;
import com.callenia.baselibrary.dialog.AlertDialogCallback;
import com.callenia.baselibrary.dialog.AlertDialogEvent;
import com.callenia.baselibrary.dialog.AlertDialogHelper;
import com.zenvivik.jml.R;

import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

/**
 * 接听页面
 */
public class AnswerPageHelper {

    private boolean showWarringDialog = false;// 是否正在显示警告提醒弹框

    // 接收视频时，显示接听警告提醒信息
    public void acceptRemindDialog(long userId, int type, final int callType, AlertDialogCallback callback) {
        // Failures are ignored, so no dialog shows and the callback is never called.
        RequestManager.videoComeReport(userId, type, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int type) {
                super.onFail(msg, code, type);
            }

            @Override
            public void onSuccess(Object o, String msg, int errorCode, int type) {
                super.onSuccess(o, msg, errorCode, type);
                if (o == null || !(o instanceof VideoComeReportRes)) {
                    return;
                }
                VideoComeReportRes res = (VideoComeReportRes) o;

                // Blanking A makes showVideoRemindDialog return before showing anything, so
                // callers get no callback for these call types.
                if (callType == 8 || callType == 7) { // 这两种通话类型不显示警告提醒信息
                    res.setA("");
                    res.setB("");
                }

                showVideoRemindDialog(res, callback);
            }
        });
    }

    // 显示视频接听提醒弹框
    private void showVideoRemindDialog(VideoComeReportRes res, AlertDialogCallback callback) {
        if (res == null) {
            return;
        }
        // A is the dialog body and B the optional footer text; an empty A means no dialog.
        String msg = res.getA();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // CONFIRM goes straight to the caller; CANCEL is not forwarded but opens the second
        // dialog, which decides.
        AlertDialogCallback clickListener = event -> {
            switch (event) {
                case CANCEL:
                    showStayAcceptDialog(callback);
                    break;
                case CONFIRM:
                    if (callback != null) {
                        callback.callback(AlertDialogEvent.CONFIRM);
                    }
                    break;
            }
        };

        AlertDialogHelper dialog = new AlertDialogHelper();
        dialog.setCancelable(false);
        dialog.setDarkTheme(true);
        dialog.setShowClose(true);
        dialog.setClickListener(clickListener);
        dialog.show(R.layout.threexdjy_dialog_style_11_layout, "温馨提示", msg, "确定", "取消");

        // The footer appears only when B has text and the layout contains dialogBottomDesc.
        TextView tv_desc = (TextView) dialog.getView(R.id.dialogBottomDesc);
        if (!TextUtils.isEmpty(res.getB()) && tv_desc != null) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(res.getB());
        }
    }

    /**
     * 点击挂断后提示留下还是挂断
     */
    private void showStayAcceptDialog(AlertDialogCallback callback) {
        // Only CANCEL is forwarded, unchanged; a CONFIRM here leaves the caller without a
        // callback.
        AlertDialogCallback clickListener = event -> {
            switch (event) {
                case CANCEL:// 取消按钮
                    if (callback != null) { // 这里的CANCEL等于另外一个对话框的确定按钮
                        callback.callback(event);
                    }
                    break;
            }
        };

        AlertDialogHelper dialog = new AlertDialogHelper();
        dialog.setCancelable(false);
        dialog.setDarkTheme(true);
        dialog.setClickListener(clickListener);
        dialog.show(R.layout.threexdjy_dialog_style_9_layout, "",
                "缘分不易，确定要挂断吗？", "留下", "去意已决");
    }

    // 显示警告提醒信息
    public void remindWarringOnVideo(String msg) {
        // While a warning is on screen, new messages are dropped, not queued.
        if (showWarringDialog) {
            Log.e("lll", "警告提示信息 33");
            return;
        }

        if (TextUtils.isEmpty(msg)) {
            Log.e("lll", "警告提示信息 44");
            return;
        }

        // Set before showing; cleared when the dialog closes, by CONFIRM or by CANCEL.
        showWarringDialog = true;

        AlertDialogCallback clickListener = event -> {
            switch (event) {
                case CANCEL:
                    showWarringDialog = false;
                    break;
                case CONFIRM:
                    showWarringDialog = false;
                    break;
            }
        };

        Log.e("lll", "警告提示信息 55:" + msg);
        AlertDialogHelper dialog = new AlertDialogHelper();
        dialog.setClickListener(clickListener);
        dialog.show(R.layout.threexdjy_dialog_style_10_layout, "警告", msg, "我知道了", "");
    }

}
