/*
 * Fills a profile banner from a list of URLs; when hasVideo is set, the first item is a video and
 * the rest are pictures. convert sends position 0 to doVideoLogic and every other item to
 * doPicLogic. A picture tap opens the photo viewer over the pictures only. The video plays through
 * one VideoPlayManager that is created lazily and shared across binds, and updateContent and
 * release destroy it. respond is read only when the video is tapped, so it can be replaced after
 * binding.
 */
package zyxd.fish.live.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenia.baselibrary.bean.MyVideoCornerMarkInfo;
import com.callenia.baselibrary.bean.PersonaRespond;
import com.callenia.baselibrary.bean.VideoPlayInfo;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.manager.VideoPlayManager;
import com.callenia.baselibrary.page.VideoPageManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.view.FixedTextureVideoView2;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.page.PersonaCentreHelper;
import zyxd.fish.live.ui.activity.PersonaHomePage3Own;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DataUtil;

public class PersonaBannerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Whether item 0 is a video; changing it from true to false in updateContent destroys the
     * player.
     */
    private boolean hasVideo;
    private int mGender;
    private PersonaCentreHelper helper;
    /**
     * Profile data read when the video is tapped; while null, the tap does nothing.
     */
    private PersonaRespond respond;
    /**
     * Created on the first video bind and reused afterwards. Destroying it and setting it to null
     * makes the next video bind create a fresh one.
     */
    private VideoPlayManager videoPlayManager;

    public void setRespond(PersonaRespond respond) {
        this.respond = respond;
    }

    public void updateContent(boolean hasVideo, PersonaRespond respond) {
        // Only a switch from video to no video frees the player; every other call keeps it. This
        // method does not refresh the displayed items.
        if (this.hasVideo && !hasVideo) {
            if (videoPlayManager != null) {
                videoPlayManager.destroy();
                videoPlayManager = null;
            }
        }
        this.hasVideo = hasVideo;
        this.respond = respond;
    }

    public PersonaBannerAdapter(int n, List<String> s, boolean hasVideo, int mGender, PersonaCentreHelper helper, PersonaRespond respond) {
        super(n, s);
        this.mGender = mGender;
        this.respond = respond;
        this.hasVideo = hasVideo;
        this.helper = helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        if (hasVideo) {
            // The position comes from getItemPosition looking the URL up in the current data, not
            // from the holder.
            if (getItemPosition(url) == 0) {
                doVideoLogic(helper, url);
            } else {
                doPicLogic(helper, url, true);
            }
        } else {
            doPicLogic(helper, url, false);
        }
    }

    /**
     * addOffset is true when item 0 is the video, so the viewer gets the list without it and an
     * index one lower. For example, with [video, a, b], tapping b opens [a, b] at index 1.
     */
    private void doPicLogic(BaseViewHolder helper, String url, boolean addOffset) {
        String picUrl = AppUtil.getUrlPath(ZyBaseAgent.getApplication(), url);
        ImageView image = helper.getView(R.id.personaBannerPic);
        image.setVisibility(View.VISIBLE);
        GlideUtilNew.loadNoBg(image, picUrl);
        helper.getView(R.id.personaBannerVideoPause).setVisibility(View.GONE);
        helper.getView(R.id.personaBannerVideo).setVisibility(View.GONE);
        image.setOnClickListener(view -> {
            // Sets the helper's isNoRequestInfo flag on each tap before opening the viewer;
            // nothing here clears it.
            if (null != this.helper)
                this.helper.isNoRequestInfo = Boolean.TRUE;
            List<String> list = new ArrayList<>(getData());
            if (addOffset) {
                list.remove(0);
                PictureSelectorUtils.openPhoto(list, getItemPosition(url) - 1, null);
            } else {
                PictureSelectorUtils.openPhoto(list, getItemPosition(url), null);
            }

        });
    }

    private void doVideoLogic(BaseViewHolder helper, String url) {
        // 视频
        ImageView image = helper.getView(R.id.personaBannerPic);
        image.setVisibility(View.VISIBLE);
        ImageView videoPause = helper.getView(R.id.personaBannerVideoPause);
        FixedTextureVideoView2 videoView = helper.getView(R.id.personaBannerVideo);

        if (null != this.helper) {
            this.helper.isNoRequestInfo = Boolean.TRUE;
        }
        String url2 = "";
        // A value without "url" in it is turned into a path through DataUtil; a value containing
        // it is used as given.
        if (!url.contains("url")) {
            url2 = DataUtil.getPicPath(KBaseAgent.Companion.getApplication().getApplicationContext(), url);
        } else {
            url2 = url;
        }

        if (videoPlayManager == null) {
            videoPlayManager = new VideoPlayManager();
        }
        // The cover is loaded into the image view only when the video is not yet in the proxy's
        // cache.
        boolean cache = videoPlayManager.getProxy().isCached(url2);
        if (!cache) {
            GlideUtilNew.loadNoBg(image, url2);
        }
        // Player height is 375dp by default, 445dp for UI5 and 483dp for UI6 and UI17. The width
        // is the full screen width in pixels.
        int viewHeight = AppUtils.dip2px(375);
        AppUiType uType = InitConfig.UI_TYPE;
        if (uType == AppUiType.UI5) {
            viewHeight = AppUtils.dip2px(445);
        } else if (uType == AppUiType.UI6 || uType == AppUiType.UI17) {
            viewHeight = AppUtils.dip2px(483);
        }
        int width = AppUtils.getWidthPx(KBaseAgent.Companion.getApplication().getApplicationContext());
        videoPlayManager.startPlayVideo(videoView, image, videoPause, url2, width, viewHeight, false);
        videoView.setOnClickListener(view -> {
            if (respond == null) {
                return;
            }
            // Sta 0 counts as online, and a nonzero Z marks a top video; both go into
            // VideoPlayInfo.
            boolean online = respond.getSta() == 0;
            boolean topVideo = respond.getZ() != 0;
            FragmentActivity activity = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(activity)) {
                return;
            }
            // On the user's own profile page, the tap opens VideoPageManager with the full cover
            // path instead of the play-info page.
            if (activity instanceof PersonaHomePage3Own) {
                VideoPageManager pm = new VideoPageManager();
                pm.start(activity, AppUtils.getCompletePath(respond.getVideoCover()));
                return;
            }
            MyVideoCornerMarkInfo videoCornerMarkInfo = respond.getMyVideoCornerMarkInfo();
            String mainColor = "";
            String markText = "";
            // Without corner-mark info, the colour and text stay empty strings.
            if (videoCornerMarkInfo != null) {
                mainColor = videoCornerMarkInfo.getMainColor();
                markText = videoCornerMarkInfo.getText();
            }
            VideoPlayInfo videoPlayInfo = new VideoPlayInfo(
                    respond.getFriend(), respond.getL(), respond.getA(), online, topVideo,
                    respond.getVideoCover(), respond.getVideoCoverThumb(), true, 0,
                    respond.getB(), false, mainColor, markText
            );
            // Covers release() having run between binding and the tap.
            if (videoPlayManager != null) {
                videoPlayManager.openVideoPage(videoPlayInfo, respond.getVideoCover(), respond.getVideoCoverThumb(), "个人主页视频封面");
            }
        });
    }

    /**
     * Frees the player and drops the helper and profile references. After this a video tap returns
     * at once because respond is null, and the next video bind creates a new player.
     */
    public void release() {
        if (videoPlayManager != null) {
            videoPlayManager.destroy();
            videoPlayManager = null;
        }
        helper = null;
        respond = null;
    }

}
