/*
 * Shows an emote message in its own image view: a static image through GlideUtilNew or an animated
 * one through GifUtil. The bubble background is removed and its padding is zeroed. The image is
 * cleared at the start of each bind. A bean with no data returns before the bubble styling is
 * changed.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.emoteHotImgData2;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GifUtil;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GifMessageBean;

public class GIFMessageHolder extends MessageContentHolder {

    public static final String TAG = "GIFMessageHolder";

    private ImageView family_gif_img;


    public GIFMessageHolder(View itemView) {
        super(itemView);
        family_gif_img = itemView.findViewById(R.id.family_gif_img);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.threexdjy_message_gif_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if(msg instanceof GifMessageBean){
            GifMessageBean bean = (GifMessageBean) msg;

            // The image is cleared first, so a reused holder does not keep showing the previous
            // picture on early return or on a null body.
            family_gif_img.setImageDrawable(null);
            if(bean.getData()==null) return;
            // Any exception while reading the body or starting the load is printed and ignored, so
            // the bubble is still styled below.
            try {
                emoteHotImgData2 body = bean.getData().getBody();
                //表情 1静态 2动态
                if (body != null) {
                    // A type of 1 loads through Glide; any other type goes to GifUtil.show2, and
                    // only while the current activity is not finished.
                    if (body.getEmoteType() == 1) {
                        GlideUtilNew.load(family_gif_img, body.getUrl());
                    } else {
                        FragmentActivity fragmentActivity = ZyBaseAgent.getActivity();
                        if (!AppUtils.isPageFinish(fragmentActivity)) {
                            GifUtil.show2(fragmentActivity, family_gif_img, body.getUrl());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This runs even when the body is null, leaving an empty, unpadded bubble without a
            // background.
            setMessageBubbleBackground(null);
            setMessageBubbleZeroPadding();
        }

    }

}
