/*
 * Shows a bottom sheet holding one comment and its list of replies, and lets the user open a reply
 * box or, when allowed, delete the comment. show() first tears down any earlier sheet through
 * recycle(), then builds the views, wires the click handlers and keeps view references in fields.
 * clearReferences() and dispatchDismissCallback() together form the teardown shared by a
 * dismissal, a failed show and recycle(), so the caller's dismiss callback fires once for each
 * shown sheet. The keyboard helper is shared by the reply tap, the send-success path and the
 * teardown. update() refreshes the open sheet after a reload.
 */
package zyxd.fish.live.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.DynamicCommentRequest;
import com.callenia.baselibrary.bean.DynamicDetailCommentInfo;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.manager.SoftKeyBoardManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.SoftKeyBoardHelper;
import com.zenvivik.jml.R;

import java.util.List;

import zyxd.fish.live.adapter.CommentDialogAdapter;
import zyxd.fish.live.manager.CommentInputManager;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.DynamicDetailPageData;
import zyxd.fish.live.utils.MFGT;

public class CommentDialog {
    @Nullable
    private AlertDialog dialog;
    @Nullable
    private TextView countTv;
    @Nullable
    private CommentDialogAdapter adapter;
    @Nullable
    private String dynamicId;
    @Nullable
    private Long userid;
    @Nullable
    private Callback dismissCallback;
    /**
     * Set once the current dismissCallback has run. show() resets it, so each shown dialog can
     * fire its own callback once.
     */
    private boolean dismissCallbackDispatched;
    @Nullable
    private RecyclerView recyclerView;
    /**
     * Created on the first reply tap and reused by later taps. A successful send or
     * clearReferences() closes it and sets it to null.
     */
    @Nullable
    private SoftKeyBoardHelper keyBoardHelper;

    @Nullable
    public String getDynamicId() {
        return dynamicId;
    }

    /**
     * 弹出评论弹窗
     */
    public boolean show(Activity activity,
                        DynamicDetailCommentInfo dynamicDetailCommentInfo,
                        List dataList,//数据源
                        String dynamicID,//动态id
                        Long userid,//用户id
                        CallbackInt reloadCallback,//回调
                        Callback dismissCallback) {//弹窗消失时主动释放引用
        // Returns false and leaves the current dialog and fields as they are when the page is
        // finishing or there is no comment or reply to show. An empty list counts as nothing to
        // show.
        if (AppUtils.isPageFinish(activity) || dynamicDetailCommentInfo == null || dataList == null || dataList.isEmpty()) {
            return false;
        }
        // The old dialog is torn down before the new dismissCallback is stored, so recycle() fires
        // only the old callback. Storing the new one first would make it run before its dialog
        // exists.
        recycle();
        int dataListSize = dataList.size();
        this.dynamicId = dynamicDetailCommentInfo.getUserName();
        this.userid = userid;
        this.dismissCallback = dismissCallback;
        dismissCallbackDispatched = false;
        dialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.threexdjy_comment_detail_dialog_view)
                .setCancelable(true)
                .fullWidth()
                .fromBottom(true)
                .location()
                .create();
        View parent = dialog.findViewById(R.id.commentDialogParent);
        // The height set below is half the screen height plus the status bar height. For example,
        // a 2400 px screen with an 80 px status bar gives 1200 + 80 = 1280 px.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        //设置弹窗高度 为屏幕50%高度
        layoutParams.height = (AppUtils.getHeightPx(activity) / 2) + AppUtils.getStatusBarHeight();
        parent.setLayoutParams(layoutParams);

        countTv = dialog.findViewById(R.id.commentDialogCount);
        TextView userNameTv = dialog.findViewById(R.id.dynamicDetailCommentUserName);
        TextView timeTv = dialog.findViewById(R.id.dynamicDetailCommentTime);
        TextView contentTv = dialog.findViewById(R.id.dynamicDetailCommentContent);
        countTv.setText("全部回复（" + dataListSize + ")");
        userNameTv.setText(dynamicDetailCommentInfo.getNickName());
        contentTv.setText(dynamicDetailCommentInfo.getAvatarUrl());
        timeTv.setText(dynamicDetailCommentInfo.getContent());
        clickUserIcon(activity, parent, dynamicDetailCommentInfo);
        recyclerView = dialog.findViewById(R.id.commentDialogRecycleView);
        // The adapter gets the same activity, list, ids and reloadCallback. clearReferences()
        // detaches it from the RecyclerView and then calls release().
        adapter = new CommentDialogAdapter(activity, recyclerView, parent, dataList, dynamicID, userid, reloadCallback);
        AppUtils.initRecycleView(activity, recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        clickCommentReply(activity, recyclerView, dynamicDetailCommentInfo, parent, dynamicID, reloadCallback);
        longClickCommentDelete(activity, parent, dialog, dynamicDetailCommentInfo);
        // The listener keeps the dialog it was attached to. If recycle() or a later show() has
        // since cleared or replaced the dialog field, the listener returns. A late dismissal of an
        // old dialog therefore cannot clear the fields or fire the callback that belong to a newer
        // one.
        AlertDialog shownDialog = dialog;
        dialog.setOnDismissListener(dialog1 -> {
            if (dialog != shownDialog) {
                return;
            }
            clearReferences();
            dispatchDismissCallback();
        });
        // Any RuntimeException thrown by dialog.show() takes the same teardown path as a
        // dismissal, and show() then returns false.
        try {
            dialog.show();
            return true;
        } catch (RuntimeException e) {
            clearReferences();
            dispatchDismissCallback();
            return false;
        }
    }

