/*
 * Renders a game-result message either as a one-time SVGA animation or as the static last-frame
 * image. A flag on the IM message records that the animation already played, so only the first
 * bind plays it and every later bind loads the last frame. Scene 1 keeps that flag in the local
 * custom data string and scene 2 keeps it in the local custom int. When playback finishes, or
 * fails for any reason except cancellation, showLastFrame swaps the SVGA view for the image view.
 * The player is released at the start of each bind and on recycle, so a reused holder stops
 * animating the previous message.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.callenia.baselibrary.bean.GameImgData;
import com.callenia.baselibrary.svga.SvgaError;
import com.callenia.baselibrary.svga.SvgaListener;
import com.callenia.baselibrary.svga.SvgaManager;
import com.callenia.baselibrary.svga.SvgaPlayOptions;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GameMessageBean;

public class GameMessageHolder extends MessageContentHolder {
    public static final String TAG = "GameMessageHolder";

    private ImageView family_gif_img;
    private SVGAImageView family_svga_img;

    public GameMessageHolder(View itemView) {
        super(itemView);
        family_gif_img = itemView.findViewById(R.id.family_gif_img);
        family_svga_img = itemView.findViewById(R.id.family_svga_img);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.threexdjy_message_game_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Release runs before any check or early return, so even a bind that draws nothing stops
        // an animation left over from the message this holder showed before.
        SvgaManager.release(family_svga_img);
        if (msg instanceof GameMessageBean) {
            GameMessageBean messageBean = (GameMessageBean) msg;
            // Without data the method returns before the bubble background and padding calls at
            // the end, so those are skipped too.
            if (null == messageBean.getData()) {
                return;
            }
            GameImgData gameImgData = messageBean.getData().getBody();
            // Scenes other than 1 and 2 leave both image views as they were, and only the bubble
            // styling below runs.
            if (gameImgData.getScene() == 1) {
                // The marker is written before playback starts, so any later bind of the same
                // message object takes the else branch and shows the last frame instead of
                // replaying.
                if (null == msg.getV2TIMMessage().getLocalCustomData() || !msg.getV2TIMMessage().getLocalCustomData().equals("摇骰子")) {
                    msg.getV2TIMMessage().setLocalCustomData("摇骰子");
                    family_svga_img.setVisibility(View.VISIBLE);
                    family_gif_img.setVisibility(View.GONE);
                    playGameAnimation(gameImgData);
                } else {
                    family_gif_img.setVisibility(View.VISIBLE);
                    family_svga_img.setVisibility(View.GONE);
                    GlideUtilNew.load(family_gif_img, gameImgData.getLastFrame());
                }
            }else if(gameImgData.getScene()==2){
                family_gif_img.setVisibility(View.VISIBLE);
                family_svga_img.setVisibility(View.GONE);

                V2TIMMessage message = msg.getV2TIMMessage();
                if (message == null) return;
                // Here 0 means not yet played. It is set to 1 before playing, so a rebind after
                // scrolling, for example, falls through to the last-frame image.
                if(0==message.getLocalCustomInt()) {
                    message.setLocalCustomInt(1);
                    family_svga_img.setVisibility(View.VISIBLE);
                    family_gif_img.setVisibility(View.GONE);
                    playGameAnimation(gameImgData);
                }else{
                    family_gif_img.setVisibility(View.VISIBLE);
                    family_svga_img.setVisibility(View.GONE);
                    GlideUtilNew.load(family_gif_img, gameImgData.getLastFrame());
                }
            }
            setMessageBubbleBackground(null);
            setMessageBubbleZeroPadding();
        }
    }

    /**
     * Plays the URL once, using the application context rather than the view's context. Both
     * completion and non-cancel errors end in showLastFrame, so the bubble always settles on the
     * static image unless the request was cancelled.
     */
    private void playGameAnimation(GameImgData gameImgData) {
        SvgaManager.playUrl(
                family_svga_img.getContext().getApplicationContext(),
                family_svga_img,
                gameImgData.getUrl(),
                SvgaPlayOptions.once(),
                new SvgaListener() {
                    @Override
                    public void onReady() {
                        // noop
                    }

                    @Override
                    public void onFinished() {
                        showLastFrame(gameImgData.getLastFrame());
                    }

                    @Override
                    public void onError(SvgaError error) {
                        // A cancelled request causes no view swap, so the views stay as the
                        // current bind set them.
                        if (error != SvgaError.REQUEST_CANCELLED) {
                            showLastFrame(gameImgData.getLastFrame());
                        }
                    }
                }
        );
    }

    /**
     * Releases the player before hiding its view, then loads the final frame into the image view.
     */
    private void showLastFrame(String lastFrame) {
        SvgaManager.release(family_svga_img);
        family_svga_img.setVisibility(View.GONE);
        family_gif_img.setVisibility(View.VISIBLE);
        GlideUtilNew.load(family_gif_img, lastFrame);
    }

    @Override
    public void onViewRecycled() {
        // Hides the SVGA view as well as releasing it, so a recycled holder starts with no
        // animation visible before the next bind decides.
        SvgaManager.release(family_svga_img);
        family_svga_img.setVisibility(View.GONE);
        super.onViewRecycled();
    }
}
