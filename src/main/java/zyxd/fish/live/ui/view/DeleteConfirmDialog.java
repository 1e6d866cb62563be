/*
 * Shows a bottom, full-width, non-cancelable dialog that deletes one comment through
 * RequestManager.deleteComment and then reloads the dynamic's detail data. Nothing is shown unless
 * both ids are non-empty. A failed delete leaves the dialog open, while a successful one dismisses
 * it and calls back with 1.
 */
package zyxd.fish.live.ui.view;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.callenia.baselibrary.bean.CommentDeleteReq;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ToastUtil;
import com.zenvivik.jml.R;

import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.DynamicDetailPageData;

// 确认删除二次弹窗
public class DeleteConfirmDialog {
    public void show(Activity activity, String dynamicId, String commentId, CallbackInt callbackInt) {
        if(!(TextUtils.isEmpty(dynamicId) || TextUtils.isEmpty(commentId))) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setContentView(R.layout.threexdjy_comment_delete_dialog_view)
                    .setCancelable(false).fullWidth().fromBottom(true).location();
            AlertDialog dialog = builder.create();
            dialog.findViewById(R.id.dialogCancel).setOnClickListener(v -> {
                try {
                    dialog.dismiss();
                } catch (Exception e){
                    e.printStackTrace();
                }
            });
            TextView textView = (TextView) dialog.findViewById(R.id.dialogDelete);
            textView.setText("确认删除");
            textView.setOnClickListener(v -> {
                // The detail page's user id gates the delete and is reused for the reload; a value
                // of 0 makes the tap do nothing, while the request itself sends
                // AppUtils.getUserId().
                final long userId = DynamicDetailPageData.getUserId();
                if(userId == 0) {
                    return;
                }
                RequestManager.deleteComment(new CommentDeleteReq(AppUtils.getUserId(), commentId), new RequestBack() {
                    @Override
                    public void onFail(String msg, int code, int msgCode) {
                        super.onFail(msg, code, msgCode);
                        ToastUtil.showToast(msg);
                        DynamicDetailPageData.load(userId, dynamicId);
                    }

                    @Override
                    public void onSuccess(Object result, String msg, int code, int msgCode) {
                        super.onSuccess(result, msg, code, msgCode);
                        ToastUtil.showToast("删除成功");
                        dialog.dismiss();
                        DynamicDetailPageData.load(userId, dynamicId);
                        // Reports 1 to the caller only after a successful delete.
                        if(callbackInt != null) {
                            callbackInt.onBack(1);
                        }
                    }
                });
            });
            dialog.show();
        }
    }
}
