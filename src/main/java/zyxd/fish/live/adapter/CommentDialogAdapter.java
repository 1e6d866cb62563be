/*
 * Lists the replies shown inside the comment dialog: each row shows an avatar, a name, an optional
 * "回复 name：" prefix, an author badge, and handlers for opening the profile, replying and
 * long-press delete. Replying opens a CommentInputManager anchored to parentView with one shared
 * SoftKeyBoardHelper, and a successful send reloads DynamicDetailPageData for dynamicId and
 * reports 1 to the callback. The Activity is held strongly until release(), which closes the
 * keyboard, detaches the adapter and clears its references; after that, binds stop and the click
 * handlers return early.
 */
package zyxd.fish.live.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.DynamicCommentRequest;
import com.callenia.baselibrary.bean.DynamicDetailCommentSecondInfo;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.SoftKeyBoardHelper;
import com.zenvivik.jml.R;

import java.util.List;

import zyxd.fish.live.manager.CommentInputManager;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.DynamicDetailPageData;
import zyxd.fish.live.ui.view.DeleteDialog;
import zyxd.fish.live.utils.MFGT;

public class CommentDialogAdapter extends RecyclerView.Adapter {

    private boolean released;
    private List commentSecondInfoList;
    private String dynamicId;
    /**
     * A strong reference that only release() clears.
     */
    private Activity activity;
    private RecyclerView recyclerView;
    private SoftKeyBoardHelper keyBoardHelper;
    private View parentView;
    private CallbackInt callback;
    /**
     * Compared with the current user id in longClickCommentDelete to decide whether deletion is
     * allowed.
     */
    private Long userid;

    public CommentDialogAdapter(Activity act, RecyclerView recyclerView, View parentView, List list, String dynId, Long uid,
            CallbackInt callback) {
        activity = act;
        this.recyclerView = recyclerView;
        this.parentView = parentView;
        commentSecondInfoList = list;
        dynamicId = dynId;
        userid = uid;
        this.callback = callback;
    }

    /**
     * Returns 0 when the list is null, which includes after release().
     */
    public int getItemCount() {
        if (commentSecondInfoList != null)
            return commentSecondInfoList.size();
        return 0;
    }

    public static class VH extends RecyclerView.ViewHolder {
        private View view;
        public VH(@NonNull View itemView) {
            super(itemView);
            view = itemView;
        }

        public View getUserView(int id) {
            return view.findViewById(id);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity context, so onCreateViewHolder runs only while activity is
        // set.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.threexdjy_dynamic_detail_comment_item_child2, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position);
    }

    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (released) {
            return;
        }
        // Guards against a position beyond a list that shrank before a redraw.
        if (commentSecondInfoList == null || position >= commentSecondInfoList.size()) {
            return;
        }
        DynamicDetailCommentSecondInfo secondInfo = (DynamicDetailCommentSecondInfo) commentSecondInfoList.get(position);
        ImageView ivUserIcon = (ImageView) holder.getUserView(R.id.dynamicDetailCommentReplyUserIcon);
        // The avatar comes from getLocation; clickUserIcon loads it a second time.
        GlideUtilNew.load(ivUserIcon, secondInfo.getLocation());

        TextView tvUserName = (TextView) holder.getUserView(R.id.dynamicDetailCommentReplyUserName);
        tvUserName.setText(secondInfo.getReplyToName());

        TextView tvTime = (TextView) holder.getUserView(R.id.dynamicDetailCommentReplyTime);
        tvTime.setText(secondInfo.getContent());

        clickUserIcon(holder, secondInfo);
        loadAuthor(holder, secondInfo);
        loadContent(holder, secondInfo);
        clickCommentReply(holder, secondInfo);
        longClickCommentDelete(holder, secondInfo);
    }

    private void clickUserIcon(VH holder, DynamicDetailCommentSecondInfo info) {
        ImageView ivUserIcon = (ImageView) holder.getUserView(R.id.dynamicDetailCommentReplyUserIcon);
        GlideUtilNew.load(ivUserIcon, info.getLocation());
        ivUserIcon.setOnClickListener(view -> {
            if (released || AppUtils.isPageFinish(activity)) {
                return;
            }
            // The same rule as the top-level comments: no navigation when getLikeCount equals
            // AppUtils.getMyGender().
            if (info.getLikeCount() == AppUtils.getMyGender()) {
                return;
            }
            if (AppUtils.isPageFinish(activity)) {
                return;
            }
            MFGT.INSTANCE.gotoUserInfoActivity(activity,
                    info.getCommentId(), "二级动态详情页弹窗");
        });
    }

