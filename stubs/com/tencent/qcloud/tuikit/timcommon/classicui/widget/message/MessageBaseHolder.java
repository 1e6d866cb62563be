// Stand-in for TUIKit TIMCommon's MessageBaseHolder: a message row whose layout (getVariableLayout)
// is inflated into the item view when the holder is made.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;

public abstract class MessageBaseHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    protected OnItemClickListener onItemClickListener;
    protected View variableView;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        int layout = getVariableLayout();
        if (layout != 0 && itemView instanceof ViewGroup) {
            variableView = LayoutInflater.from(itemView.getContext()).inflate(layout, (ViewGroup) itemView, false);
            ((ViewGroup) itemView).addView(variableView);
        }
    }

    public abstract int getVariableLayout();

    public void layoutViews(T msg, int position) {
    }

    public void onRecycled() {
    }

    public void onViewRecycled() {
        onRecycled();
    }
}
