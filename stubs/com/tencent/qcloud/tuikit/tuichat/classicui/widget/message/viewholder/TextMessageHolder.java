// Stand-in for TUIKit TUIChat's TextMessageHolder: a text bubble row; setThemeColor gives its text
// the left or right chat text colour set on MessageRecyclerView.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

public abstract class TextMessageHolder extends MessageContentHolder<TUIMessageBean> {
    public TextMessageHolder(View itemView) {
        super(itemView);
    }

    protected void setThemeColor(TUIMessageBean msg) {
        MessageRecyclerView.Properties p = MessageRecyclerView.Properties.INSTANCE;
        int color = msg.isSelf() ? p.getRightChatContentFontColor() : p.getLeftChatContentFontColor();
        if (color != 0) paint(variableView, color);
    }

    private static void paint(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) paint(group.getChildAt(i), color);
        }
    }
}