    private void loadAuthor(VH holder, DynamicDetailCommentSecondInfo info) {
        TextView tvAuthor = (TextView) holder.getUserView(R.id.dynamicDetailCommentReplyAuthor);
        tvAuthor.setVisibility(View.GONE);
        // The badge is shown when getCommentId equals DynamicDetailPageData.getUserId().
        if (info.getCommentId() == DynamicDetailPageData.getUserId()) {
            tvAuthor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a non-empty getCreateTime value X and text T, the row shows "回复 X：T" with "X：" coloured
     * #8E8E93; otherwise it shows only T.
     */
    private void loadContent(VH holder, DynamicDetailCommentSecondInfo info) {
        String content = info.getAvatarUrl();
        String replyName = info.getCreateTime();
        TextView tvContent = (TextView) holder.getUserView(R.id.dynamicDetailCommentReply2Content);
        if (!TextUtils.isEmpty(replyName)) {
            replyName = replyName + "：";
            content = "回复 " + replyName + content;
            tvContent.setText(content);
            AppUtils.setSpecialTextColor(tvContent, content, replyName, "#8E8E93");
        } else {
            tvContent.setText(content);
        }
    }

    private void clickCommentReply(VH holder, DynamicDetailCommentSecondInfo info) {
        View parent = holder.getUserView(R.id.dynamicDetailCommentReply2Parent);
        parent.setOnClickListener(view -> {
            if (released || AppUtils.isPageFinish(activity)) {
                return;
            }
            String replyTo = "回复 " + info.getReplyToName() + ":";
            CommentInputManager commentInputManager = new CommentInputManager();
            if (keyBoardHelper == null) {
                keyBoardHelper = new SoftKeyBoardHelper();
            }
            // Passes no line view and zero offsets, and uses type 6 where the top-level adapter
            // uses 5.
            commentInputManager.init(activity, parentView, recyclerView, null, 0, 0,
                    replyTo, dynamicId, info.getUserName(), true, 6, keyBoardHelper);
            commentInputManager.setCallback((content, result) -> {
                if (result == 1) {
                    sendComment(info, content);
                }
            });
        });
    }

    private void longClickCommentDelete(VH holder, DynamicDetailCommentSecondInfo info) {
        if (info == null) {
            return;
        }
        // 是自己的评论
        // 是自己动态下的评论
        if (info.getCommentId() != AppUtils.getUserId() && userid != AppUtils.getUserId()) {
            holder.getUserView(R.id.dynamicDetailCommentReply2Parent).setOnLongClickListener(null);
            return;
        }
        holder.getUserView(R.id.dynamicDetailCommentReply2Parent).setOnLongClickListener(v -> {
            // After release() the handler returns false, leaving the long press unhandled.
            if (released || AppUtils.isPageFinish(activity)) {
                return false;
            }
            DeleteDialog dialog = new DeleteDialog();
            String dynamicId = DynamicDetailPageData.getDynamicId();
            // Passes false where the top-level adapter passes true.
            dialog.show(activity, dynamicId, info.getUserName(), false, null);
            return true;
        });
    }

    private void sendComment(DynamicDetailCommentSecondInfo info, String content) {
        DynamicCommentRequest request = new DynamicCommentRequest(AppUtils.getUserId(), dynamicId, info.getUserName(), content);
        RequestManager.commitComment(request, new RequestBack() {

            @Override
            public void onSuccess(Object response, String requestTag, int requestCode, int responseCode) {
                super.onSuccess(response, requestTag, requestCode, responseCode);
                // The reload and keyboard close run even after release(); only the callback is
                // gated on released.
                DynamicDetailPageData.load(AppUtils.getUserId(), dynamicId);
                if (keyBoardHelper != null) {
                    keyBoardHelper.close();
                    keyBoardHelper = null;
                    if (!released && callback != null) {
                        callback.onBack(1);
                    }
                }
            }
        });
    }

    /**
     * Runs only once; the later nulling makes getItemCount return 0 and stops later binds.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (keyBoardHelper != null) {
            keyBoardHelper.close();
            keyBoardHelper = null;
        }
        if (recyclerView != null && recyclerView.getAdapter() == this) {
            recyclerView.setAdapter(null);
        }
        callback = null;
        commentSecondInfoList = null;
        parentView = null;
        recyclerView = null;
        activity = null;
    }


}
