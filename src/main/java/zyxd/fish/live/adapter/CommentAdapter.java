/*
 * Renders a post-detail list in which position 0 hosts the post itself through a nested
 * DynamicTabAdapter, each following position shows one top-level comment from commentList, and a
 * final empty row acts as a bottom spacer whose height is changed while a reply keyboard is open.
 * Each comment row shows up to moreCount replies in a nested CommentReplyAdapter, and a
 * reply-count label opens a CommentDialog whose backing list is refreshed on later binds of that
 * same comment. Tapping a comment opens a CommentInputManager that shares one SoftKeyBoardHelper,
 * and a successful send reloads DynamicDetailPageData and reports 1 to the callback. release()
 * must be called when the page ends, because it closes the dialog and keyboard, detaches the
 * adapter and drops its references.
 */
package zyxd.fish.live.adapter;

import android.annotation.SuppressLint;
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
import com.callenia.baselibrary.bean.DynamicDetailCommentInfo;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.SoftKeyBoardHelper;
import com.zenvivik.jml.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.manager.CommentInputManager;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.DynamicDetailPageData;
import zyxd.fish.live.ui.view.CommentDialog;
import zyxd.fish.live.ui.view.DeleteDialog;
import zyxd.fish.live.utils.MFGT;

public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType: the post header, a comment row and the trailing
     * bottom spacer.
     */
    private final int TYPE_DYNAMIC = 0;
    private final int TYPE_COMMENT = 1;
    private final int TYPE_BOTTOM = 2;

    /**
     * Set only by release(); binds, the item count and most click handlers check it and stop once
     * it is true.
     */
    private boolean released;
    private RecyclerView recyclerView;
    private LayoutInflater inflater;
    /**
     * Top-level comments as DynamicDetailCommentInfo, held by reference, so the caller's changes
     * appear after a notify.
     */
    private List commentList;
    /**
     * Cached by getItemCount so that getItemViewType can recognise the last position; it is only
     * as fresh as the last getItemCount call.
     */
    private int dataSize;
    /**
     * Upper bound on replies shown inline under a comment; a comment with more replies also gets
     * the reply-count label.
     */
    private int moreCount;
    /**
     * Element 0 is read as the PersonaDynamicRespond for the post; the whole list is handed to
     * DynamicTabAdapter.
     */
    private List dynamicList;
    /**
     * Weak reference, so the adapter does not keep the page's Activity reachable.
     */
    private WeakReference activityRef;
    private DynamicTabAdapter dynamicAdapter;
    private SoftKeyBoardHelper keyBoardHelper;
    /**
     * The open reply dialog and the list it displays; onBindViewHolder refills this list when it
     * rebinds the matching comment.
     */
    private CommentDialog commentDialog;
    /**
     * Built once on first use and shared by every nested reply adapter to resize the bottom
     * spacer.
     */
    private CallbackInt keyboardCallback;
    private CallbackInt callback;
    /**
     * The most recently bound bottom row; updateBottomView does nothing until this is set.
     */
    private View bottomView;
    private List commentDialogDataList;
    private int familyType = 0;

    /**
     * The inflater is built from the application context; clearActivity is a no-op here because
     * activityRef starts null.
     */
    public CommentAdapter(Activity activity, RecyclerView recyclerView, List list1, List list2, int moreCount, int familyType, CallbackInt callback) {
        clearActivity();
        activityRef = new WeakReference(activity);
        this.recyclerView = recyclerView;
        commentList = list1;
        dynamicList = list2;
        this.moreCount = moreCount;
        this.callback = callback;
        inflater = LayoutInflater.from(KBaseAgent.Companion.getApplication().getApplicationContext());
        this.familyType = familyType;
    }

    private void clearActivity() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    /**
     * Returns null when there is no reference, when the Activity has been collected, or when
     * AppUtils.isPageFinish reports it finishing.
     */
    private Activity getActivity() {
        Activity activity = null;
        if (activityRef == null) {
            return activity;
        } else {
            activity = (Activity) activityRef.get();
            return AppUtils.isPageFinish(activity) ? null : activity;
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == TYPE_DYNAMIC) {
            v = inflater.inflate(R.layout.threexdjy_dynamic_detail_content_item, parent, false);
            return new VH(v);
        } else if (viewType == TYPE_BOTTOM) {
            v = inflater.inflate(R.layout.threexdjy_dynamic_tab_item_view_bottom_empty, parent, false);
            return new VH(v);
        } else {
            v = inflater.inflate(R.layout.threexdjy_dynamic_detail_comment_item_parent, parent, false);
            return new VH(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (released) {
            return;
        }
        if (position == 0) {
            loadDynamic(holder);
            return;
        }
        final int index = position - 1;
        if (commentList == null || index < 0 || index >= commentList.size()) {
            bottomView = holder.itemView;
            return;
        }
        final DynamicDetailCommentInfo info = (DynamicDetailCommentInfo) commentList.get(index);
        if (info == null) {
            return;
        }
        clickUserIcon(holder, info);
        TextView tvName = (TextView) holder.getUserView(R.id.dynamicDetailCommentUserName);
        TextView tvTime = (TextView) holder.getUserView(R.id.dynamicDetailCommentTime);
        TextView tvContent = (TextView) holder.getUserView(R.id.dynamicDetailCommentContent);

        tvName.setText(info.getNickName());
        tvTime.setText(info.getContent());
        tvContent.setText(info.getAvatarUrl());

        final TextView tvReplyCount = (TextView) holder.getUserView(R.id.dynamicDetailCommentReplyCount);
        tvReplyCount.setVisibility(View.GONE);

        // Only the first moreCount replies are shown inline; with 7 replies and moreCount 3, rows
        // 0 to 2 are shown and the label reads 共7条回复>.
        List newList = new ArrayList();
        final List secondInfoList = info.getReplies();
        int count = (secondInfoList != null ? secondInfoList.size() : 0);
        if (count > 0) {
            for (int i = 0; i < count && i < moreCount; i++) {
                newList.add(secondInfoList.get(i));
            }
        }
        // The open dialog belongs to this comment when its getDynamicId matches the comment's
        // getUserName; its list is then refilled in place from the fresh replies and the dialog is
        // told the new size.
        if (commentDialog != null && TextUtils.equals(info.getUserName(), commentDialog.getDynamicId())) {
            if (commentDialogDataList != null) {
                commentDialogDataList.clear();
                if (secondInfoList != null && secondInfoList.size() > 0) {
                    commentDialogDataList.addAll(secondInfoList);
                }
                commentDialog.update(commentDialogDataList.size());
            }
        }
        // The label appears only when replies exceed moreCount; it was hidden above because
        // holders are reused.
        if (count > moreCount) {
            tvReplyCount.setVisibility(View.VISIBLE);
            tvReplyCount.setText(new StringBuilder("共").append(count).append("条回复>").toString());
            tvReplyCount.setOnClickListener(v -> {
                if (released) {
                    return;
                }
                if (secondInfoList == null || secondInfoList.isEmpty()) {
                    return;
                }
                if (dynamicList == null || dynamicList.isEmpty()) {
                    return;
                }
                Activity activity = getActivity();
                if (AppUtils.isPageFinish(activity)) {
                    return;
                }
                // Only one dialog is tracked at a time, so any earlier one is recycled before the
                // new one is created.
                closeCommentDialog();

                // The dialog receives a copy, so later in-place refills in onBindViewHolder change
                // this list and not the comment's own replies.
                final List list = new ArrayList(secondInfoList);

                final CommentDialog dialog = new CommentDialog();
                this.commentDialog = dialog;
                this.commentDialogDataList = list;

                // Fields are cleared only if they still point at this dialog and list, so a late
                // close of an older dialog cannot clear a newer one.
                final Callback closeDialogCallback = () -> {
                    if (commentDialog != dialog) {
                        return;
                    }
                    commentDialog = null;
                    if (commentDialogDataList == list) {
                        commentDialogDataList = null;
                    }
                };

                PersonaDynamicRespond respond = (PersonaDynamicRespond) dynamicList.get(0);
                boolean show = dialog.show(activity, info, list, respond.getDynamicId(), respond.getPublishTime(), callback, closeDialogCallback);

                // If show returns false, the bookkeeping is undone under the same identity checks.
                if (!show) {
                    if (commentDialog == dialog) {
                        commentDialog = null;
                    }
                    if (commentDialogDataList == list) {
                        commentDialogDataList = null;
                    }
                }
            });
        }
        loadAuthor(holder, info);
        clickCommentReply(holder, info);
        loadCommendSecond(holder, newList);
        longClickCommentDelete(holder, info);
    }

    private void loadAuthor(VH holder, DynamicDetailCommentInfo info) {
        TextView tvAuthor = (TextView) holder.getUserView(R.id.dynamicDetailCommentUserNameAuthor);
        tvAuthor.setVisibility(View.GONE);
        // The author badge is shown when the comment's getCommentId equals
        // DynamicDetailPageData.getUserId().
        if (info.getCommentId() == DynamicDetailPageData.getUserId()) {
            tvAuthor.setVisibility(View.VISIBLE);
        }
    }

    private void longClickCommentDelete(VH holder, DynamicDetailCommentInfo info) {
        // The listener is cleared first because holders are recycled; otherwise a reused row would
        // keep the previous comment's delete action.
        holder.getUserView(R.id.dynamicDetailCommentClickParent).setOnLongClickListener(null);
        PersonaDynamicRespond dynamicRespond = getDynamicRespond();
        if (dynamicRespond == null) {
            return;
        }
        // 是自己的评论
        // 是自己的动态
        if (info.getCommentId() != AppUtils.getUserId() && dynamicRespond.getPublishTime() != AppUtils.getUserId()) {
            return;
        }
        holder.getUserView(R.id.dynamicDetailCommentClickParent).setOnLongClickListener(v -> {
            DeleteDialog dialog = new DeleteDialog();
            String dynamicId = DynamicDetailPageData.getDynamicId();
            Activity activity = getActivity();
            if (AppUtils.isPageFinish(activity)) {
                return true;
            }
            // This passes true where the dialog's reply adapter passes false for the same
            // DeleteDialog call.
            dialog.show(activity, dynamicId, info.getUserName(), true, null);
            return true;
        });
    }

    private void clickUserIcon(VH holder, DynamicDetailCommentInfo info) {
        ImageView iconView = (ImageView) holder.getUserView(R.id.dynamicDetailCommentUserIcon);
        // The avatar is loaded from getCreateTime.
        GlideUtilNew.load(iconView, info.getCreateTime());

        iconView.setOnClickListener(view -> {
            // No profile navigation happens when getLikeCount equals AppUtils.getMyGender().
            if (info.getLikeCount() == AppUtils.getMyGender()) {
                return;
            }
            Activity activity = getActivity();
            if (AppUtils.isPageFinish(activity)) {
                return;
            }
            MFGT.INSTANCE.gotoUserInfoActivity(activity,
                    info.getCommentId(), "动态详情页评论");
        });
    }

    private void clickCommentReply(VH holder, DynamicDetailCommentInfo info) {
        View parentView = holder.getUserView(R.id.dynamicDetailCommentClickParent);
        parentView.setOnClickListener(view -> {
            if (released) {
                return;
            }
            Activity activity = getActivity();
            if (AppUtils.isPageFinish(activity)) {
                return;
            }
            PersonaDynamicRespond dynamicRespond = getDynamicRespond();
            if (dynamicRespond == null) {
                return;
            }
            // The bottom spacer is stretched to the screen height so that the list has room to
            // scroll while the input is open; keyboard state 3 shrinks it back.
            updateBottomView(AppUtils.getHeightPx(activity));
            View lineView = holder.getUserView(R.id.dynamicCommentDetailLine);
            String replyTo = "回复 " + info.getNickName() + ":";
            // The offset is the status bar plus 54dp plus twice the row height. For example, 72px
            // + 162px (54dp at density 3) + 2×200px gives 634px.
            int marginBottom = AppUtils.getStatusBarHeight() + AppUtils.dip2px(54) + (parentView.getHeight() * 2);
            CommentInputManager commentInputManager = new CommentInputManager();
            // The helper is reused across taps until a successful send or release() closes it and
            // sets it to null.
            if (keyBoardHelper == null) {
                keyBoardHelper = new SoftKeyBoardHelper();
            }
            commentInputManager.init(activity, null, recyclerView, lineView, marginBottom,
                    0, replyTo, dynamicRespond.getDynamicId(), info.getUserName(), true, 5, keyBoardHelper);
            commentInputManager.setCallback((content, result) -> {
                if (result == 1) {
                    sendComment(info, dynamicRespond, content);
                }
            });
            commentInputManager.setKeyBoardCallback(state -> {
                if (state == 3) {
                    updateBottomView(0);
                }
            });
        });
    }

    private void updateBottomView(int height) {
        if (bottomView == null) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
        params.height = height;
        bottomView.setLayoutParams(params);
    }

    /**
     * The request carries the current user id, the post id, the replied comment's getUserName and
     * the typed text.
     */
    private void sendComment(DynamicDetailCommentInfo info, PersonaDynamicRespond dynamicRespond, String content) {
        DynamicCommentRequest request = new DynamicCommentRequest(AppUtils.getUserId(), dynamicRespond.getDynamicId(), info.getUserName(), content);
        RequestManager.commitComment(request, new RequestBack() {

            @Override
            public void onSuccess(Object response, String requestTag, int requestCode, int responseCode) {
                super.onSuccess(response, requestTag, requestCode, responseCode);
                if (released) {
                    return;
                }
                DynamicDetailPageData.load(AppUtils.getUserId(), dynamicRespond.getDynamicId());
                // The page reload always runs on success, but callback 1 fires only if a keyboard
                // helper was still open, which keeps it from firing twice.
                if (keyBoardHelper != null) {
                    keyBoardHelper.close();
                    keyBoardHelper = null;
                    if (callback != null) {
                        callback.onBack(1);
                    }
                }
            }
        });
    }

    /**
     * Receives the list already truncated to moreCount by onBindViewHolder.
     */
    private void loadCommendSecond(VH holder, List secondInfoList) {
        RecyclerView secondRecycle = (RecyclerView) holder.getUserView(R.id.dynamicDetailCommentReplayRecycle);
        if (secondInfoList == null || secondInfoList.size() == 0) {
            secondRecycle.setVisibility(View.GONE);
            return;
        }
        // Keyboard state 4 expands the spacer to the screen height, and every other state
        // collapses it to 0.
        if (keyboardCallback == null) {
            keyboardCallback = state -> {
                Activity activity = getActivity();
                if (AppUtils.isPageFinish(activity)) {
                    return;
                }
                if (state == 4) {
                    updateBottomView(AppUtils.getHeightPx(activity));
                } else {
                    updateBottomView(0);
                }
            };
        }
        Activity activity = getActivity();
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        PersonaDynamicRespond dynamicRespond = getDynamicRespond();
        if (dynamicRespond == null) {
            secondRecycle.setVisibility(View.GONE);
            return;
        } else {
            secondRecycle.setVisibility(View.VISIBLE);
        }

        View lineView = holder.getUserView(R.id.dynamicCommentDetailLine);
        View parentView = holder.getUserView(R.id.dynamicDetailCommentClickParent);
        secondRecycle.setVisibility(View.VISIBLE);
        // A new reply adapter is built on every bind, so recycled rows never keep a previous
        // comment's replies.
        CommentReplyAdapter replyAdapter = new CommentReplyAdapter(activity, recyclerView, lineView,
                parentView, secondInfoList, dynamicRespond.getDynamicId(), dynamicRespond.getPublishTime(), callback, keyboardCallback);
        AppUtils.initRecycleView(activity, secondRecycle);
        secondRecycle.setNestedScrollingEnabled(false);
        secondRecycle.setAdapter(replyAdapter);
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * The nested post adapter is built only once; later binds of position 0 return early, and
     * updateDynamic is what refreshes it.
     */
    private void loadDynamic(VH holder) {
        if (released) {
            return;
        }
        if (dynamicAdapter != null) {
            return;
        }
        if (dynamicList == null || dynamicList.isEmpty()) {
            return;
        }
        Activity activity = getActivity();
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) holder.getUserView(R.id.dynamicDetailContentRecycle);
        dynamicAdapter = new DynamicTabAdapter(activity, holder.itemView,
                recyclerView, dynamicList, 5,familyType);
        AppUtils.initRecycleView(activity, recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null after release() or when there is no post entry.
     */
    private PersonaDynamicRespond getDynamicRespond() {
        if (released) {
            return null;
        }
        return dynamicList == null || dynamicList.isEmpty() ? null : (PersonaDynamicRespond) dynamicList.get(0);
    }

    /**
     * Marks the nested post adapter as a detail update before redrawing it; this does nothing
     * before position 0 has been bound.
     */
    public void updateDynamic() {
        if (dynamicAdapter != null) {
            dynamicAdapter.setDetailUpdate(true);
            dynamicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_DYNAMIC;
        }
        if (position == dataSize - 1) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_COMMENT;
        }
    }

    @Override
    public int getItemCount() {
        if (released) {
            return 0;
        }
        if (commentList == null) {
            return 0;
        }
        // The count is comments plus the post header plus the spacer, so 0 comments still yield 2
        // rows.
        dataSize = commentList.size() + 1 + 1;
        return dataSize;
    }

    /**
     * The fields are cleared before recycle, so if recycling triggers the close callback, that
     * callback finds a different commentDialog and returns.
     */
    private void closeCommentDialog() {
        CommentDialog dialog = commentDialog;
        commentDialog = null;
        commentDialogDataList = null;
        if (dialog != null) {
            dialog.recycle();
        }
    }

    /**
     * Runs only once; a second call returns immediately.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        closeCommentDialog();
        if (keyBoardHelper != null) {
            keyBoardHelper.close();
            keyBoardHelper = null;
        }
        // The adapter detaches only if the RecyclerView still holds this adapter, so one set later
        // is left alone.
        if (recyclerView != null && recyclerView.getAdapter() == this) {
            recyclerView.setAdapter(null);
        }
        if (dynamicAdapter != null) {
            dynamicAdapter.release();
            dynamicAdapter = null;
        }
        keyboardCallback = null;
        callback = null;
        bottomView = null;
        recyclerView = null;
        clearActivity();
    }

    /**
     * getUserView calls findViewById on every call, with no caching.
     */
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

}
