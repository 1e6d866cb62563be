/*
 * Shows one warning dialog at a time during a video call, ignoring empty messages; the
 * per-instance showWarringDialog flag blocks further warnings until the user closes the dialog. It
 * follows the same steps as the warning in AnswerPageHelper.
 */
package zyxd.fish.live.manager;

import android.text.TextUtils;

import com.callenia.baselibrary.dialog.AlertDialogCallback;
import com.callenia.baselibrary.dialog.AlertDialogEvent;
import com.callenia.baselibrary.dialog.AlertDialogHelper;
import com.zenvivik.jml.R;

/**
 * 通话页面
 */
public class CallPageHelper {

    private boolean showWarringDialog = false;// 是否正在显示警告提醒弹框

    // 视频通话，显示警告提醒信息
    public void remindWarringOnVideo(String msg) {
        // Later warnings are dropped, not queued, while one is showing.
        if (showWarringDialog) {
            return;
        }

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Cleared when the dialog closes, by CONFIRM or by CANCEL.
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

        AlertDialogHelper dialog = new AlertDialogHelper();
        dialog.setClickListener(clickListener);
        dialog.show(R.layout.threexdjy_dialog_style_10_layout, "警告", msg, "我知道了", "");
    }
}
