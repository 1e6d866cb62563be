/*
 * Shows each reply to one comment as a name and a content line, reusing CommentAdapter's holder
 * type. Of the constructor's arguments, only the list and the comment's view are kept. A tap on
 * any reply becomes a click on that view, so the comment's own click handling decides what happens
 * next.
 */
package zyxd.fish.live.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.DynamicDetailCommentSecondInfo;
import com.callenia.baselibrary.callback.CallbackInt;
import com.zenvivik.jml.R;

import java.util.List;

/**
 * The replies shown under one comment of a dynamic's detail page ("name: content"). Tapping a
 * reply opens the reply input of the comment it belongs to.
 */
public class CommentReplyAdapter extends RecyclerView.Adapter<CommentAdapter.VH> {
    /**
     * This is a raw list. Each item is cast to DynamicDetailCommentSecondInfo when it is bound, so
     * an item of any other type throws ClassCastException.
     */
    private final List list;
    private final View parentView;

    @SuppressWarnings("unused")
    public CommentReplyAdapter(Activity activity, RecyclerView recyclerView, View lineView, View parentView, List list,
                               String dynamicId, long authorId, CallbackInt callback, CallbackInt keyboardCallback) {
        this.list = list;
        this.parentView = parentView;
    }

    @NonNull
    @Override
    public CommentAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentAdapter.VH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.threexdjy_dynamic_detail_comment_reply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentAdapter.VH holder, int position) {
        DynamicDetailCommentSecondInfo info = (DynamicDetailCommentSecondInfo) list.get(position);
        ((TextView) holder.getUserView(R.id.dynamicDetailReplyName)).setText(info.getUserName() + "：");
        ((TextView) holder.getUserView(R.id.dynamicDetailReplyContent)).setText(info.getContent());
        holder.itemView.setOnClickListener(v -> {
            // With no comment view, a tap does nothing.
            if (parentView != null) parentView.performClick();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