    /**
     * Binds the header image view. Its tap handler opens the user page only while the activity is
     * still running.
     */
    private void clickUserIcon(Activity activity, View parent, DynamicDetailCommentInfo comment) {
        ImageView userIcon = parent.findViewById(R.id.dynamicDetailCommentUserIcon);
        GlideUtilNew.load(userIcon, comment.getCreateTime());
        userIcon.setOnClickListener(v -> {
            if (comment.getLikeCount() == AppUtils.getMyGender()) {
                return;
            }
            if (!AppUtils.isPageFinish(activity)) {
                MFGT.INSTANCE.gotoUserInfoActivity(activity, comment.getCommentId(), "动态详情页评论弹窗 ");
            }
        });
    }

    /**
     * Closes the dialog if it is showing, then cleans up directly. Safe to call repeatedly.
     */
    public void recycle() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        clearReferences();
        dispatchDismissCallback();
    }

    /**
     * Releases the view, adapter and id references held for the current dialog. Each step checks
     * for null, so a second call changes nothing. dismissCallback is left for
     * dispatchDismissCallback().
     */
    private void clearReferences() {
        if (keyBoardHelper != null) {
            keyBoardHelper.close();
            keyBoardHelper = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        countTv = null;
        dynamicId = null;
        userid = null;
        dialog = null;
    }

    /**
     * The flag is set and the field cleared before the callback runs. If the callback calls
     * recycle() or show(), it is not run a second time, and the object keeps no reference to it
     * afterwards.
     */
    private void dispatchDismissCallback() {
        if (dismissCallbackDispatched) {
            return;
        }
        dismissCallbackDispatched = true;
        Callback callback = dismissCallback;
        dismissCallback = null;
        if (callback != null) {
            callback.callback();
        }
    }

    /**
     * Called after a reload to redraw the replies and set the count; for example, commentCount 5
     * shows 全部回复(5). After teardown both fields are null, so it does nothing.
     */
    public void update(int commentCount) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (countTv != null) {
            countTv.setText("全部回复(" + commentCount + ")");
        }
    }

    private void longClickCommentDelete(Activity activity, View parent, Dialog dialog, DynamicDetailCommentInfo comment) {
        // The long-press delete handler is installed only when one of the two ids checked here
        // equals the current user's id. Otherwise the header gets no long-click listener.
        if (comment.getCommentId() != AppUtils.getUserId() && userid.longValue() != AppUtils.getUserId()) {
            return;
        }
        parent.findViewById(R.id.dynamicDetailCommentClickParent)
                .setOnLongClickListener(v -> {
                    // this.dialog is checked because the captured dialog parameter stays set after
                    // teardown. A long press after recycle() returns false.
                    if (!AppUtils.isPageFinish(activity) && this.dialog != null) {
                        new DeleteDialog().show(activity, DynamicDetailPageData.getDynamicId(), comment.getUserName(), true, obj -> {
                            // Here dialog is the captured parameter. It is dismissed before
                            // recycle() clears the fields and fires the dismiss callback, and the
                            // dismiss listener then finds the field null and returns.
                            dialog.dismiss();
                            recycle();
                        });
                        return true;
                    }
                    return false;
                });
    }

    /**
     * Each tap builds a new CommentInputManager bound to the shared keyBoardHelper, with a prompt
     * in the form 回复 name:. Only a callback with style 1 sends the text.
     */
    private void clickCommentReply(Activity activity, RecyclerView recycleView, DynamicDetailCommentInfo comment, View parent, String dynamicID, CallbackInt reloadCallback) {
        parent.findViewById(R.id.dynamicDetailCommentClickParent)
                .setOnClickListener(v -> {
                    if (AppUtils.isPageFinish(activity) || dialog == null) {
                        return;
                    }
                    CommentInputManager manager = new CommentInputManager();
                    SoftKeyBoardManager.hideSoftInput(activity, null);
                    String commentInput = "回复 " + comment.getNickName() + ":";
                    if (keyBoardHelper == null) {
                        keyBoardHelper = new SoftKeyBoardHelper();
                    }
                    manager.init(activity, parent, recycleView, null, 0, 0, commentInput, dynamicID, comment.getUserName(), true, 6, keyBoardHelper);
                    manager.setCallback((message1, style) -> {
                        if (style == 1) {
                            sendComment(activity, comment, dynamicID, message1, reloadCallback);
                        }
                    });
                });
    }

    private void sendComment(Activity activity, DynamicDetailCommentInfo comment, String dynamicID, String message, CallbackInt reloadCallback) {
        RequestManager.commitComment(new DynamicCommentRequest(AppUtils.getUserId(), dynamicID, comment.getUserName(), message), new RequestBack() {
            @Override
            public void onSuccess(@Nullable Object o, @Nullable String token, int total, int page) {
                super.onSuccess(o, token, total, page);
                // A response that arrives after teardown, or while the activity is finishing, is
                // ignored.
                if (CommentDialog.this.dialog == null || AppUtils.isPageFinish(activity)) {
                    return;
                }
                DynamicDetailPageData.load(AppUtils.getUserId(), dynamicID);
                // reloadCallback.onBack(1) sits inside the helper check, so it runs only when the
                // helper was still open. If the helper was already closed, the send reloads the
                // page data but does not call back.
                if (keyBoardHelper != null) {
                    keyBoardHelper.close();
                    keyBoardHelper = null;
                    if (reloadCallback != null) {
                        reloadCallback.onBack(1);
                    }
                }
            }
        });
    }

}
