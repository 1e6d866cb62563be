// Stand-in for TUIKit TUIChat's MessageEmptyHolder: inflates the row layout (getVariableLayout)
// into the item view, then lets the subclass find its views (initVariableViews).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

public abstract class MessageEmptyHolder extends MessageBaseHolder {
    public MessageEmptyHolder(View itemView) {
        super(itemView);
        int layout = getVariableLayout();
        if (layout != 0 && itemView instanceof ViewGroup) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, (ViewGroup) itemView, true);
        }
        initVariableViews();
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    @Override
    public void layoutViews(MessageInfo msgInfo, int position) {
    }
}
