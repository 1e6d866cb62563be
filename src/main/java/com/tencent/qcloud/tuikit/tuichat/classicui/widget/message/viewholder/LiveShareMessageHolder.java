/*
 * Renders a shared live-room card with a rounded cover image, a text line and a button label, all
 * taken from the message body. Tapping the button posts a FamilyJoinLiveEvent with the live id and
 * the fixed value 2 on the default EventBus. The join itself is left to whatever subscriber
 * receives that event. The bubble's own background is cleared and its padding zeroed, so the card
 * layout fills it.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.bean.FamilyLiveData;
import com.callenia.baselibrary.event.FamilyJoinLiveEvent;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LiveShareMessageBean;

import org.greenrobot.eventbus.EventBus;

public class LiveShareMessageHolder extends MessageContentHolder {
    public static final String TAG = "LiveShareMessageHolder";

    private ImageView liveshare_img;
    private TextView liveshare_btn;
    private TextView liveshare_text;

    public LiveShareMessageHolder(View itemView) {
        super(itemView);
        liveshare_img = itemView.findViewById(R.id.liveshare_img);
        liveshare_btn = itemView.findViewById(R.id.liveshare_btn);
        liveshare_text = itemView.findViewById(R.id.liveshare_text);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.threexdjy_message_liveshare_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg instanceof LiveShareMessageBean) {
            LiveShareMessageBean messageBean = (LiveShareMessageBean) msg;
            // Missing data returns before any view is set, so a recycled holder keeps the previous
            // message's cover and text, and the bubble styling calls are skipped.
            if (null == messageBean.getData()) {
                return;
            }
            FamilyLiveData body = messageBean.getData().getBody();

            // The value 6 is applied to all corners, as selected by GlideEnum.ALL.
            GlideUtilNew.loadRound(liveshare_img, body.getRoomCover(), GlideEnum.ALL, 6);
            liveshare_text.setText(body.getText());
            liveshare_btn.setText(body.getButtonText());

            // A new listener is set on each bind, so the click always uses the body of the message
            // bound last.
            liveshare_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FamilyJoinLiveEvent(body.getLiveId(), 2));
                }
            });

            setMessageBubbleBackground(null);
            setMessageBubbleZeroPadding();
        }
    }
}
