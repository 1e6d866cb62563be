/*
 * Shows the first bottom dialog for deleting a comment. For a main comment, the delete tap passes
 * the work to DeleteConfirmDialog for a second confirmation; otherwise the comment is deleted
 * right away. Deleting sends the comment id to RequestManager.deleteComment, shows a toast with
 * the result and reloads the dynamic's detail data. On success it also dismisses the dialog and
 * calls back with 1.
 */
package zyxd.fish.live.ui.view;

import android.app.Activity;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.CommentDeleteReq;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ToastUtil;
import com.zenvivik.jml.R;

import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.DynamicDetailPageData;

// 删除评论弹窗
public class DeleteDialog {
    public void show(Activity activity, String dynamicId, String commentId, boolean main, CallbackInt callbackInt) {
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
            dialog.findViewById(R.id.dialogDelete).setOnClickListener(v -> {
                // A zero user id from the detail page stops both paths, including the hand-off to
                // the confirmation dialog; the id is also reused for the reload.
                final long userId = DynamicDetailPageData.getUserId();
                if(userId == 0) {
                    return;
                }
                // This dialog is dismissed before the confirmation dialog opens, and callbackInt
                // is passed on, so the caller still hears about a successful delete.
                if(main) {
                    dialog.dismiss();
                    new DeleteConfirmDialog().show(activity, dynamicId, commentId, callbackInt);
                    return;
                }
                RequestManager.deleteComment(new CommentDeleteReq(AppUtils.getUserId(), commentId), new RequestBack() {
                    @Override
                    public void onFail(String msg, int code, int msgCode) {
                        // A failed delete keeps this dialog open after the toast and the reload.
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
