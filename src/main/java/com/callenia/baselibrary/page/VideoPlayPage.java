/*
 * Plays one user's video profile full screen and shows their avatar, name, online state, tip,
 * follow, chat and call controls. The page reads a VideoPlayInfo from the intent; if it is not yet
 * loaded, requestVideoShow fills it before drawing. loadView binds every widget and runs both from
 * onResume and after that request, while onPause and backOut mute and destroy the
 * VideoPlayManager. Taps are not acted on here but posted as VideoPageEventRes on EventBus. Follow
 * results return as VideoPageEventRsp and redraw the follow button, and an EventIMVideo can swap
 * in a new video path and reload.
 */
package com.callenia.baselibrary.page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.base.BasePage2;
import com.callenia.baselibrary.bean.MyVideoCornerMarkInfo;
import com.callenia.baselibrary.bean.VideoPlayInfo;
import com.callenia.baselibrary.bean.VideoShowRespond;
import com.callenia.baselibrary.event.EventIMVideo;
import com.callenia.baselibrary.event.PageEventType;
import com.callenia.baselibrary.event.VideoPageEventRes;
import com.callenia.baselibrary.event.VideoPageEventRsp;
import com.callenia.baselibrary.helper.IMVideoMsgHelper;
import com.callenia.baselibrary.manager.VideoPlayManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.http.RequestBack;
import com.callenia.baselibrary.utils.http.RequestManagerNew;
import com.callenia.baselibrary.view.FixedTextureVideoView2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayPage extends BasePage2 {

    /**
     * Shared state read by every loader; it is taken from the intent once, then changed in place
     * by the network reply, the follow events and receiveImVideo.
     */
    private VideoPlayInfo videoPlayInfo; //播放对象

    private VideoPlayManager playManager;

    /**
     * Whether playback has sound: read from CacheData in onCreate, forced off in playVideoCover
     * when AppUtils.needTurnOffVideoSound() is true, flipped by the music button and written back
     * to the cache.
     */
    private boolean voiceOn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both @Subscribe handlers below rely on this page taking part in the event bus.
        useEventBus();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_video_play_page_layout);
        playManager = new VideoPlayManager();
        voiceOn = CacheData.INSTANCE.getOpenVideoPlayVoice();
        // Runs after playManager is created, because initData can call loadView at once, and
        // loadView starts playback through it.
        initData();
    }

    /**
     * 加载数据
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The intent is read only when the field is still null, so a later call from
        // receiveImVideo keeps the object it has just changed.
        if (videoPlayInfo == null) {
            videoPlayInfo = (VideoPlayInfo) intent.getSerializableExtra("videoPlayInfo");
        }
        if (videoPlayInfo == null) {
            return;
        }
        // Loaded info is drawn at once; otherwise the views are drawn only when the request below
        // succeeds.
        if (videoPlayInfo.isLoaded()) {
            loadView();
            return;
        }
        //需要加载，获取视频信息
        RequestManagerNew.requestVideoShow(videoPlayInfo.getUserId(), new
                RequestBack() {
                    @Override
                    public void onSuccess(final Object data, String desc, int curPage, int
                            totalPage) {
                        super.onSuccess(data, desc, curPage, totalPage);
                        // Any other reply type leaves the info unchanged; onResume still draws
                        // whatever fields it already holds.
                        if (!(data instanceof VideoShowRespond)) {
                            return;
                        }
                        VideoShowRespond respond = (VideoShowRespond) data;
                        videoPlayInfo.setIcon(respond.getIcon());
                        // A server value of 0 means online and any other value means offline.
                        if (respond.getOnline() == 0) {
                            videoPlayInfo.setOnline(true);
                        } else {
                            videoPlayInfo.setOnline(false);
                        }
                        // Here 0 means not followed and any other value means followed, the
                        // reverse of the online flag above.
                        if (respond.getFollowed() == 0) {
                            videoPlayInfo.setFollowed(false);
                        } else {
                            videoPlayInfo.setFollowed(true);
                        }
                        videoPlayInfo.setUrl(respond.getUrl());
                        videoPlayInfo.setCover(respond.getCover());
                        // Marked full once views reach the limit, e.g. viewCount 5 and limit 5
                        // gives true, while 4 and 5 gives false.
                        if (respond.getViewCount() >= respond.getLimit()) {
                            videoPlayInfo.setFull(true);
                        } else {
                            videoPlayInfo.setFull(false);
                        }
                        // The status is stored as rotation and later chooses how loadNameIcon
                        // styles the nickname.
                        videoPlayInfo.setRotation(respond.getStatus());
                        videoPlayInfo.setSex(respond.getSex());
                        MyVideoCornerMarkInfo myVideoCornerMarkInfo =
                                respond.getMyVideoCornerMarkInfo();
                        // With no corner mark, colour and text keep their earlier values, and
                        // freeTips hides the tip if the text is empty.
                        if (myVideoCornerMarkInfo != null) {
                            videoPlayInfo.setMainColor(myVideoCornerMarkInfo.getMainColor());
                            videoPlayInfo.setText(myVideoCornerMarkInfo.getText());
                        }
                        // A page that is not resumed draws the info in onResume, as onPause has
                        // destroyed the player.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            loadView();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs straight after onCreate, so already loaded info is bound twice at start;
        // on later resumes it restarts the playback that onPause destroyed.
        if (videoPlayInfo == null) {
            return;
        }
        loadView();
    }

    private void loadView() {
        // The cover goes first so the player exists, and voiceOn may already be forced off, before
        // voiceSwitch sets the icon and volume.
        playVideoCover();
        leftTopBack();
        voiceSwitch();
        loadNameIcon();
        loadLike();
        loadOnline();
        startCallVideo();
        clickToChat();
        freeTips();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is muted before it is destroyed; backOut uses the same order.
        playManager.setVoice(0);
        playManager.destroy();
    }

    /**
     * 发起聊天
     */
    private void clickToChat() {
        View viewById = findViewById(R.id.videoPlayChatContainer);
        if (isSelf()) {
            viewById.setVisibility(View.GONE);
            return;
        }
        viewById.setOnClickListener(v -> {
            AppUtils.setViewClickableTime(v, 2000);
            // A user of the same sex as the viewer gets a toast and no chat event is posted.
            if(CacheData.INSTANCE.getMSex() == videoPlayInfo.getSex()) {
                ToastUtil.showToast(AppUtils.getString(R.string.family_chat_tip));
                return;
            }
            VideoPageEventRes res = new VideoPageEventRes();
            // The receiver reads this list by position: the user id as a string, then the name,
            // then the full avatar path.
            List<String> strings = new ArrayList<>();
            strings.add(String.valueOf(videoPlayInfo.getUserId()));
            strings.add(videoPlayInfo.getName());
            strings.add(AppUtils.getCompletePath(videoPlayInfo.getIcon()));
            res.setData(strings);
            res.setEventType(PageEventType.VIDEO_PAGE_CHAT);
            EventBus.getDefault().post(res);
            //暂时停止视频播放
            playManager.pauseAndStart();
        });
    }

    /**
     * 播放视频封面
     */
    private void playVideoCover() {
        ImageView videoPlayIconCover = findViewById(R.id.videoPlayIconCover);
        FixedTextureVideoView2 videoPlayVideoCover = findViewById(R.id.videoPlayVideoCover);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // These extras take priority; both must be non-empty, or both are replaced from the info
        // below.
        String videoCoverUrl = intent.getStringExtra("videoCoverUrl");
        String iconCoverUrl = intent.getStringExtra("iconCoverUrl");
        if (videoPlayInfo == null) {
            videoPlayInfo = (VideoPlayInfo) intent.getSerializableExtra("videoPlayInfo");
        }
        // Note the crossing: the info's cover becomes the video URL and its url becomes the still
        // image.
        if (TextUtils.isEmpty(videoCoverUrl) || TextUtils.isEmpty(iconCoverUrl)) {
            if (videoPlayInfo != null) {
                videoCoverUrl = videoPlayInfo.getCover();
                iconCoverUrl = videoPlayInfo.getUrl();
            }
        }
        if (AppUtils.needTurnOffVideoSound()) {
            voiceOn = false;
        }
        boolean keepRatio = false;
        if (videoPlayInfo != null) {
            // Height is read from getVolume and width from getPosition. For example, 720 wide by
            // 1280 high keeps the ratio: FIT_CENTER and -1, -1 are passed. 1280 by 720 does not:
            // CENTER_CROP and 1, 1.
            int height = videoPlayInfo.getVolume();
            int width = videoPlayInfo.getPosition();
            // A zero or negative width, or a missing video URL, always falls back to cropping.
            if (width > 0 && height >= width && !TextUtils.isEmpty(videoCoverUrl)) {
                keepRatio = true;
            }
        }
        if (keepRatio) {
            videoPlayIconCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            videoPlayIconCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        GlideUtilNew.load(videoPlayIconCover, AppUtils.getCompletePath(iconCoverUrl));
        // With no video URL only the still image is shown and no playback starts.
        if (!TextUtils.isEmpty(videoCoverUrl)) {
            playManager.startPlayVideo(videoPlayVideoCover, videoPlayIconCover, videoCoverUrl,
                    keepRatio ? -1 : 1, keepRatio ? -1 : 1, voiceOn);
        }
    }

    /**
     * 左上角返回
     */
    private void leftTopBack() {
        ImageView videoPlayBackOut = findViewById(R.id.videoPlayBackOut);
        videoPlayBackOut.setOnClickListener(v -> backOut());
    }

    /**
     * 音乐打开关闭
     */
    private void voiceSwitch() {
        ImageView videoPlayMusic = findViewById(R.id.videoPlayMusic);
        if (isSelf()) {
            videoPlayMusic.setVisibility(View.GONE);
            return;
        }
        updateVoiceState(videoPlayMusic);
        videoPlayMusic.setOnClickListener(v -> {
            // When showVideoCallingToast returns true, the tap is refused and voiceOn stays as it
            // was.
            if (AppUtils.showVideoCallingToast()) {
                return;
            }
            if (voiceOn) {
                voiceOn = false;
            } else {
                voiceOn = true;
            }
            updateVoiceState(videoPlayMusic);
            // Saved so the next video page opens with the same sound setting.
            CacheData.INSTANCE.setOpenVideoPlayVoice(voiceOn);
        });
    }

    /**
     * 更新音量
     */
    private void updateVoiceState(ImageView videoPlayMusic) {
        if (voiceOn) {
            // Sound on plays at half volume rather than full.
            playManager.setVoice(0.5f);
            videoPlayMusic.setBackgroundResource(R.mipmap.threexdjy_user_video_cover_music_bg);
        } else {
            videoPlayMusic.setBackgroundResource(R.mipmap
                    .threexdjy_user_video_cover_music_off_bg);
            playManager.setVoice(0);
        }
    }

    /**
     * 关闭页面
     */
    @Override
    public void onBackPressed() {
        backOut();
    }

    /**
     * 退出
     */
    private void backOut() {
        FixedTextureVideoView2 videoPlayVideoCover = findViewById(R.id.videoPlayVideoCover);
        playManager.setVoice(0);
        playManager.destroy();
        // The follow callback is cleared before finishing, so nothing calls back into the closing
        // page.
        playManager.setFollowCallback(null);
        finish();
        // Fade in and out replace the default activity transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 判断是否是本人
     */
    private boolean isSelf() {
        // Null info counts as not self, so the social controls stay visible.
        return videoPlayInfo != null
                && videoPlayInfo.getUserId() == CacheData.INSTANCE.getMUserId();
    }

    /**
     * 加载名字头像
     */
    private void loadNameIcon() {
        ImageView mHomeFraUserIcon = findViewById(R.id.videoPlayUserIcon);
        TextView mHomeFraUserName = findViewById(R.id.videoPlayName);
        if (isSelf()) {
            mHomeFraUserIcon.setVisibility(View.GONE);
            mHomeFraUserName.setVisibility(View.GONE);
            findViewById(R.id.videoPlayUserIconParent).setVisibility(View.GONE);
            return;
        }
        GlideUtilNew.load(mHomeFraUserIcon, AppUtils.getCompletePath(videoPlayInfo.getIcon()));
        String nickName = AppUtils.splitDate(videoPlayInfo.getName(), 4);
        // 2 and 1 style the name through setNickName with different flags, 0 sets plain text, and
        // any other value leaves the name view's text unchanged.
        int rotation = videoPlayInfo.getRotation();
        switch (rotation) {
            case 2:
                AppUtils.setNickName(nickName, mHomeFraUserName, true, true);
                break;
            case 1:
                AppUtils.setNickName(nickName, mHomeFraUserName, true, false);
                break;
            case 0:
                mHomeFraUserName.setText(nickName);
                break;
        }
        mHomeFraUserIcon.setOnClickListener(v -> {
            VideoPageEventRes res = new VideoPageEventRes();
            res.setEventType(PageEventType.VIDEO_PAGE_CLICK_ICON);
            // The receiver gets only the user id, as it does for follow and call events.
            res.setData(videoPlayInfo.getUserId());
            EventBus.getDefault().post(res);
        });
    }

    /**
     * 提示框
     */
    private void freeTips() {
        if (videoPlayInfo == null) {
            return;
        }
        TextView viewById = findViewById(R.id.videoPlayTips);
        if (isSelf()) {
            viewById.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(videoPlayInfo.getText())) {
            viewById.setVisibility(View.GONE);
            return;
        }
        viewById.setVisibility(View.VISIBLE);
        viewById.setText(videoPlayInfo.getText());
        // With no colour the background keeps its current tint.
        if (TextUtils.isEmpty(videoPlayInfo.getMainColor())) {
            return;
        }
        // mutate() gives this view its own drawable, so tinting it does not change other views
        // that share the same background resource.
        viewById.getBackground().mutate().setTint(Color.parseColor(videoPlayInfo.getMainColor()));
    }

    /**
     * 加载关注
     */
    private void loadLike() {
        View viewById = findViewById(R.id.videoPlayFollowContainer);
        ImageView videoPlayFollowIcon = findViewById(R.id.videoPlayFollowIcon);
        TextView tvFollow = findViewById(R.id.videoPlayFollowText);
        TextView tvCancel = findViewById(R.id.videoPlayFollowText2);
        if (isSelf()) {
            viewById.setVisibility(View.GONE);
            videoPlayFollowIcon.setVisibility(View.GONE);
            tvFollow.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            return;
        }
        // Also called from the event handler after a follow change; it rebinds the listener each
        // time, which is harmless.
        updateFollowState(videoPlayFollowIcon, tvFollow, tvCancel);
        viewById.setOnClickListener(v -> {
            AppUtils.setViewClickableTime(v, 2000);
            // The choice uses the current flag; the flag itself changes only when the matching
            // VideoPageEventRsp arrives, not on the tap.
            if (videoPlayInfo.isFollowed()) {
                cancelFollow();
            } else {
                follow();
            }
        });
    }

    /**
     * 关注
     */
    private void follow() {
        // Only asks for a follow; the state changes when the reply event comes back.
        VideoPageEventRes res = new VideoPageEventRes();
        res.setEventType(PageEventType.VIDEO_PAGE_FOLLOW_START);
        res.setData(videoPlayInfo.getUserId());
        EventBus.getDefault().post(res);
    }

    /**
     * 取消关注
     */
    private void cancelFollow() {
        VideoPageEventRes res = new VideoPageEventRes();
        res.setEventType(PageEventType.VIDEO_PAGE_FOLLOW_CANCEL);
        res.setData(videoPlayInfo.getUserId());
        EventBus.getDefault().post(res);
    }

    private void updateFollowState(ImageView videoPlayFollowIcon, TextView tvFollow,
                                   TextView tvCancel) {
        // Exactly one of the two labels is shown: the cancel label when followed, the follow label
        // otherwise.
        if (videoPlayInfo.isFollowed()) {
            tvFollow.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            videoPlayFollowIcon.setBackgroundResource(R.mipmap
                    .threexdjy_user_video_cover_un_follow_bg);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            videoPlayFollowIcon.setBackgroundResource(R.mipmap
                    .threexdjy_user_video_cover_follow_bg);
        }
    }

    /**
     * 加载在线
     */
    private void loadOnline() {
        View viewById = findViewById(R.id.homeFraUserOnline);
        if (isSelf()) {
            viewById.setVisibility(View.GONE);
            return;
        }
        // Hidden first, then shown only for an online user, so a second loadView cannot leave a
        // stale visible badge.
        viewById.setVisibility(View.GONE);
        if (videoPlayInfo != null && videoPlayInfo.isOnline()) {
            viewById.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始视频通话
     */
    private void startCallVideo() {
        Button videoPlayCallBt = findViewById(R.id.videoPlayCallBt);
        if (isSelf()) {
            videoPlayCallBt.setVisibility(View.GONE);
            return;
        }
        videoPlayCallBt.setOnClickListener(v -> {
            AppUtils.setViewClickableTime(v, 2000);
            if(CacheData.INSTANCE.getMSex() == videoPlayInfo.getSex()) {
                ToastUtil.showToast(AppUtils.getString(R.string.family_video_tip));
                return;
            }
            VideoPageEventRes res = new VideoPageEventRes();
            res.setEventType(PageEventType.VIDEO_PAGE_CALL_VIDEO);
            res.setData(videoPlayInfo.getUserId());
            EventBus.getDefault().post(res);
            // Playback pauses after the call request is posted, as it does for chat.
            playManager.pauseAndStart();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVideoPageEventCallback(final VideoPageEventRsp rsp) {
        PageEventType eventType = rsp.getEventType();
        // Other event types are ignored here.
        switch (eventType) {
            case VIDEO_PAGE_FOLLOW_START:
                if (videoPlayInfo != null) {
                    videoPlayInfo.setFollowed(true);
                    loadLike();
                }
                break;
            case VIDEO_PAGE_FOLLOW_CANCEL:
                if (videoPlayInfo != null) {
                    videoPlayInfo.setFollowed(false);
                    loadLike();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveImVideo(EventIMVideo video) {
        if (videoPlayInfo == null) {
            return;
        }
        String cover = videoPlayInfo.getUrl();
        // Only IM-sent videos, whose url holds that path segment, are replaced; other profiles
        // ignore the event.
        if (TextUtils.isEmpty(cover) || cover == null || !cover.contains("/im/imVideoCoverFileName/")) {
            return;
        }
        // The path comes from the IM message; if it is empty, nothing is changed.
        String videoPath = new IMVideoMsgHelper().getVideoPath(video.getMessage());
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // The stored path becomes the video URL in playVideoCover, but only when the intent's
        // cover extras are empty. initData then redraws loaded info or fetches again, and a new
        // fetch overwrites the cover.
        videoPlayInfo.setCover(videoPath);
        initData();
    }

}
