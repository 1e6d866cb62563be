// Stand-in for TUIKit TIMCommon's MessageContentHolder: a message row with a content bubble that
// subclasses fill in layoutVariableViews.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder<T extends TUIMessageBean> extends MessageBaseHolder<T> {
    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    public abstract void layoutVariableViews(T msg, int position);

    @Override
    public void layoutViews(T msg, int position) {
        super.layoutViews(msg, position);
        layoutVariableViews(msg, position);
    }

    public void setMessageBubbleBackground(Drawable drawable) {
        bubble().setBackground(drawable);
    }

    public void setMessageBubbleZeroPadding() {
        bubble().setPadding(0, 0, 0, 0);
    }

    private View bubble() {
        return variableView != null ? variableView : itemView;
    }
}
