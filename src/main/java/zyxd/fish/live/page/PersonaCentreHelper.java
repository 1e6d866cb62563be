/*
 * Binds the views of a profile page to one PersonaRespond and wires their clicks to navigation,
 * network requests and local state changes. The host calls the load methods with the activity, the
 * response, the viewed user id and an isSelf flag. Most methods look their views up by id on each
 * call, choose a layout branch from InitConfig.UI_TYPE, and compare the viewed id with CacheData's
 * own user id. Some state lasts across calls: the banner and medal adapters, the cached top-bar
 * views with their last style, the voice playing flag and the greeting helper; release() clears it
 * so a later load builds fresh adapters and looks the views up again. Request callbacks such as
 * follow or label edits change the response in place and call the matching load method again to
 * redraw.
 */
package zyxd.fish.live.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenia.baselibrary.bean.CancelFollow;
import com.callenia.baselibrary.bean.ColorData;
import com.callenia.baselibrary.bean.DynamicInfo;
import com.callenia.baselibrary.bean.EditInfoOne;
import com.callenia.baselibrary.bean.EditUserBaseInfo;
import com.callenia.baselibrary.bean.EditUserDetailInfo;
import com.callenia.baselibrary.bean.EditUserDetailRequest;
import com.callenia.baselibrary.bean.Follow;
import com.callenia.baselibrary.bean.GiftWallInfoBean;
import com.callenia.baselibrary.bean.NextUserList;
import com.callenia.baselibrary.bean.PersonaLoveHouse;
import com.callenia.baselibrary.bean.PersonaRespond;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.manager.ChatResourceLoader;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.view.BannerCustomPersona;
import com.callenia.baselibrary.widget.gift.AnimUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvivik.jml.R;
import com.daltavia.frame.utils.ActivityUtils;
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper;
import com.daltavia.pins_common.utils.GlideEngine;
import com.daltavia.pins_common.utils.ImageLoaderUtils;
import com.daltavia.pins_common.widget.AvatarDressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyxd.fish.imnewlib.IMBaseActivity;
import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.live.adapter.PersonaBannerAdapter;
import zyxd.fish.live.adapter.PersonaGiftWallAdapter;
import zyxd.fish.live.adapter.PersonalBasicAdapter;
import zyxd.fish.live.callback.Callback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.manager.CallManager;
import zyxd.fish.live.manager.EditDataManager;
import zyxd.fish.live.manager.EditInfoClickManager;
import zyxd.fish.live.manager.EditInfoManager;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.manager.LoginManger;
import zyxd.fish.live.manager.PersonaHomeManager;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.AlbumActivity;
import zyxd.fish.live.ui.activity.DynamicOtherPage;
import zyxd.fish.live.ui.activity.DynamicSelfPage;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.ui.activity.PersonaHomePageData;
import zyxd.fish.live.ui.activity.SignTrueLoveActivity;
import zyxd.fish.live.ui.activity.SoundSignActivity;
import zyxd.fish.live.ui.activity.VerifyCentrePage;
import zyxd.fish.live.ui.family.FamilyPersonalView;
import zyxd.fish.live.ui.view.ChatRoomPersonalView;
import zyxd.fish.live.ui.view.MyIndicatorView;
import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.HelloPaiPaiPre;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.ToastUtil;

/**
 * 个人主页页面辅助类
 * 处理 UI 展示和交互逻辑
 */
public class PersonaCentreHelper {

    // ================== 成员变量 ==================

    private int margin = AppUtils.dip2px(9);
    /**
     * Thumbnail size for the dynamic and album strips, 80 by 106 dp converted to pixels when the
     * helper is built; loadDynamicView and loadAlbumView also put the 9 dp margin on the right of
     * each tile.
     */
    private int imageWidth = AppUtils.dip2px(80);
    private int imageHeight = AppUtils.dip2px(106);
    /**
     * Side of the square icon laid over type-3 dynamic tiles, centred in the 80 by 106 dp frame.
     */
    private int playSize = AppUtils.dip2px(30);
    /**
     * Id of the user opened by the next or previous button, read from the stored list at the
     * position kept in preferences.
     */
    private long otherId;
    /**
     * True while the voice signature plays; the click handler uses it to choose between starting
     * and stopping, and the playVoice completion callback sets it back to false.
     */
    private boolean isPlay;
    /**
     * Greeting helper used by the bottom pat and greet buttons; when it is null those clicks only
     * log their event and return. release() destroys it.
     */
    public HelloPaiPaiPre helloPaiPaiPre;
    /**
     * Created on the first startLoadBanner call and kept afterwards, so later calls update its
     * content and list instead of building a new adapter.
     */
    private PersonaBannerAdapter bannerAdapter;
    private PersonaRespond personaRespond;
    /**
     * Reset to false by clickDaSan and by release().
     */
    public Boolean isNoRequestInfo = false;
    /**
     * Draws and binds the bottom action bar, the follow button and the video tips; this helper
     * only hands it the click handlers.
     */
    private final PersonaHomeBottomManager bottomManager = new PersonaHomeBottomManager();
    /**
     * Banner URL list from the latest startLoadBanner call, emptied in release().
     */
    private List mBannerUrlList;
    /**
     * Medal adapter kept so loadLevelMedal can pass later medal lists to it instead of setting up
     * the RecyclerView again.
     */
    private LevelAdapter levelAdapter;
    private List medalList;

    // 个人中心顶部优化专用：
    private int lastTopStyle = -1; // 0 表示透明样式, 1 表示纯白底
    /**
     * Top bar views cached by updateTopViewAlpha, which runs on every scroll step; they are looked
     * up again whenever the bar reference is null, as after release().
     */
    private LinearLayout cachedPersonaTopView;
    private ImageView cachedPersonaBack, cachedPersonaMore, cachedPersonaEdit;
    private TextView cachedPersonaId;
    private long enterTime = System.currentTimeMillis();

    // ================== 辅助方法 ==================

    public void setHelloPaiPaiPre(HelloPaiPaiPre helloPaiPaiPre) {
        this.helloPaiPaiPre = helloPaiPaiPre;
    }

    /**
     * Returns the helper to its first-use state: the greeting helper and banner adapter are torn
     * down, lists emptied and view caches dropped.
     */
    public void release() {
        otherId = 0;
        isPlay = false;
        isNoRequestInfo = false;
        if (helloPaiPaiPre != null) {
            helloPaiPaiPre.onDestroy();
            helloPaiPaiPre = null;
        }
        if (bannerAdapter != null) {
            bannerAdapter.release();
            bannerAdapter = null;
        }
        if (medalList != null) {
            medalList.clear();
            medalList = null;
        }
        // Dropping the adapter makes the next loadLevelMedal call take its setup path and bind a
        // new adapter to the RecyclerView.
        levelAdapter = null;
        cachedPersonaTopView = null;
        cachedPersonaBack = null;
        cachedPersonaId = null;
        cachedPersonaMore = null;
        cachedPersonaEdit = null;
        // Going back to -1 makes the next updateTopViewAlpha call apply a style whatever the
        // scroll offset, since -1 never equals the computed 0 or 1.
        lastTopStyle = -1;
        if (mBannerUrlList != null) {
            mBannerUrlList.clear();
            mBannerUrlList = null;
        }
    }

    // ================== 头部和基础信息 ==================

    public void loadMedalIconGuard(Activity activity, PersonaRespond info) {
        // The guard icon is only switched to visible here; there is no branch that hides it when
        // the count is zero, so the layout default holds then.
        if (info.getGuardNum() > 0) {
            ImageView ivGuard = activity.findViewById(R.id.personaMedalIconGuard);
            ivGuard.setVisibility(View.VISIBLE);
        }
    }

    public void loadMedalIconIntimacy(Activity activity, PersonaRespond info) {
        info.getIntimacyLev();
        // An icon URL is looked up from getB4() and the icon is shown and loaded only when that
        // URL is non-empty; like the guard icon it is not hidden here.
        String imageUrl = IMNAppUtil.getIntimacyIconUrl(info.getB4());
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageView ivIcon = activity.findViewById(R.id.personaMedalIconIntimacy);
            ivIcon.setVisibility(View.VISIBLE);
            GlideUtilNew.load(ivIcon, imageUrl);
        }
    }

    public void loadBanner(Activity activity, PersonaRespond info, long userId, int isSelf) {
        // Builds two parallel URL lists for the carousel, large pages and small thumbnails, in the
        // order video cover, getL(), then at most five entries of getP(); a video cover, a
        // non-empty getL() and seven photos give seven entries in each list.
        if (activity == null || info == null) return;
        // The response is tagged with the viewed user id before it reaches the banner adapter.
        info.setFriend(userId);
        List bigBannerUrlList = new ArrayList();
        List smallBannerUrlList = new ArrayList();
        boolean hasVideo = false;
        if (!TextUtils.isEmpty(info.getVideoCover())) {
            bigBannerUrlList.add(info.getVideoCover());
            // The thumbnail list takes the cover thumb through getCompletePath while the large
            // list keeps the full cover URL; both lists get one entry so their positions line up.
            smallBannerUrlList.add(AppUtils.getCompletePath(info.getVideoCoverThumb()));
            hasVideo = true;
        }
        if (!TextUtils.isEmpty(info.getL())) {
            bigBannerUrlList.add(info.getL());
            smallBannerUrlList.add(info.getL());
        }
        // getP() is read without a null check, so the response must carry a list here.
        if (info.getP().size() > 0) {
            int count = 0;
            for (String s : info.getP()) {
                // The counter rises before the test, so the sixth photo breaks out and at most
                // five photos are added.
                count++;
                if (count > 5) break;
                // Each photo is resolved to a full path once and the same string goes into both
                // lists.
                String photo = AppUtil.getUrlPath(activity, s);
                bigBannerUrlList.add(photo);
                smallBannerUrlList.add(photo);
            }
        }
        switch (InitConfig.UI_TYPE) {
            case UI6:
            case UI17:
                // UI6 and UI17 clear the thumbnails; with none, startLoadBanner hides the
                // thumbnail row and updateSmallBanner binds nothing.
                smallBannerUrlList.clear();
                break;
        }
        startLoadBanner(activity, hasVideo, bigBannerUrlList, smallBannerUrlList, info);
    }

    public void startLoadBanner(Activity activity, boolean hasVideo, final List bigBannerList, final List smallBannerList, final PersonaRespond info) {
        // Sets up the carousel and thumbnail strip from the lists built in loadBanner, where the
        // small list either matches the large list in length or is empty; the slot lookups below
        // depend on that.
        if (activity == null) return;
        // One thumbnail or none leaves nothing to switch between, so the row shows only for two or
        // more.
        if (smallBannerList.size() <= 1) {
            activity.findViewById(R.id.personalSmallLl).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.personalSmallLl).setVisibility(View.VISIBLE);
        }
        // Slots are found by generated id names numbered from 1: with four large entries the loop
        // reads smallBannerBg1 to smallBannerBg4, and the same for smallBannerParent and
        // smallBannerPic, so the layout must define a slot for every possible entry.
        int size = bigBannerList.size();
        final List smallCheckBgViewList = new ArrayList(size);
        final List smallParentList = new ArrayList(size);
        final List smallPictureList = new ArrayList(size);
        LinearLayout smallBannerParent = activity.findViewById(R.id.smallBannerParent);
        final BannerCustomPersona banner = activity.findViewById(R.id.personaBanner);
        int num = size + 1;
        switch (InitConfig.UI_TYPE) {
            default:
                for (int i = 1; i < num; i++) {
                    smallCheckBgViewList.add(smallBannerParent.findViewById(AppUtil.getResourceId(activity, "smallBannerBg" + i)));
                    smallParentList.add(smallBannerParent.findViewById(AppUtil.getResourceId(activity, "smallBannerParent" + i)));
                    smallPictureList.add(smallBannerParent.findViewById(AppUtil.getResourceId(activity, "smallBannerPic" + i)));
                }
                break;
        }

        // A thumbnail tap reads the position stored in its tag by updateSmallBanner, sets the
        // adapter on the carousel at that position, then moves the highlight there.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (bannerAdapter != null) {
                    banner.setAdapter(bannerAdapter, position);
                }
                updateSmallBanner(smallCheckBgViewList, smallParentList, smallPictureList, hasVideo, smallBannerList, position, this, false);
            }
        };

        // When the carousel page changes, the indicator callback only moves the highlight; refresh
        // is false so images and listeners are not bound again.
        MyIndicatorView mIndicator = new MyIndicatorView(activity,
                position -> updateSmallBanner(smallCheckBgViewList, smallParentList, smallPictureList, hasVideo, smallBannerList, position, onClickListener, false)
        );
        mIndicator.setIndicatorColor(0); // the indicator's setters return nothing
        mIndicator.setIndicatorSelectorColor(0);
        // Autoplay is off when the first page holds a video; without one the pages turn every 3000
        // ms.
        if (hasVideo) {
            banner.setAutoPlay(false);
        } else {
            banner.setAutoPlay(true);
            banner.setAutoTurningTime(3000);
        }
        banner.setIndicator(mIndicator);
        // mBannerUrlList keeps this call's large list as returned by BannerDataSnapshot.copyOf,
        // and each hand-off to the adapter below goes through copyOf again.
        mBannerUrlList = BannerDataSnapshot.copyOf(bigBannerList);
        // The adapter is built once per helper, with the banner layout for the current UI type;
        // later calls keep it and only update the video flag, response and list.
        if (bannerAdapter == null) {
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                    bannerAdapter = new PersonaBannerAdapter(R.layout.threexdjy_fview_persona_home_banner_view, BannerDataSnapshot.copyOf(mBannerUrlList), hasVideo, CacheData.INSTANCE.getMSex(), this, info);
                    break;
                case UI5:
                    bannerAdapter = new PersonaBannerAdapter(R.layout.threexdjy_eview_persona_home_banner_view, BannerDataSnapshot.copyOf(mBannerUrlList), hasVideo, CacheData.INSTANCE.getMSex(), this, info);
                    break;
                default:
                    bannerAdapter = new PersonaBannerAdapter(R.layout.threexdjy_persona_home_banner_view, BannerDataSnapshot.copyOf(mBannerUrlList), hasVideo, CacheData.INSTANCE.getMSex(), this, info);
                    break;
            }

            // A new adapter starts at page 0.
            banner.setAdapter(bannerAdapter, 0);
        } else {
            bannerAdapter.updateContent(hasVideo, info);
            bannerAdapter.setList(BannerDataSnapshot.copyOf(mBannerUrlList));
        }
        // The final pass with refresh true binds each thumbnail's tag, listener and image and
        // highlights slot 0.
        updateSmallBanner(smallCheckBgViewList, smallParentList, smallPictureList, hasVideo, smallBannerList, 0, onClickListener, true);
    }

    public void updateSmallBanner(List smallCheckBgViewList, List smallParentList, List smallPictureList, boolean hasVideo, List smallBannerList, int position, View.OnClickListener onClickListener, boolean refresh) {
        // Highlights the thumbnail at position and, when refresh is true, binds every slot; the
        // three view lists are indexed like smallBannerList and must be at least as long, and an
        // empty smallBannerList makes the loop do nothing.
        int size = smallBannerList.size();
        String url;
        FrameLayout parent;
        ImageView ind;
        for (int i = 0; i < size; i++) {
            // Unselected highlights become INVISIBLE rather than GONE, so each slot keeps its size
            // as the selection moves.
            if (position == i) {
                ((View) smallCheckBgViewList.get(i)).setVisibility(View.VISIBLE);
            } else {
                ((View) smallCheckBgViewList.get(i)).setVisibility(View.INVISIBLE);
            }
            if (refresh) {
                url = (String) smallBannerList.get(i);
                parent = (FrameLayout) smallParentList.get(i);
                // The tag carries the slot index that the click listener reads back as the
                // carousel position.
                parent.setTag(i);
                parent.setVisibility(View.VISIBLE);
                parent.setOnClickListener(onClickListener);
                ind = (ImageView) smallPictureList.get(i);
                switch (InitConfig.UI_TYPE) {
                    default:
                        // Thumbnails load with rounded corners of 4 on all sides.
                        GlideUtilNew.loadRound(ind, url, GlideEnum.ALL, 4);
                        break;
                }
                // The video marker is set visible on slot 0 only when the first entry is the video
                // cover; nothing here hides it again.
                if (i == 0 && hasVideo) {
                    View video = parent.findViewById(R.id.smallVideo);
                    video.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // ================== 头部认证信息：真人、手机、实名认证及发起认证 ==================

    public void loadCertifyInfo(Activity activity, PersonaRespond info, long userId) {
        // Draws the three verification badges and then the edit entry; each loader reads its own
        // flag from the response and binds its own click.
        loadRealPhone(activity, info, userId);
        loadRealMan(activity, info, userId);
        loadRealName(activity, info, userId);
        loadCertifyInfoEdit(activity, info, userId);
    }

    /**
     * 加载真人认证信息
     *
     */
    public void loadRealMan(Activity activity, PersonaRespond info, long userId) {
        if (activity == null || info == null) {
            return;
        }
        TextView realManText = activity.findViewById(R.id.personalRealMan);
        Drawable drawable;
        // A getL1() of 1 picks the passed icon and any other value the normal one; only UI6, UI17,
        // UI5, UI18, UI19 and UI21 add a text label, other UI types clear the text and show the
        // icon alone.
        if (info.getL1() == 1) { // 真人认证通过
            drawable = activity.getResources().getDrawable(R.mipmap.threexdjy_personal_real_man);
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                case UI5:
                case UI18:
                case UI19:
                case UI21:
                    realManText.setText(R.string.personal_certify_man_true);
                    break;
                default:
                    realManText.setText("");
                    break;
            }
        } else {
            drawable = activity.getResources().getDrawable(R.mipmap.threexdjy_personal_real_man_normal);
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                case UI5:
                case UI18:
                case UI19:
                case UI21:
                    realManText.setText(R.string.personal_certify_man);
                    break;
                default:
                    realManText.setText("");
                    break;
            }
        }
        // The icon sits above the text; the click handler captures this response, so a later
        // reload binds a new handler with fresh data.
        realManText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        realManText.setOnClickListener(view -> realManClick(activity, info, userId));
    }

    private void realManClick(Activity activity, PersonaRespond info, long userId) {
        // Four cases by flag and viewer: a verified own profile does nothing, a verified other
        // profile shows a toast, an unverified own profile opens the flow chosen by
        // getVerifyType(), and an unverified other profile sends invitation type 1.
        if (activity == null || info == null) {
            return;
        }
        if (info.getL1() == 1) {
            if (CacheData.INSTANCE.getMUserId() == userId) {
                // 本人点击无操作
            } else {
                // 非本人点击提示
                ToastUtil.showToast("对方已通过真人认证，请放心交友");
            }
        } else {
            if (CacheData.INSTANCE.getMUserId() == userId) {
                // 跳转真人认证页面
                if (CacheData.INSTANCE.getVerifyType() == 1) {
                    AppUtil.startRealPersonPage();
                } else {
                    LoginManger.startActivity(activity, 3, false);
                }
            } else {
                // 请求发起认证邀请
                requestNoticeAuth(userId, 1, "已成功邀请ta去真人认证");
            }
        }
    }

    public void loadRealPhone(Activity activity, PersonaRespond info, long userId) {
        if (activity == null || info == null) {
            return;
        }
        TextView realPhoneText = activity.findViewById(R.id.personalPhone);
        // When ConfigValue.isLimitPhone() is true the badge is hidden and the method returns
        // before any click is bound.
        if (ConfigValue.isLimitPhone()) {
            realPhoneText.setVisibility(View.GONE);
            return;
        }
        realPhoneText.setVisibility(View.VISIBLE);
        Drawable drawable;
        // Same label rules as the real-person badge, keyed on getI1() equal to 1.
        if (info.getI1() == 1) { // 认证通过
            drawable = activity.getResources().getDrawable(R.mipmap.threexdjy_personal_phone);
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                case UI5:
                case UI18:
                case UI19:
                case UI21:
                    realPhoneText.setText(R.string.personal_certify_phone_true);
                    break;
                default:
                    realPhoneText.setText("");
                    break;
            }
        } else {
            drawable = activity.getResources().getDrawable(R.mipmap.threexdjy_personal_phone_normal);
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                case UI5:
                case UI18:
                case UI19:
                case UI21:
                    realPhoneText.setText(R.string.personal_certify_phone);
                    break;
                default:
                    realPhoneText.setText("");
                    break;
            }
        }
        realPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        realPhoneText.setOnClickListener(view -> realPhoneClick(activity, info, userId));
    }

    private void realPhoneClick(Activity activity, PersonaRespond info, long userId) {
        // Same four cases as the real-person badge, with LoginManger given 1 on the own profile
        // and invitation type 2 for others.
        if (activity == null || info == null) {
            return;
        }
        if (info.getI1() == 1) {
            if (CacheData.INSTANCE.getMUserId() == userId) {
                // 本人点击无操作
            } else {
                // 非本人点击提示
                ToastUtil.showToast("对方已通过手机认证，请放心交友");
            }
        } else {
            if (CacheData.INSTANCE.getMUserId() == userId) {
                // 跳转手机认证页面
                LoginManger.startActivity(activity, 1, false);
            } else {
                // 请求发起认证邀请
                requestNoticeAuth(userId, 2, "已成功邀请ta去手机认证");
            }
        }
    }

    public void loadRealName(Activity activity, PersonaRespond info, long userId) {
        if (activity == null || info == null) {
            return;
        }
        TextView realNameText = activity.findViewById(R.id.personalRealName);
        Drawable drawable;
        // Keyed on getM1() equal to 1, with the same UI label rules as the other two badges.
        if (info.getM1() == 1) { // 认证通过
            drawable = activity.getResources().getDrawable(R.mipmap.threexdjy_personal_real_name);
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                case UI5:
                case UI18:
                case UI19:
                case UI21:
                    realNameText.setText(R.string.personal_certify_name_true);
                    break;
                default:
                    realNameText.setText("");
                    break;
            }
        } else {
            drawable = activity.getResources().getDrawable(R.mipmap.threexdjy_personal_real_name_normal);
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                case UI5:
                case UI18:
                case UI19:
                case UI21:
                    realNameText.setText(R.string.personal_certify_name);
                    break;
                default:
                    realNameText.setText("");
                    break;
            }
        }
        realNameText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        realNameText.setOnClickListener(view -> realNameClick(activity, info, userId));
    }

    private void realNameClick(Activity activity, PersonaRespond info, long userId) {
        // An unverified own profile picks the woman or man verification flow by getVerifyType()
        // being 1 or not, both tagged with 个人主页 as the source; others get invitation type 3.
        if (activity == null || info == null) {
            return;
        }
        if (info.getM1() == 1) {
            if (CacheData.INSTANCE.getMUserId() == userId) {
                // 本人点击无操作
            } else {
                // 非本人点击提示
                ToastUtil.showToast("对方已通过实名认证，请放心交友");
            }
        } else {
            if (CacheData.INSTANCE.getMUserId() == userId) {
                // 跳转实名认证页面
                if (CacheData.INSTANCE.getVerifyType() == 1) {
                    AppUtil.goToRealNameVerifyWoman(activity, "VerifyCentrePage", "个人主页");
                } else {
                    AppUtil.goToRealNameVerifyMan(activity, "", "个人主页", false, "");
                }
            } else {
                requestNoticeAuth(userId, 3, "已成功邀请ta去实名认证");
            }
        }
    }

    /**
     * 请求发起认证邀请
     *
     * @param type 1：真人 2：手机 3：实名
     */
    public void requestNoticeAuth(long userId, int type, final String content) {
        // A msgCode of 0 shows the caller's success text and any other code the server message;
        // only onSuccess is overridden, so failures fall to the base RequestBack handling.
        RequestManager.noticeAuth(userId, type, new RequestBack() {
            @Override
            public void onSuccess(Object response, String msg, int msgCode, int requestCode) {
                if (msgCode != 0) {
                    ToastUtil.showToast(msg);
                } else {
                    ToastUtil.showToast(content);
                }
            }
        });
    }

    public void loadCertifyInfoEdit(Activity activity, PersonaRespond info, long userId) {
        // The edit entry depends only on whether userId is the cached own id; info is not read.
        if (activity == null) {
            return;
        }
        FrameLayout ll = activity.findViewById(R.id.personaCertifyEditLl);
        ImageView editImg = activity.findViewById(R.id.personaCertifyEdit);
        if (CacheData.INSTANCE.getMUserId() == userId) {
            ll.setClickable(true);
            editImg.setVisibility(View.VISIBLE);
            ll.setOnClickListener(v -> {
                AppUtils.startActivity(activity, VerifyCentrePage.class, false);
            });
        } else {
            // Other profiles turn clicks off on the container and hide the pencil, so a listener
            // bound on an earlier own-profile load does not fire.
            ll.setClickable(false);
            editImg.setVisibility(View.GONE);
        }
    }

    // ================== 昵称及备注、身份、标签等信息 ==================

    public void loadCardInfo(Activity activity, PersonaRespond info, long userId, int isSelf) {
        // Fills the name row, then the badge row, then the gender, age, star sign, location and id
        // row.
        if (activity == null || info == null) {
            return;
        }
        loadNickName(activity, info, userId, isSelf);
        loadMarkImg(activity, info, userId, isSelf);
        loadCardThreeInfo(activity, info, userId, isSelf);
    }

    public void loadNickName(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        TextView nameText = activity.findViewById(R.id.personaNickName);
        TextView nameTextRemark = activity.findViewById(R.id.personaNickName_remark);
        // Remark names are looked up only when isSelf is not 1 and userId is not the cached own
        // id; the lookup is asynchronous and the views are set inside its callback.
        if (isSelf != 1 && CacheData.INSTANCE.getMUserId() != userId) {
            AppUtil.getRemarkName(userId, info.getA(), (remarkName) -> {
                Object aa = remarkName;
                if (userId == CacheData.INSTANCE.getMUserId()) {
                    aa = info.getA();
                }
                // A null remark shows getA() styled by UI type and hides the remark label; a
                // remark becomes the main name with getA() in brackets beside it, so remark R and
                // getA() N give R and (N).
                if (aa == null) {
                    switch (InitConfig.UI_TYPE) {
                        case UI6:
                            AppUtil.setNickName(info.getA(), nameText, info.isVip(), info.isSvip(), true);
                            break;
                        case UI17:
                            AppUtil.setNickName(info.getA(), nameText, info.isVip(), info.isSvip(), true);
                            break;
                        case  UI19:
                            AppUtil.setNickName(info.getA(), nameText, info.isVip(), info.isSvip(), "#FFFFFFFF");
                            break;
                        default:
                            AppUtil.setNickName(info.getA(), nameText, info.isVip(), info.isSvip());
                            break;
                    }
                    nameTextRemark.setVisibility(View.GONE);
                } else {
                    nameTextRemark.setVisibility(View.VISIBLE);
                    nameTextRemark.setText("(" + info.getA() + ")");
                    // Users with both svip and vip set, or with the super-user flag, get the
                    // variant with the extra argument 7; UI19 shows getA() in white in every
                    // branch instead of the remark.
                    if ((info.isSvip() && info.isVip()) || info.isSuperUser()) {
                        switch (InitConfig.UI_TYPE) {
                            case UI6:
                                AppUtil.setNickName(aa.toString(), nameText, info.isVip(), info.isSvip(), 7, true);
                                break;
                            case UI17:
                                AppUtil.setNickName(aa.toString(), nameText, info.isVip(), info.isSvip(), 7, true);
                                break;
                             case UI19:
                                 AppUtil.setNickName(info.getA(), nameText, info.isVip(), info.isSvip(), "#FFFFFFFF");
                                 break;
                            default:
                                AppUtil.setNickName(aa.toString(), nameText, info.isVip(), info.isSvip(), 7, false);
                                break;
                        }
                    } else {
                        switch (InitConfig.UI_TYPE) {
                            case  UI6:
                                AppUtil.setNickName(aa.toString(), nameText, info.isVip(), info.isSvip(), true);
                                break;
                            case UI17:
                                AppUtil.setNickName(aa.toString(), nameText, info.isVip(), info.isSvip(), true);
                                break;
                            case  UI19:
                                AppUtil.setNickName(info.getA(), nameText, info.isVip(), info.isSvip(), "#FFFFFFFF");
                                break;
                            default:
                                AppUtil.setNickName(aa.toString(), nameText, info.isVip(), info.isSvip());
                                break;
                        }
                    }
                }
            });
        } else {
            // Own profile or isSelf 1: the remark label is hidden and the plain name is styled by
            // UI type.
            nameTextRemark.setVisibility(View.GONE);
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                    AppUtil.setNickName(info.getA(), nameText, info.isVip(), info.isSvip(), true);
                    break;
                case  UI19:
                    AppUtil.setNickName(info.getA(), nameText, info.isVip(), info.isSvip(), "#FFFFFFFF");
                    break;
                default:
                    AppUtil.setNickName(info.getA(), nameText, info.isVip(), info.isSvip());
                    break;
            }
        }
        // The excellent icon follows isSuperUser() alone.
        ImageView ivGood = activity.findViewById(R.id.personaExcellentIcon);
        if (info.isSuperUser()) {
            ivGood.setVisibility(View.VISIBLE);
        } else {
            ivGood.setVisibility(View.GONE);
        }

        loadVipImg(activity, info);
    }

    public void loadVipImg(Activity activity, PersonaRespond info) {
        if (activity == null || info == null) {
            return;
        }
        ImageView imageView = activity.findViewById(R.id.personaVipIcon);
        // svip is tested first, so a user with both flags gets the svip icon.
        if (info.isSvip())  {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.threexdjy_svip_small_icon);
        } else if (info.isVip()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.threexdjy_vip_small_icon);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void loadMarkImg(Activity activity, PersonaRespond info, long userId, int isSelf) {
        String markName = info.getF();
        LinearLayout layout = activity.findViewById(R.id.personaOnlineBg);
        TextView text = activity.findViewById(R.id.personaOnlineDesc);
        // The online badge shows only when getF() is exactly 在线; any other text, an empty string
        // or null hides it.
        if (!TextUtils.isEmpty(markName) && "在线".equals(markName)) {
            layout.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.threexdjy_bg_personal_online);
            text.setText(activity.getString(R.string.personal_online));
        } else {
            layout.setVisibility(View.GONE);
        }
        ImageView ivNew = activity.findViewById(R.id.personaNewPersonIcon);
        // getNewTag() of 1 shows the new-person icon; any other value hides it.
        if (info.getNewTag() == 1) {
            ivNew.setVisibility(View.VISIBLE);
            ivNew.setImageResource(R.mipmap.threexdjy_new_person_icon);
        } else {
            ivNew.setVisibility(View.GONE);
        }

        // The badge row continues with the verified icon, the charm and wealth levels and the
        // anti-fraud mark.
        loadVerifyImg(activity, info, userId, isSelf);
        loadMeiLiCaiFu(activity, info, userId, isSelf);
        loadAntiFraudView(activity, info, userId, isSelf);
    }

    public void loadVerifyImg(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        ImageView verifyImg = activity.findViewById(R.id.personaVerifyIcon);
        // The verified icon uses the same getL1() flag as the real-person badge; its click to the
        // verify centre is bound only when isSelf is 1 and is not removed otherwise.
        if (info.getL1() == 1) {
            verifyImg.setVisibility(View.VISIBLE);
            verifyImg.setImageResource(R.mipmap.threexdjy_my_icon_true);
        } else {
            verifyImg.setVisibility(View.GONE);
        }
        if (isSelf == 1) {
            verifyImg.setOnClickListener(v -> {
                AppUtils.startActivity(activity, VerifyCentrePage.class, false);
            });
        }
    }

    public void loadMeiLiCaiFu(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        FrameLayout caifuBg = activity.findViewById(R.id.personaCaiFuBg);
        FrameLayout mliBg = activity.findViewById(R.id.personaMeiLiBg);
        // getHideCharm() of 0 shows the charm block; the level goes in tvLevelNum, or in
        // personaMeiLiLv for layouts without that id.
        if (info.getHideCharm() == 0) {
            mliBg.setVisibility(View.VISIBLE);
            final int charmLevelValue = info.getCharmLev();
            TextView mLevelNum = mliBg.findViewById(R.id.tvLevelNum);
            if (mLevelNum == null) {
                mLevelNum = mliBg.findViewById(R.id.personaMeiLiLv);
            }
            mLevelNum.setText("" + charmLevelValue);
            // UI6, UI17 and UI2 show only the number; other UI types also load a level background
            // from ChatResourceLoader when the level is 0 or more, the icon view exists and a
            // non-empty URL comes back.
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                    break;
                case UI2:
                    break;
                default:
                    ImageView mLevelIcon = mliBg.findViewById(R.id.ivLevelIcon);
                    if (charmLevelValue >= 0 && mLevelIcon != null) {
                        String url = ChatResourceLoader.getChatRoomCharmLevelBg(charmLevelValue);
                        if (!TextUtils.isEmpty(url)) {
                            ImageLoaderUtils.INSTANCE.loadIcon(mLevelIcon, url);
                        }
                    }
                    break;
            }
        } else {
            mliBg.setVisibility(View.GONE);
        }
        // Same rules for the wealth block, keyed on getHideWealth() and showing getV() as its
        // level.
        if (info.getHideWealth() == 0) {
            caifuBg.setVisibility(View.VISIBLE);
            final int wealthLevelValue = info.getV();
            TextView mLevelNum = caifuBg.findViewById(R.id.tvLevelNum);
            if (mLevelNum == null) {
                mLevelNum = caifuBg.findViewById(R.id.personaCaiFuLv);
            }
            mLevelNum.setText("" + wealthLevelValue);
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                    break;
                case UI2:
                    break;
                default:
                    ImageView mLevelIcon = caifuBg.findViewById(R.id.ivLevelIcon);
                    if (wealthLevelValue >= 0 && mLevelIcon != null) {
                        String url = ChatResourceLoader.getChatRoomWealthLevelBg(wealthLevelValue);
                        if (!TextUtils.isEmpty(url)) {
                            ImageLoaderUtils.INSTANCE.loadIcon(mLevelIcon, url);
                        }
                    }
                    break;
            }
        } else {
            caifuBg.setVisibility(View.GONE);
        }
        // The level pages open from these blocks only when isSelf is 1.
        if (isSelf == 1) {
            caiFuClick(activity, info);
        }
    }

    private void caiFuClick(Activity activity, PersonaRespond info) {
        // Both blocks open the same configured level page, told apart by the appended type: the
        // wealth block adds &type=1 and the charm block &type=2, each followed by &u= and the UI
        // type; the URL is read at tap time and an empty one makes the tap do nothing.
        FrameLayout caifuBg = activity.findViewById(R.id.personaCaiFuBg);
        caifuBg.setOnClickListener(v -> {
            String url = GlobalHtmlHelper.INSTANCE.getMeiLiCaiFuLevel();
            if (!TextUtils.isEmpty(url)) {
                AppUtil.jumpToMyWebPage(activity, url + "&type=" + 1 + "&u=" + AppUtils.getUiType(), "", false);
            }
        });
        FrameLayout mliBg = activity.findViewById(R.id.personaMeiLiBg);
        mliBg.setOnClickListener(v -> {
            String url = GlobalHtmlHelper.INSTANCE.getMeiLiCaiFuLevel();
            if (!TextUtils.isEmpty(url)) {
                AppUtil.jumpToMyWebPage(activity, url + "&type=" + 2 + "&u=" + AppUtils.getUiType(), "", false);
            }
        });
    }

    // 防诈骗标识
    public void loadAntiFraudView(Activity activity, PersonaRespond info, long userId, int isSelf) {
        ImageView imageView = activity.findViewById(R.id.personalAntiFraudImg);
        // With isSelf 1 the mark always shows: getR1() false gives the normal icon with clicks on,
        // true the active icon with clicks off. For others it shows only when getR1() is true and
        // is never clickable.
        if (isSelf == 1) {
            imageView.setVisibility(View.VISIBLE);
            if (!info.getR1()) {
                imageView.setImageResource(R.mipmap.threexdjy_person_antifraud_icon_normal);
                imageView.setClickable(true);
                antiFraudClick(activity, info, imageView);
            } else {
                imageView.setImageResource(R.mipmap.threexdjy_person_antifraud_icon);
                imageView.setClickable(false);
            }
        } else {
            imageView.setClickable(false);
            if (info.getR1()) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.threexdjy_person_antifraud_icon);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    private void antiFraudClick(Activity activity, PersonaRespond info, ImageView img) {
        img.setOnClickListener(v -> {
            // AppUtils.setViewClickableTime is called on the icon with 1000 ms before the rest of
            // the tap runs.
            AppUtils.setViewClickableTime(img, 1000);
            // The page opens through the home page's HTML helper only when getQ1() is non-empty
            // and the home page is not finished; the event is tracked either way.
            if (!TextUtils.isEmpty(info.getQ1())) {
                HomePage homePage = HomePageData.getPage();
                if (!AppUtils.isPageFinish(homePage)) {
                    homePage.getHtmlTaskHelper().show("", info.getQ1());
                }
            }
            AppUtils.trackEvent(activity, "click_TheAntifraudStar_InMainStateHP");
        });
    }

    public void loadCardThreeInfo(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        TextView tvGender = activity.findViewById(R.id.personaGender);
        // A getB() of 0 shows 女; every other value shows 男.
        if(info.getB() == 0) {
            tvGender.setText("女");
        } else {
            tvGender.setText("男");
        }
        TextView tvAge = activity.findViewById(R.id.personaAge);
        // A negative getC() hides the age; 0 or more is shown with 岁 appended, so 25 becomes 25岁.
        if (info.getC() < 0) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(info.getC() + "岁");
        }
        // getBase() is used without a null check, so the response must carry it; an empty getH()
        // hides the star sign chip.
        String star = info.getBase().getH();
        LinearLayout layout = activity.findViewById(R.id.personaStarBg);
        if (TextUtils.isEmpty(star)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            TextView tvStar = activity.findViewById(R.id.personaStar);
            tvStar.setText(star);
        }
        loadLocation(activity, info, userId, isSelf);
        loadUserId(activity, info, userId);
    }

    private void loadLocation(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        String location = info.getI();
        LinearLayout layout = activity.findViewById(R.id.personaLocationBg);
        // An empty getI() hides the location chip.
        if (TextUtils.isEmpty(location)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            TextView tvLocation = activity.findViewById(R.id.personaLocation);
            tvLocation.setText(location);
        }
    }

    private void loadUserId(Activity activity, PersonaRespond info, long userId) {
        if (activity == null || info == null) {
            return;
        }
        TextView clip = activity.findViewById(R.id.personalId);
        // The id shown is the userId argument, not a response field; a tap copies the bare number
        // without the ID: prefix.
        clip.setText("ID:" + userId);
        clip.setOnClickListener(v -> {
            AppUtil.copyData(activity, String.valueOf(userId), "已复制");
        });
    }

    // ================== 底部：聊天、视频等 ==================

    /**
     * 底部操作按钮可用
     *
     */
    public void loadBottomView(Activity activity, PersonaRespond info, long userId) {
        if (activity == null || info == null) {
            return;
        }
        // Video-first mode needs both the response flag and a personVideoFirstView in the current
        // layout.
        boolean videoFirst = (info.getVideoButtonFirst() && activity.findViewById(R.id.personVideoFirstView) != null);
        // The bottom manager is told whether this is one's own profile and whether the cached mSex
        // is 0, and gets five handlers: video, chat, pat, greet and the blacklist button.
        bottomManager.loadBottomView(activity, info, CacheData.INSTANCE.getMUserId() == userId, CacheData.INSTANCE.getMSex() == 0,
                (v)-> clickVideo(activity, userId, info),
                (v)-> openChat(activity, info, userId),
                (v)-> clickPaiPai(activity, info, userId, videoFirst),
                (v)-> clickDaSan(activity, info, userId),
                (v)-> removeBlackByBottom(activity, info, userId));
    }

    private void removeBlackByBottom(Activity activity, PersonaRespond info, long userId) {
        if (activity == null || info == null) {
            return;
        }
        // Sends addBlackList with the own id and the viewed id; on success getY is set to 0 in the
        // response, the shared Constants.addBlackState is reset, the bottom bar is redrawn from
        // the response and the chat page is asked to refresh.
        long mineId = CacheData.INSTANCE.getMUserId();
        RequestManager.addBlackList(activity, mineId, userId, null, new RequestBack() {
            @Override
            public void onFail(String msg, int resultCode, int requestCode) {
                super.onFail(msg, resultCode, requestCode);
            }

            @Override
            public void onSuccess(Object response, String msg, int code, int requestCode) {
                super.onSuccess(response, msg, code, requestCode);
                info.setY(0);
                Constants.addBlackState = 0;
                PersonaHomeBottomManager.showAvailableBottom(activity, info);
                IMNAgent.updateChatPageBaseInfo();
            }
        });
    }

    private void clickPaiPai(Activity activity, PersonaRespond info, long userId, boolean videoFirst) {
        if (activity == null || info == null) {
            return;
        }
        // The event is logged before the helper check, so it is logged even when no greeting
        // helper is set.
        AppUtil.trackEvent(activity, "click_PatBT_InHP_Female");
        if (helloPaiPaiPre == null) {
            return;
        }
        // In video-first mode the pat uses the callback form and a result code of 0 opens the
        // chat; otherwise the plain pat call is made with no follow-up.
        if (videoFirst) {
            helloPaiPaiPre.paiPaiBack(userId, info.getA(), "个人主页", (code, msg, response) -> {
                if (code == 0) {
                    openChat(activity, info, userId);
                }
            });
        } else {
            helloPaiPaiPre.paiPai(userId, info.getA(), "个人主页");
        }
    }

    private void clickDaSan(Activity activity, PersonaRespond info, long userId) {
        if (activity == null || info == null) {
            return;
        }
        // isNoRequestInfo is reset to false before the greeting is sent.
        isNoRequestInfo = false;
        AppUtil.trackEvent(activity, "click_SayHiBT_InHP_Male");
        if (helloPaiPaiPre == null) {
            return;
        }
        helloPaiPaiPre.hello(userId, info.getA(), "个人主页");
    }

    private void openChat(Activity activity, PersonaRespond info, long userId) {
        if (activity == null || info == null) {
            return;
        }
        String uidStr = String.valueOf(userId);
        String curPageId = Constants.chatPageUserId;
        // When the cached mSex equals getB() the chat is refused with a tip and nothing opens.
        if (CacheData.INSTANCE.getMSex() == info.getB()) {
            // 同性提示
            ToastUtil.showToast(AppUtils.getString(R.string.family_chat_tip));
            return;
        }
        // If a chat page is open for a different user, that page is finished, the new chat started
        // and this profile finished too; otherwise the chat opens on top of this page.
        if (!TextUtils.equals(uidStr, curPageId)) {
            IMBaseActivity imChatActivity = IMNAppUtil.getChatPage();
            if (imChatActivity != null) {
                imChatActivity.finish();
                IMNAgent.startChatActivity(activity, uidStr, info.getA(), info.getL(), "个人主页");
                activity.finish();
                return;
            }
        }
        IMNAgent.startChatActivity(activity, uidStr, info.getA(), info.getL(), "个人主页");
    }

    private void clickVideo(Activity activity, long userId, PersonaRespond info) {
        if (activity == null) return;
        // Same mSex check as openChat, with the video tip.
        if (CacheData.INSTANCE.getMSex() == info.getB()) {
            // 同性提示
            ToastUtil.showToast(AppUtils.getString(R.string.family_video_tip));
            return;
        }
        CallManager callManager = new CallManager();
        // The launching intent's source extra is appended after 个人主页: as the call source, with an
        // empty suffix when there is no intent; the activity must be an AppCompatActivity for the
        // cast.
        Intent intent = activity.getIntent();
        String source = intent != null ? intent.getStringExtra("source") : "";
        callManager.callVideo((AppCompatActivity) activity, userId, "个人主页:" + source);
    }

    // ================== 关注、红娘等信息 ==================

    /**
     * 加载关注操作
     *
     */
    public void loadLike(Activity activity, long userId, PersonaRespond info) {
        if (activity == null || info == null) {
            return;
        }
        // The banner adapter gets the response first so its content matches the follow state the
        // bottom manager draws.
        if (bannerAdapter != null) {
            bannerAdapter.setRespond(info);
        }
        // A tap on the follow button goes through updateFollow with no extra callback.
        bottomManager.loadLike(activity, info, (v)-> updateFollow(activity, userId, info, null));
    }

    public void updateFollow(Activity activity, long userId, PersonaRespond info,
                             RequestBack requestBack) {
        if (activity == null) {
            return;
        }
        // getZ() of 1 or 2 sends an unfollow, 0 sends a follow, any other value sends nothing; the
        // state is read once, so at most one request goes out per call.
        int followState = info.getZ();
        if (followState == 1 || followState == 2) {
            // 取消关注
            RequestManager.cancelFollow(activity, new CancelFollow(CacheData.INSTANCE.getMUserId(), userId), null, new RequestBack() {

                @Override
                public void onFail(String msg, int resultCode, int requestCode) {
                    super.onFail(msg, resultCode, requestCode);
                    // The caller's callback is forwarded on the unfollow path only; the follow
                    // path does not use it.
                    if (requestBack != null) {
                        requestBack.onFail(msg, resultCode, requestCode);
                    }
                }

                @Override
                public void onSuccess(Object response, String msg, int msgCode, int requestCode) {
                    super.onSuccess(response, msg, msgCode, requestCode);
                    if (requestBack != null) {
                        requestBack.onSuccess(response, msg, msgCode, requestCode);
                    }
                    // On success the state is set to 0 in place and loadLike redraws and rebinds
                    // the button from it, so the next tap follows again.
                    info.setZ(0);
                    IMNAgent.updateChatPageBaseInfo();
                    loadLike(activity, userId, info);
                }
            });
        }
        if (followState == 0) {
            // 关注
            List<Long> list = new ArrayList<>();
            list.add(userId);
            RequestManager.follow(activity, new Follow(CacheData.INSTANCE.getMUserId(), list), null, new RequestBack() {

                @Override
                public void onFail(String msg, int resultCode, int requestCode) {
                    super.onFail(msg, resultCode, requestCode);
                }

                @Override
                public void onSuccess(Object response, String msg, int msgCode, int requestCode) {
                    super.onSuccess(response, msg, msgCode, requestCode);
                    // 关注成功，更新关注状态
                    info.setZ(1);
                    // After the state becomes 1 the chat page is refreshed and the button redrawn,
                    // so the next tap takes the unfollow path.
                    IMNAgent.updateChatPageBaseInfo();
                    loadLike(activity, userId, info);
                }
            });
        }
    }

    /**
     * 官方贴士
     */
    public void loadOfficialTip(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        // The tip view is optional in some layouts; without it the method returns.
        TextView tv = activity.findViewById(R.id.officialTip);
        if (tv == null) {
            return;
        }
        // Hidden when isSelf is 1 and whenever getN1() is empty.
        if (isSelf == 1 || TextUtils.isEmpty(info.getN1())) {
            tv.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(info.getN1())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(info.getN1());
        }
    }

    // ================== 个人基本信息 ==================

    public void loadBasicInfo(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        LinearLayout personaBasicLl = activity.findViewById(R.id.personaBasicLl);
        TextView tvBasicTitle = activity.findViewById(R.id.personaBasicTitle);
        RecyclerView mRv = activity.findViewById(R.id.personaBasicRl);
        // A non-empty getS1() list is shown in a flexbox RecyclerView with a new adapter on every
        // call.
        if (info.getS1() != null && info.getS1().size() > 0) {
            personaBasicLl.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.VISIBLE);
            tvBasicTitle.setText(R.string.personal_info_title);
            FlexboxLayoutManager mLayoutManager = new FlexboxLayoutManager(activity);
            PersonalBasicAdapter personalBasicAdapter = new PersonalBasicAdapter(info.getS1());
            mRv.setAdapter(personalBasicAdapter);
            mRv.setNestedScrollingEnabled(true);
            mRv.setLayoutManager(mLayoutManager);
            mRv.setHasFixedSize(true);
            initClick(activity, userId, personalBasicAdapter);
        } else {
            // With no entries, isSelf 0 hides the whole section; any other isSelf keeps the
            // section with the list hidden, so the owner can still tap into editing.
            if (isSelf == 0) {
                personaBasicLl.setVisibility(View.GONE);
            } else {
                personaBasicLl.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
            }
        }
    }

    private void initClick(Activity activity, long userId, PersonalBasicAdapter personalBasicAdapter) {
        if (activity == null || personalBasicAdapter == null) {
            return;
        }
        // Only the owner sees the arrow; both the section and each item open the edit page with
        // event type 1.
        if (CacheData.INSTANCE.getMUserId() != userId) {
            View personaBasicRight = activity.findViewById(R.id.personaBasicRight);
            personaBasicRight.setVisibility(View.GONE);
            return;
        }
        View personaBasicRight = activity.findViewById(R.id.personaBasicRight);
        personaBasicRight.setVisibility(View.VISIBLE);
        // 跳转编辑资料页
        View personaBasicLl = activity.findViewById(R.id.personaBasicLl);
        personaBasicLl.setOnClickListener(view -> jumpToEditInfoPage(activity, 1));
        personalBasicAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> jumpToEditInfoPage(activity, 1));
    }

    public void jumpToEditInfoPage(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        // EditDataManager is reset before the edit page opens; type 0 logs the edit button, 1 the
        // more-info entry and 2 the add-photo entry, and other types log nothing.
        EditDataManager.reset();
        MFGT.INSTANCE.gotoEditActivity(activity, false);
        if (type == 0) {
            AppUtil.trackEvent(activity, "click_EditBT_InMainStateHP");
        } else if (type == 1) {
            AppUtil.trackEvent(activity, "click_MoreInfoBT_InMainStateHP");
        } else if (type == 2) {
            AppUtil.trackEvent(activity, "click_AddPhotoAlbumBT_InMainStateHP");
        }
    }

    // ================== 下一个功能 ==================

    public void loadNextBtn(Activity activity, long userId, int isSelf) {
        if (activity == null) {
            return;
        }
        TextView tvPre = activity.findViewById(R.id.up_user);
        TextView tvNext = activity.findViewById(R.id.next_user);
        // Both buttons hide on one's own profile and when the cached mSex is 0.
        if (CacheData.INSTANCE.getMUserId() == userId
                || CacheData.INSTANCE.getMSex() == 0) {
            tvPre.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
        } else {
            tvPre.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);

            // useranim_num is the position in the stored list: previous hides at 0 and next at the
            // last index, so with useranim_page 10 position 0 shows only next and position 9 only
            // previous.
            if (CacheData.INSTANCE.getUseranim_num() < 1) {
                tvPre.setVisibility(View.GONE);
            } else {
                tvPre.setVisibility(View.VISIBLE);
            }

            if (CacheData.INSTANCE.getUseranim_num() >= CacheData.INSTANCE.getUseranim_page() - 1) {
                tvNext.setVisibility(View.GONE);
            } else {
                tvNext.setVisibility(View.VISIBLE);
            }
        }
    }

    public void loadNextBtnClick(Activity activity, long userId, int isSelf) {
        if (activity == null) {
            return;
        }
        
        // The tap acts only when updateViewTime(1000) returns true, while the event below is
        // tracked on every tap.
        activity.findViewById(R.id.next_user).setOnClickListener(view -> {
            if (AppUtils.updateViewTime(1000)) {
                //点击下一个功能

                PersonaCentreManager.release();
                // The current profile's managers and page data are torn down before the position
                // moves and the next profile opens.
                PersonaHomePageData.onDestroy();
                
                //加1
                CacheData.INSTANCE.setUseranim_num(CacheData.INSTANCE.getUseranim_num() + 1);
                // The stored user list is parsed from its JSON text with Gson after the position
                // is advanced; Gson gives null for null or empty text, and then no page opens
                // though the position has already moved.
                String refreshDatas = CacheData.INSTANCE.getUseranim_msg();
                NextUserList mList = new Gson().fromJson(refreshDatas, NextUserList.class);
                if (mList != null) {
                    // The index into mList.getA() comes from the useranim_num preference read by
                    // getUserAnim_num, not from the CacheData getter.
                    otherId = mList.getA().get(getUserAnim_num(activity));
                    activity.finish();
                    MFGT.INSTANCE.gotoUserInfoActivity(activity, otherId, "个人主页下一个");
                    activity.finish();
                    // The transition is overridden after the start so the next page slides with
                    // push_up_in; the previous button uses push_up_in2 and push_up_out2.
                    activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                }
            }
            AppUtil.trackEvent(activity, "click_NextBT_InHP");
        });

        activity.findViewById(R.id.up_user).setOnClickListener(view -> {
            if (AppUtils.updateViewTime(1000)) {
                //点击上一个功能

                PersonaCentreManager.release();
                PersonaHomePageData.onDestroy();
                
                //减1
                CacheData.INSTANCE.setUseranim_num(CacheData.INSTANCE.getUseranim_num() - 1);
                String refreshDatas = CacheData.INSTANCE.getUseranim_msg();
                NextUserList mList = new Gson().fromJson(refreshDatas, NextUserList.class);
                if (mList != null) {
                    otherId = mList.getA().get(getUserAnim_num(activity));
                    activity.finish();
                    MFGT.INSTANCE.gotoUserInfoActivity(activity, otherId, "个人主页上一个");
                    activity.finish();
                    activity.overridePendingTransition(R.anim.push_up_in2, R.anim.push_up_out2);
                }
            }
            AppUtil.trackEvent(activity, "click_PreviousBT_InHP");
        });

    }

    private int getUserAnim_num(Activity activity) {
        // Reads useranim_num from the private preference file kotlin_demo_file, with 0 when it is
        // absent.
        SharedPreferences sharedPreferencesA = activity.getSharedPreferences("kotlin_demo_file", Context.MODE_PRIVATE);
        return sharedPreferencesA.getInt("useranim_num", 0);
    }

    // ================== 个人相册动态信息 ==================

    /**
     * 动态信息，自己看看别人
     *
     */
    public void loadDynamic(Activity activity, PersonaRespond info, long userId, int isSelf) {
        // isSelf 1 gives the owner layout with an add button; any other value gives the visitor
        // layout.
        if (isSelf == 1) {
            // 自己
            dynamicViewOwn(activity, info, userId, isSelf);
        } else {
            // 别人
            dynamicView(activity, info, userId, isSelf);
        }
    }

    public void dynamicView(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null) {
            return;
        }
        List<DynamicInfo> list = info.getQ();
        LinearLayout llDynamic = activity.findViewById(R.id.personaDynamicContainer);
        TextView tvDynamicTitle = activity.findViewById(R.id.personaDynamicTitle);
        ImageView tvAdd = activity.findViewById(R.id.dynamicPicAdd);
        tvAdd.setVisibility(View.GONE);
        // A null or empty getQ() hides the section.
        if (list != null && list.size() > 0) {
            llDynamic.setVisibility(View.VISIBLE);
            // With showUnreadMsg() on, the title is plain 最新动态; otherwise it carries getV1() in
            // brackets, and on UI1 it starts with 他的 when getB() is 1 and 她的 otherwise, so getV1()
            // 12 and getB() 0 give 她的动态(12).
            boolean showDynamic = SwitchHelper.INSTANCE.showUnreadMsg();
            String dynamicTip;
            if (showDynamic) {
                dynamicTip = "最新动态";
            } else {
                if (InitConfig.UI_TYPE == AppUiType.UI1) {
                    dynamicTip = 1 == info.getB() ? "他的动态" + "(" + info.getV1() + ")" : "她的动态(" + info.getV1() + ")";
                } else {
                    dynamicTip = "最新动态(" + info.getV1() + ")";
                }
            }
            tvDynamicTitle.setText(dynamicTip);
            LinearLayout rlContainer = activity.findViewById(R.id.dynamicPicContainer);
            // Thumbnails are built once: when the strip already has children the method returns
            // here, keeping the old tiles and listeners while the title above is still refreshed.
            if (rlContainer.getChildCount() > 0) {
                return;
            }
            rlContainer.removeAllViews();
            for (DynamicInfo s : list) {
                if (s != null) {
                    loadDynamicView(activity, rlContainer, s, margin, imageWidth, imageHeight, playSize);
                }
            }
            // Taps on the section or the strip open the viewed user's dynamic list.
            llDynamic.setOnClickListener(v -> jumpToDynamicPersonPage(info, userId));
            rlContainer.setOnClickListener(v -> jumpToDynamicPersonPage(info, userId));
        } else {
            llDynamic.setVisibility(View.GONE);
        }
    }

    public void dynamicViewOwn(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        List<DynamicInfo> list = info.getQ();
        LinearLayout llDynamic = activity.findViewById(R.id.personaDynamicContainer);
        LinearLayout llDynamicContainer = activity.findViewById(R.id.dynamicPicContainer);
        ImageView tvAdd = activity.findViewById(R.id.dynamicPicAdd);
        TextView tvDynamicTitle = activity.findViewById(R.id.personaDynamicTitle);
        FrameLayout flDynamicMy = activity.findViewById(R.id.personaDynamicMy);
        // The owner always sees the section and the add button, even with no dynamics.
        llDynamic.setVisibility(View.VISIBLE);
        tvAdd.setVisibility(View.VISIBLE);
        if (list != null && list.size() > 0) {
            // A non-empty list shows the getV1() count and rebuilds the strip on each call through
            // loadDynamicOwn; tapping the strip opens the own page with type 1, which logs no
            // event.
            String dynamicTip = "最新动态" + "(" + info.getV1() + ")";
            tvDynamicTitle.setText(dynamicTip);
            llDynamicContainer.setVisibility(View.VISIBLE);
            loadDynamicOwn(activity, list);
            llDynamicContainer.setOnClickListener(v -> jumpToDynamicMinePage(1));
        } else {
            tvDynamicTitle.setText("最新动态");
            llDynamicContainer.setVisibility(View.GONE);
        }
        // Section, header and add button open the own page with type 0, which logs the add event;
        // the section tap also logs its own event.
        llDynamic.setOnClickListener(v -> {
            jumpToDynamicMinePage(0);
            AppUtil.trackEvent(activity, "click_Moments_InPersonalHomepage");
        });
        flDynamicMy.setOnClickListener(v -> jumpToDynamicMinePage(0));
        tvAdd.setOnClickListener(v -> jumpToDynamicMinePage(0));
    }

    public void loadDynamicOwn(Activity activity, List<DynamicInfo> list) {
        LinearLayout rlContainer = activity.findViewById(R.id.dynamicPicContainer);
        // Unlike the visitor view, the strip is cleared and rebuilt every time; null entries are
        // skipped.
        rlContainer.removeAllViews();
        for (DynamicInfo s : list) {
            if (s != null) {
                loadDynamicView(activity, rlContainer, s, margin, imageWidth, imageHeight, playSize);
            }
        }
    }

    private void loadDynamicView(Activity activity, LinearLayout parent, DynamicInfo info, int margin, int imageWidth, int imageHeight, int playSize) {
        // Each tile is a FrameLayout of the given size with a right margin, holding a rounded
        // image and, when getType() is 3, a centred icon.
        FrameLayout frameLayout = new FrameLayout(activity);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        linearParams.rightMargin = margin;
        frameLayout.setLayoutParams(linearParams);
        parent.addView(frameLayout);

        // The inflated image is resized to the tile size before the picture loads into it.
        View imageView = activity.getLayoutInflater().inflate(R.layout.threexdjy_round_image_view, null, false);
        ImageView picImg = imageView.findViewById(R.id.roundImageView);
        ViewGroup.LayoutParams params = picImg.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        picImg.setLayoutParams(params);
        frameLayout.addView(imageView);
        String url = AppUtil.getUrlPath(activity, info.getContent());
        // AppUtils.getMyGender() of 1 loads through loadRoundIcon and other values through
        // loadRound, both with corner radius 5.
        if (AppUtils.getMyGender() == 1) {
            GlideUtilNew.loadRoundIcon(picImg, url, GlideEnum.ALL, 5);
        } else {
            GlideUtilNew.loadRound(picImg, url, GlideEnum.ALL, 5);
        }

        // getType() of 3 adds a playSize square icon at the centre, on top of the picture.
        if (info.getType() == 3) {
            ImageView play = new ImageView(activity);
            play.setImageResource(R.mipmap.threexdjy_video_pause_icon);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(playSize, playSize);
            layoutParams.gravity = Gravity.CENTER;
            play.setLayoutParams(layoutParams);
            frameLayout.addView(play);
        }
    }

    // ================== 相册信息 ==================

    public void loadAlbum(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        // isSelf 1 gives the owner album block; other values the visitor block.
        if (isSelf == 1) {
            // 自己
            albumViewOwn(activity, info);
        } else {
            // 别人
            albumView(activity, info, userId);
        }
    }

    public void albumView(Activity activity, PersonaRespond info, long userId) {
        if (activity == null || info == null) {
            return;
        }
        LinearLayout llDynamic = activity.findViewById(R.id.personaAlbumContainer);
        ImageView tvAdd = activity.findViewById(R.id.dynamicAlbumAdd);
        tvAdd.setVisibility(View.GONE);
        List<String> pictureList = info.getP();
        // The title counts all of getP(), including empty entries that loadAlbumView skips; UI1
        // starts with 他的 or 她的 by getB() being 1, other UI types use 个人相册, so three photos give
        // 个人相册(3).
        if (pictureList != null && pictureList.size() > 0) {
            llDynamic.setVisibility(View.VISIBLE);
            TextView textView = activity.findViewById(R.id.personaAlbumTitle);
            if (InitConfig.UI_TYPE == AppUiType.UI1) {
                if (1 == info.getB()) {
                    textView.setText("他的相册" + "(" + pictureList.size() + ")");
                } else {
                    textView.setText("她的相册" + "(" + pictureList.size() + ")");
                }
            } else {
                textView.setText("个人相册" + "(" + pictureList.size() + ")");
            }
            loadAlbumView(activity, pictureList);
            // Taps on the section or the strip open the viewed user's album page.
            llDynamic.setOnClickListener(v -> jumpToAlbumPage(userId));
            LinearLayout rlContainer = activity.findViewById(R.id.dynamicAlbumContainer);
            rlContainer.setOnClickListener(v -> jumpToAlbumPage(userId));
        } else {
            llDynamic.setVisibility(View.GONE);
        }
    }

    public void albumViewOwn(Activity activity, PersonaRespond info) {
        if (activity == null || info == null) {
            return;
        }
        List<String> pictureList = info.getP();
        LinearLayout llDynamic = activity.findViewById(R.id.personaAlbumContainer);
        ImageView tvAdd = activity.findViewById(R.id.dynamicAlbumAdd);
        LinearLayout rlContainer = activity.findViewById(R.id.dynamicAlbumContainer);
        TextView textView = activity.findViewById(R.id.personaAlbumTitle);
        // The owner always sees the section and the add button; an empty list hides only the
        // strip, and all three views open the owner's album page.
        llDynamic.setVisibility(View.VISIBLE);
        tvAdd.setVisibility(View.VISIBLE);
        if (pictureList != null && pictureList.size() > 0) {
            textView.setText("个人相册" + "(" + pictureList.size() + ")");
            rlContainer.setVisibility(View.VISIBLE);
            loadAlbumView(activity, pictureList);
        } else {
            textView.setText("个人相册");
            rlContainer.setVisibility(View.GONE);
        }
        llDynamic.setOnClickListener(v -> jumpToAlbumOwnPage());
        tvAdd.setOnClickListener(v -> jumpToAlbumOwnPage());
        rlContainer.setOnClickListener(v -> jumpToAlbumOwnPage());
    }

    public void loadAlbumView(Activity activity, List<String> list) {
        LinearLayout rlContainer = activity.findViewById(R.id.dynamicAlbumContainer);
        // The album strip is cleared and rebuilt on every load, so picture changes show up.
        rlContainer.removeAllViews();
        for (String s : list) {
            // Empty URLs are skipped, so there can be fewer tiles than list entries.
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            View imageView = activity.getLayoutInflater().inflate(R.layout.threexdjy_round_image_view, null, false);
            ImageView picImg = imageView.findViewById(R.id.roundImageView);
            String url = AppUtil.getUrlPath(activity, s);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
            linearParams.rightMargin = margin;
            imageView.setLayoutParams(linearParams);
            ViewGroup.LayoutParams params = picImg.getLayoutParams();
            params.width = imageWidth;
            params.height = imageHeight;
            picImg.setLayoutParams(params);
            rlContainer.addView(imageView);
            // Same gender split as the dynamic tiles, with corner radius 6.
            if (AppUtils.getMyGender() == 1) {
                GlideUtilNew.loadRoundIcon(picImg, url, GlideEnum.ALL, 6);
            } else {
                GlideUtilNew.loadRound(picImg, url, GlideEnum.ALL, 6);
            }
        }
    }

    // ================== 页面跳转 ==================

    public void jumpToDynamicMinePage(int type) {
        // Starts from the activity ZyBaseAgent returns, not from a caller's activity; type 0 logs
        // the add-moment event.
        AppUtils.startActivity(ZyBaseAgent.getActivity(), DynamicSelfPage.class, false);
        if (type == 0) {
            AppUtil.trackEvent(ZyBaseAgent.getActivity(), "click_AddMonmentBT_InMainStateHP");
        }
    }

    public void jumpToDynamicPersonPage(PersonaRespond info, long userId) {
        // The visitor dynamic page gets userId and getA() under the keys userId and nickName.
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("nickName", info.getA());
        AppUtils.startActivity(ZyBaseAgent.getActivity(), DynamicOtherPage.class, map, false);
    }

    // 跳转到别人相册页
    public void jumpToAlbumPage(long userId) {
        //用户影集
        Map map = new HashMap();
        // The album page gets the viewed id under the key userId.
        map.put("userId", userId);
        AppUtils.startActivity(ZyBaseAgent.getActivity(), AlbumActivity.class, map, false);
    }

    // 跳转到自己的相册页
    public void jumpToAlbumOwnPage() {
        // Opens from whatever activity ActivityUtils reports on top.
        MFGT.INSTANCE.gotoMyAlbumActivity(ActivityUtils.INSTANCE.getTopActivity());
    }

    // ================== 心语信息 ==================

    public void loadLoveSign(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        // isSelf 1 gives the editable owner view; other values the read-only view.
        if (isSelf == 1) {
            loveSignOwn(activity, info);
        } else {
            loveSign(activity, info);
        }
    }

    // 别人
    public void loveSign(Activity activity, PersonaRespond info) {
        if (activity == null || info == null) {
            return;
        }
        LinearLayout llLove = activity.findViewById(R.id.personaLoveLl);
        TextView tvLoveEdit = activity.findViewById(R.id.personaLoveEdit);
        TextView tvLoveTxt = activity.findViewById(R.id.personaLoveTxt);
        ImageView ivLoveTxtLeft = activity.findViewById(R.id.ivLoveTxtLeft);
        ImageView ivLoveTxtRight = activity.findViewById(R.id.ivLoveTxtRight);
        // The edit label is hidden and the background cleared first, so UI types without a
        // background case keep none from an earlier draw.
        tvLoveEdit.setVisibility(View.GONE);
        tvLoveTxt.setBackgroundDrawable(null);

        if (!TextUtils.isEmpty(info.getT1())) {
            llLove.setVisibility(View.VISIBLE);
            // UI6, UI17 and UI2 wrap the text in two single quotes on each side, so hi becomes
            // ''hi''; UI1 uses its own background and shows both quote images; other types show
            // the text as is.
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                case UI2:
                    tvLoveTxt.setBackgroundDrawable(AppUtils.getLocalDrawable(R.drawable.threexdjy_corner_bg_radius6_fffbf5ff));
                    tvLoveTxt.setText("''" + info.getT1() + "''");
                    break;
                case UI1:
                    tvLoveTxt.setBackgroundDrawable(AppUtils.getLocalDrawable(R.drawable.threexdjy_persona_shape_love_text_bg));
                    tvLoveTxt.setText(info.getT1());
                    ivLoveTxtRight.setVisibility(View.VISIBLE);
                    ivLoveTxtLeft.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvLoveTxt.setText(info.getT1());
                    break;
            }
        } else {
            // An empty getT1() hides the whole block.
            llLove.setVisibility(View.GONE);
        }
    }

    // 自己
    public void loveSignOwn(Activity activity, PersonaRespond info) {
        if (activity == null || info == null) {
            return;
        }
        LinearLayout llLove = activity.findViewById(R.id.personaLoveLl);
        TextView tvLoveEdit = activity.findViewById(R.id.personaLoveEdit);
        TextView tvLoveTxt = activity.findViewById(R.id.personaLoveTxt);
        // The owner always sees the block and the edit label; with text the label is blanked,
        // without it the text hides and the label shows the complete prompt.
        llLove.setVisibility(View.VISIBLE);
        tvLoveEdit.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(info.getT1())) {
            tvLoveTxt.setVisibility(View.VISIBLE);
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                case UI2:
                    tvLoveTxt.setText("''" + info.getT1() + "''");
                    break;
                default:
                    tvLoveTxt.setText(info.getT1());
                    break;
            }
            tvLoveEdit.setText("");
        } else {
            tvLoveTxt.setVisibility(View.GONE);
            tvLoveEdit.setText(activity.getString(R.string.personal_complete));
        }
        // Both the block and its frame open the editor with the current text.
        llLove.setOnClickListener(v -> jumpToSignLovePage(activity, info));
        FrameLayout flLove = activity.findViewById(R.id.personaLoveFl);
        flLove.setOnClickListener(v -> jumpToSignLovePage(activity, info));
    }

    public void jumpToSignLovePage(Activity activity, PersonaRespond info) {
        //心语页面
        String edit = "";
        // The editor always gets a string under editSign, an empty one when getT1() is empty.
        if (!TextUtils.isEmpty(info.getT1())) {
            edit = info.getT1();
        }
        Map map = new HashMap();
        map.put("editSign", edit);
        AppUtils.startActivity(activity, SignTrueLoveActivity.class, map, false);
    }

    // ================== 语音信息 ==================

    public void loadVoiceSign(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        LinearLayout llVoice = activity.findViewById(R.id.personVoceBg);
        LinearLayout llVoiceRecord = activity.findViewById(R.id.personRecordVoiceView);
        // An empty getVoiceSign() hides the player and, for isSelf 1 only, shows the record entry
        // that opens the recording page; otherwise the player shows and the record entry hides.
        if (TextUtils.isEmpty(info.getVoiceSign())) {
            llVoice.setVisibility(View.GONE);
            if (isSelf == 1) {
                //自己
                llVoiceRecord.setVisibility(View.VISIBLE);
                llVoiceRecord.setOnClickListener(view -> {
                    // 跳转录制语音签名页
                    AppUtils.startActivity(activity, SoundSignActivity.class, false);
                    AppUtil.trackEvent(activity, "click_RecordVoiceSignatureBT_InMainStateHP");
                });
            }
        } else {
            llVoice.setVisibility(View.VISIBLE);
            llVoiceRecord.setVisibility(View.GONE);
            playVoiceSign(activity, info);
        }
    }

    public void playVoiceSign(Activity activity, PersonaRespond activityRespond) {
        if (activity == null || activityRespond == null) {
            return;
        }
        LinearLayout llVoice = activity.findViewById(R.id.personVoceBg);
        int voiceTime = activityRespond.getVoiceTime();
        String voiceSign = activityRespond.getVoiceSign();
        ImageView pause = activity.findViewById(R.id.personaVoicePause);
        ImageView play = activity.findViewById(R.id.personaVoicePlay);
        TextView time = activity.findViewById(R.id.personaVoiceLength);
        // The duration is shown with two single quotes, so 12 becomes 12''; the player starts in
        // its paused look.
        time.setText(voiceTime + "''");
        play.setVisibility(View.GONE);
        pause.setVisibility(View.VISIBLE);
        // The handler captures this response's duration and URL; a later call binds a new handler
        // with the new values.
        llVoice.setOnClickListener(view -> {
            onPlayVoiceSignClick(play, activity, pause, time, voiceTime, voiceSign, view);
        });

        // getVoicePlay() of 1 starts playback at once in the default style and sets isPlay until
        // the completion callback clears it.
        if (activityRespond.getVoicePlay() == 1) {
            isPlay = true;
            play.setVisibility(View.VISIBLE);
            pause.setVisibility(View.GONE);
            EditInfoClickManager.playVoice(activity, time, voiceTime, play, pause, voiceSign, R.drawable.threexdjy_persona_voice_gif, () -> isPlay = false);
        }
    }

    private void onPlayVoiceSignClick(ImageView play, Activity activity, ImageView pause, TextView time, int voiceTime, String voiceSign, View view) {
        // Toggles on isPlay: false starts playback and sets it true, true stops it and sets it
        // false; the completion callback also sets it false so the next tap starts again.
        if (!isPlay) {
            isPlay = true;
            play.setVisibility(View.VISIBLE);
            Callback callback = () -> isPlay = false;
            switch (InitConfig.UI_TYPE) {
                // UI5 hides its play background and hands it to playVoice in place of the pause
                // view, with its own animation; other UI types hide the pause view.
                case UI5:
                    ImageView pauseBg = activity.findViewById(R.id.personaVoicePlayBg);
                    pauseBg.setVisibility(View.GONE);
                    pause.setVisibility(View.VISIBLE);
                    EditInfoClickManager.playVoice(activity, time, voiceTime, play, pauseBg, voiceSign, R.drawable.threexdjy_eview_voice_persona_play_gif, callback);
                    break;
                default:
                    pause.setVisibility(View.GONE);
                    EditInfoClickManager.playVoice(activity, time, voiceTime, play, pause, voiceSign, R.drawable.threexdjy_persona_voice_gif, callback);
                    break;
            }
            AppUtil.trackEvent(activity, "click_VoiceSignature_InPH");
        } else {
            // 停止播放
            isPlay = false;
            // Stopping returns the icons to the paused look; on UI5 the play background shows
            // again.
            play.setVisibility(View.GONE);
            pause.setVisibility(View.VISIBLE);
            AppUtil.trackEvent(activity, "click_VoiceSignature_InPH_stop");
            EditInfoClickManager.stopVoice(time, voiceTime, play);
            switch (InitConfig.UI_TYPE) {
                case UI5:
                    ImageView pauseBg = activity.findViewById(R.id.personaVoicePlayBg);
                    pauseBg.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
    // ================== 视频封面 ==================

    public void loadVideoCover(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        LinearLayout liPhoto = activity.findViewById(R.id.personVideoPhotoView);
        // The video cover entry shows only when isSelf is 1 and the cached mSex is 0.
        if (isSelf == 1 && CacheData.INSTANCE.getMSex() == 0) {
            liPhoto.setVisibility(View.VISIBLE);
            liPhoto.setOnClickListener(v -> {
                MFGT.INSTANCE.gotoVideoCoverAt(activity);
            });
        } else {
            liPhoto.setVisibility(View.GONE);
        }
    }
    // ================== 顶部 ==================

    public void updateTopViewAlpha(Activity activity, int alpha) {
        if (activity == null) {
            return;
        }
        // UI5 leaves its top bar alone and the method does nothing there.
        switch (InitConfig.UI_TYPE) {
            case UI5:
                break;
            default:
                // 首次或引用被回收时重新获取
                if (cachedPersonaTopView == null) {
                    cachedPersonaTopView = activity.findViewById(R.id.personaTopView);
                    cachedPersonaBack = activity.findViewById(R.id.personaBackImg);
                    cachedPersonaId = activity.findViewById(R.id.personaName);
                    cachedPersonaMore = activity.findViewById(R.id.personaMore);
                    cachedPersonaEdit = activity.findViewById(R.id.personaEdit);
                }

                // 确保必要引用存在
                if (cachedPersonaTopView == null || cachedPersonaBack == null || cachedPersonaId == null
                        || cachedPersonaMore == null || cachedPersonaEdit == null) {
                    // If any of the five views is missing from the layout the method returns
                    // without styling.
                    return;
                }
                // 当滑动超过 100 后，设置为纯白底
                // 当滑动小于等于100时，恢复透明样式
                int curTopStyle = 0;
                // The style flips at 100: alpha 150 gives the white bar with dark icons and the
                // name shown, alpha 100 or less the transparent style with light icons and the
                // name hidden.
                if (alpha > 100) {
                    curTopStyle = 1;
                }
                // Backgrounds are swapped only when the style changes, not on every scroll step,
                // because lastTopStyle holds the one last applied.
                if (lastTopStyle != curTopStyle) {
                    if (curTopStyle == 1) { // 滑动超过100，设置为纯白底
                        cachedPersonaTopView.setBackgroundResource(R.color.white);
                        cachedPersonaBack.setBackgroundResource(R.mipmap.threexdjy_black_back_icon);
                        cachedPersonaMore.setBackgroundResource(R.mipmap.threexdjy_persona_home_more_black);
                        cachedPersonaEdit.setBackgroundResource(R.mipmap.threexdjy_person_home_edit_black);
                        cachedPersonaId.setVisibility(View.VISIBLE);
                    } else { // 恢复透明样式
                        cachedPersonaTopView.setBackgroundResource(R.drawable.threexdjy_bg_personal_top);
                        cachedPersonaBack.setBackgroundResource(R.mipmap.threexdjy_persona_home_back);
                        cachedPersonaMore.setBackgroundResource(R.mipmap.threexdjy_persona_home_more);
                        cachedPersonaEdit.setBackgroundResource(R.mipmap.threexdjy_person_home_edit);
                        cachedPersonaId.setVisibility(View.GONE);
                    }
                }
                lastTopStyle = curTopStyle;

                // 根据滑动距离设置背景透明度
                if (cachedPersonaTopView.getBackground() != null) {
                    // The alpha goes onto whichever background is current, including one just
                    // assigned above; Drawable.setAlpha takes 0 to 255.
                    cachedPersonaTopView.getBackground().setAlpha(alpha);
                }
                break;
        }
    }

    public void loadTopView(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null) {
            return;
        }
        // info is read without a null check, so callers must pass a response.
        ImageView imgMore = activity.findViewById(R.id.personaMore);
        ImageView imgEdit = activity.findViewById(R.id.personaEdit);
        TextView tvName = activity.findViewById(R.id.personaName);
        tvName.setText(info.getA());

        // isSelf 1 shows the edit button, which opens the edit page with type 0; other values show
        // the more button.
        if (isSelf == 1) {
            //自己
            imgMore.setVisibility(View.GONE);
            imgEdit.setVisibility(View.VISIBLE);
            imgEdit.setOnClickListener(v -> {
                jumpToEditInfoPage(activity, 0);
            });
        } else {
            imgMore.setVisibility(View.VISIBLE);
            imgEdit.setVisibility(View.GONE);
            imgMore.setOnClickListener(v -> {
                // The event logged depends on getY() being 0 or not; the blacklist action itself
                // is left to PersonaHomeManager.
                if (info.getY() == 0) {
                    AppUtil.trackEvent(activity, "click_AddToBlacklist_InMsgPage");
                } else {
                    AppUtil.trackEvent(activity, "click_RemoveBlacklist_InPersonalHomepage");
                }
                // 加入/移除黑名单
                new PersonaHomeManager().addBlackList(activity, userId, info);
            });
        }
    }

    // ================== 标签 ==================

    public void loadLabelView(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null) {
            return;
        }
        // isSelf 1 fetches the owner's editable labels; other values draw read-only tags from the
        // response.
        if (isSelf == 1) {
            initLabelOwn(activity, info);
        } else {
            initLabel(activity, info);
        }
    }

    public void initLabel(Activity activity, PersonaRespond info) {
        if (activity == null) {
            return;
        }
        View ivCharacter = activity.findViewById(R.id.personaCharacterEdit);
        ivCharacter.setVisibility(View.GONE);
        // The interest edit view is hidden as well.
        View ivHobby = activity.findViewById(R.id.personaInterestEdit);
        ivHobby.setVisibility(View.GONE);

        TextView tvCharacter = activity.findViewById(R.id.tvCharacterTitle);
        // On UI1 the title starts with 他的 when getB() is 1 and 她的 otherwise; other UI types keep
        // the layout's title.
        final String character = AppUtils.getString(R.string.personal_interest_title);
        if (InitConfig.UI_TYPE == AppUiType.UI1) {
            if (1 == info.getB()) {
                tvCharacter.setText("他的" + character);
            } else {
                tvCharacter.setText("她的" + character);
            }
        }

        // getBase() must be present; its getF() feeds the character wall and its getG() the hobby
        // wall.
        EditUserBaseInfo baseInfo = info.getBase();

        final LinearLayout characterWall = activity.findViewById(R.id.personaCharacterParent);
        final FlexboxLayout characterRv = activity.findViewById(R.id.personaCharacterContainer);
        loadLabel(activity, baseInfo.getF(), characterRv, characterWall);

        final LinearLayout hobbyParent = activity.findViewById(R.id.personaHobbyParent);
        final FlexboxLayout hobbyRv = activity.findViewById(R.id.personaHobbyContainer);
        loadLabel(activity, baseInfo.getG(), hobbyRv, hobbyParent);
    }

    public void initLabelOwn(Activity activity, PersonaRespond info) {
        if (activity == null) {
            return;
        }
        TextView ivCharacter = activity.findViewById(R.id.personaCharacterEdit); // 编辑
        TextView ivHobby = activity.findViewById(R.id.personaInterestEdit); // 编辑
        // The edit labels show at once, but the walls are drawn only after the detail request
        // succeeds with an EditUserDetailInfo, whose lists supply the picker choices.
        ivCharacter.setVisibility(View.VISIBLE);
        ivHobby.setVisibility(View.VISIBLE);
        RequestManager.getEditDetailInfo(new EditUserDetailRequest(CacheData.INSTANCE.getMUserId()), null, new RequestBack() {

            @Override
            public void onSuccess(Object response, String msg, int msgCode, int requestCode) {
                super.onSuccess(response, msg, msgCode, requestCode);
                if (response instanceof EditUserDetailInfo) {
                    EditUserDetailInfo detailedInfo = (EditUserDetailInfo) response;
                    EditUserBaseInfo baseInfo = info.getBase();
                    // The views are looked up again inside the callback rather than captured from
                    // the outer scope.
                    final LinearLayout characterWall = activity.findViewById(R.id.personaCharacterParent);
                    TextView ivCharacter = activity.findViewById(R.id.personaCharacterEdit); // 编辑
                    final FlexboxLayout characterRv = activity.findViewById(R.id.personaCharacterContainer);
                    loadLabelOwn(activity, baseInfo.getF(), characterRv, characterWall, ivCharacter, detailedInfo, 0);

                    final LinearLayout hobbyParent = activity.findViewById(R.id.personaHobbyParent);
                    TextView ivHobby = activity.findViewById(R.id.personaInterestEdit); // 编辑
                    final FlexboxLayout hobbyRv = activity.findViewById(R.id.personaHobbyContainer);
                    // The character wall passes type 0 and the hobby wall type 1, which picks the
                    // choice list and save key in loadLabelOwn.
                    loadLabelOwn(activity, baseInfo.getG(), hobbyRv, hobbyParent, ivHobby, detailedInfo, 1);
                }
            }
        });
    }

    /**
     * 加载性格、兴趣标签
     *
     */
    public void loadLabel(Activity activity, String data, FlexboxLayout flexBoxLayout, LinearLayout characterWall) {
        // Old tags are removed first, so an empty string or a null activity leaves the wall hidden
        // and empty.
        flexBoxLayout.removeAllViews();
        if (activity == null || TextUtils.isEmpty(data)) {
            characterWall.setVisibility(View.GONE);
            return;
        }
        characterWall.setVisibility(View.VISIBLE);
        List<ColorData> colorData = colorList();
        List<String> list = new ArrayList<>();

        // Text without # is one tag; otherwise it is split on #, so a#b#c gives three tags.
        if (!data.contains("#")) {
            list.add(data);
        } else {
            String[] array = AppUtils.split(data, "#");
            if (array.length > 0) {
                list.addAll(Arrays.asList(array));
            }
        }
        if (list.size() > 0) {
            String colorStr1 = "";
            String colorStr2 = "";
            // Colours go by position: tags 1 to 3 use the first pair from colorList(), 4 to 6 the
            // second, 7 and later the third, while UI19 sets only the text colour from fixed
            // values; every case breaks in both arms, so none falls through.
            int index = 0;
            for (String s : list) {
                index++;
                switch (index) {
                    case 1:
                    case 2:
                    case 3:
                        if (InitConfig.UI_TYPE == AppUiType.UI19) {
                            colorStr2 = "#F0BB30";
                            break;
                        } else {
                            colorStr1 = colorData.get(0).getColor1();
                            colorStr2 = colorData.get(0).getColor2();
                            break;
                        }
                    case 4:
                    case 5:
                    case 6:
                        if (InitConfig.UI_TYPE == AppUiType.UI19) {
                            colorStr2 = "#CB5AFF";
                            break;
                        } else {
                            colorStr1 = colorData.get(1).getColor1();
                            colorStr2 = colorData.get(1).getColor2();
                            break;
                        }
                    default:
                        if (InitConfig.UI_TYPE == AppUiType.UI19) {
                            colorStr2 = "#FC4C5F";
                            break;
                        } else {
                            colorStr1 = colorData.get(2).getColor1();
                            colorStr2 = colorData.get(2).getColor2();
                            break;
                        }
                }
                View view = View.inflate(activity, R.layout.threexdjy_tag_view, null);
                TextView tv = view.findViewById(R.id.tagTv);
                tv.setText(s);
                // 按 UI 类型序号决定标签样式
                int uiTypeIndex = InitConfig.UI_TYPE.ordinal();
                switch (uiTypeIndex) {
                    case 16:
                        tv.setTextColor(Color.parseColor(colorStr2));
                        break;
                    case 18:
                        break;
                    default:
                        switch (uiTypeIndex) {
                            case 8:
                            case 19:
                            case 21:
                            case 22:
                                break;
                            default:
                                tv.setTextColor(Color.parseColor(colorStr2));
                                AppUtils.setCornerBg(tv, colorStr1, colorStr1, AppUtil.dip2px(activity, 48));
                                break;
                        }
                        break;
                }
                flexBoxLayout.addView(view);
            }
        }
    }

    public void loadLabelOwn(Activity activity, String data, FlexboxLayout flexBoxLayout,
                             LinearLayout characterWall, TextView editText,
                             EditUserDetailInfo detailedInfo, int type) {
        flexBoxLayout.removeAllViews();
        List<EditInfoOne> list;
        String title;
        String mKey;
        // type 1 uses the skill list with key m and title 兴趣标签; any other type uses the tag list
        // with key l and title 性格标签.
        if (type == 1) {
            list = detailedInfo.getSkillList();
            title = "兴趣标签";
            mKey = "m";
        } else {
            list = detailedInfo.getTagList();
            title = "性格标签";
            mKey = "l";
        }

        characterWall.setVisibility(View.VISIBLE);
        List<ColorData> colorData = colorList();
        List<String> list1 = new ArrayList<>();
        List<String> list2;

        // Empty or #-joined text is split and empty pieces dropped, other text is one tag; list2
        // is a separate copy of the result, given to the picker as the current selection.
        if (TextUtils.isEmpty(data) || data.contains("#")) {
            List arrayList = Arrays.asList(AppUtils.split(data, "#"));
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (!TextUtils.isEmpty((CharSequence) arrayList.get(i))) {
                        list1.add((String) arrayList.get(i));
                    }
                }
            }
            list2 = new ArrayList<>(list1);
        } else {
            list1.add(data);
            list2 = new ArrayList<>(list1);
        }

        // list3 holds every choice the picker offers, taken from the detail list.
        List<String> list3 = EditInfoManager.getAllTag(list);
        // With tags the edit label is blanked and the tags drawn; with none it shows the complete
        // prompt and the wall stays empty.
        if (list1.size() > 0) {
            String colorStr1 = "";
            String colorStr2 = "";
            editText.setText("");

            int index = 0;
            for (String s : list1) {
                index++;
                switch (index) {
                    case 1:
                    case 2:
                    case 3:
                        if (InitConfig.UI_TYPE == AppUiType.UI19) {
                            colorStr2 = "#F0BB30";
                            break;
                        } else {
                            colorStr1 = colorData.get(0).getColor1();
                            colorStr2 = colorData.get(0).getColor2();
                            break;
                        }
                    case 4:
                    case 5:
                    case 6:
                        if (InitConfig.UI_TYPE == AppUiType.UI19) {
                            colorStr2 = "#CB5AFF";
                            break;
                        } else {
                            colorStr1 = colorData.get(1).getColor1();
                            colorStr2 = colorData.get(1).getColor2();
                            break;
                        }
                    default:
                        if (InitConfig.UI_TYPE == AppUiType.UI19) {
                            colorStr2 = "#FC4C5F";
                            break;
                        } else {
                            colorStr1 = colorData.get(2).getColor1();
                            colorStr2 = colorData.get(2).getColor2();
                            break;
                        }
                }
                View view = View.inflate(activity, R.layout.threexdjy_tag_view, null);
                TextView tv = view.findViewById(R.id.tagTv);
                tv.setText(s);
                // 按 UI 类型序号决定标签样式
                int uiTypeIndex = InitConfig.UI_TYPE.ordinal();
                switch (uiTypeIndex) {
                    case 16:
                        tv.setTextColor(Color.parseColor(colorStr2));
                        break;
                    case 18:
                        break;
                    default:
                        switch (uiTypeIndex) {
                            case 8:
                            case 19:
                            case 21:
                            case 22:
                                break;
                            default:
                                tv.setTextColor(Color.parseColor(colorStr2));
                                AppUtils.setCornerBg(tv, colorStr1, colorStr1, AppUtil.dip2px(activity, 48));
                                break;
                        }
                        break;
                }
                flexBoxLayout.addView(view);
            }
        } else {
            editText.setText(activity.getString(R.string.personal_complete));
        }
        // The picker result str is compared with the data drawn: a different non-empty str is
        // mapped to ids and saved under mKey, an empty str saves an empty value, an unchanged str
        // saves nothing; the wall is then redrawn from str, which also binds a new listener with
        // str as its data.
        characterWall.setOnClickListener(view -> EditInfoClickManager.selectCharacter(activity, list3, list2, title, str -> {
            flexBoxLayout.removeAllViews();
            if (!TextUtils.isEmpty(str) && !str.equals(data)) {
                String result = EditInfoManager.getId(list, str);
                if (!TextUtils.isEmpty(result)) {
                    EditInfoManager.updateInfo(activity, mKey, result, -1);
                }
            }
            if (TextUtils.isEmpty(str)) {
                EditInfoManager.updateInfo(activity, mKey, "", -1);
            }
            loadLabelOwn(activity, str, flexBoxLayout, characterWall, editText, detailedInfo, type);
        }));
    }

    public List<ColorData> colorList() {
        // Returns three background and text colour pairs in a fresh random order on each call
        // through Collections.shuffle, so tag colours can change between draws.
        List<ColorData> list = new ArrayList<>();
        list.add(new ColorData("#FFF7E9", "#F0BB30"));
        list.add(new ColorData("#F6EDFE", "#AE69FC"));
        list.add(new ColorData("#FEEDED", "#FC4C5F"));
        Collections.shuffle(list);
        return list;
    }

    // ================== 主播模块 ==================

    public void loadLiveView(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        LinearLayout lvLive = activity.findViewById(R.id.personalLiveLl);

        TextView tvLevel = activity.findViewById(R.id.homepage_live_level_num);
        TextView tvLevelName = activity.findViewById(R.id.homepage_live_level_text);

        // The block hides whenever live is turned off in AppInit.
        if (!AppInit.isOpenLive()) {
            lvLive.setVisibility(View.GONE);
            return;
        }
        if (isSelf == 1) {
            //自己
            if (info.getX1() <= 0) {
                lvLive.setVisibility(View.GONE);
                return;
            }
            // On one's own profile the block needs getX1() above 0; it shows that number and N级主播,
            // so 3 gives 3级主播, hides the second label and opens getZ1() as a web page on tap.
            lvLive.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.homepage_live_level_text2).setVisibility(View.GONE);
            ImageView ivBg = activity.findViewById(R.id.homepage_live_level_bg);
            GlideUtilNew.load(ivBg, info.getY1());
            tvLevel.setText("" + info.getX1());
            tvLevelName.setText(info.getX1() + "级主播");
            lvLive.setOnClickListener(v -> {
                AppUtil.jumpToMyWebPage(activity, info.getZ1(), "", false);
            });
        } else {
            //别人
            if (info.getB() == 0 && info.getW1()) {
                // Other profiles show the block only when getB() is 0 and getW1() is true; a tap
                // opens the live page for userId with the argument 2.
                lvLive.setVisibility(View.VISIBLE);
                ImageView ivBg = activity.findViewById(R.id.homepage_live_level_bg);
                GlideUtilNew.load(ivBg, info.getY1());
                tvLevel.setText("" + info.getX1());
                tvLevelName.setText(info.getX1() + "级主播");
                lvLive.setOnClickListener(v -> {
                    MFGT.INSTANCE.gotoLiveActivity(activity, userId, 2);
                });
            } else {
                lvLive.setVisibility(View.GONE);
            }
        }
    }

    // ================== 勋章信息 ==================

    public void loadMedalView(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        FrameLayout flMedal = activity.findViewById(R.id.personalMedalBg);
        // On one's own profile the medal row is hidden entirely.
        if (CacheData.INSTANCE.getMUserId() == userId) {
            // 自己看自己，隐藏亲密度、守护、情侣
            flMedal.setVisibility(View.GONE);
            return;
        }
        String imageUrl = IMNAppUtil.getIntimacyIconUrl(info.getB4());
        // The row shows if any of these holds: a guard count above 0, a non-empty intimacy icon
        // URL, getA3() true or a non-empty getA4(); the couple image follows getA3(), and the icon
        // loaders only switch their icons on.
        if (info.getGuardNum() > 0 || !TextUtils.isEmpty(imageUrl) || info.getA3() || (info.getA4() != null && info.getA4().size() > 0)) {
            flMedal.setVisibility(View.VISIBLE);
            if (info.getA3()) {
                View mCoupleImg = activity.findViewById(R.id.personaCoupleImg);
                mCoupleImg.setVisibility(View.VISIBLE);
            } else {
                View mCoupleImg = activity.findViewById(R.id.personaCoupleImg);
                mCoupleImg.setVisibility(View.GONE);
            }
            loadMedalIconIntimacy(activity, info);
            loadMedalIconGuard(activity, info);
            loadLevelMedal(activity, info, userId, isSelf);
        } else {
            flMedal.setVisibility(View.GONE);
        }
    }

    // 情侣小屋
    public void loadCoupleHouse(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        LinearLayout parent = activity.findViewById(R.id.PerCoupleHouseBg);
        // 别人点击才有
        if (isSelf == 1) {
            // The house block shows only when isSelf is not 1, and a null getA2() hides it as
            // well.
            parent.setVisibility(View.GONE);
            return;
        }
        PersonaLoveHouse loveHouse = info.getA2();
        if (loveHouse == null) {
            parent.setVisibility(View.GONE);
            return;
        }
        parent.setVisibility(View.VISIBLE);
        // 房子动画
        View mCoupleHouse = activity.findViewById(R.id.perCoupleHouseImg);
        // A looping up-and-down animation starts on the house image each time this runs.
        AnimUtils.animUpDownLoop(mCoupleHouse, 0, 0);
        // 小屋名称
        TextView mCoupleName = activity.findViewById(R.id.perCoupleHouseName);
        if (mCoupleName != null && !TextUtils.isEmpty(loveHouse.getTitle())) {
            mCoupleName.setText(loveHouse.getTitle());
        }
        // Without an image URL the background loads the local placeholder drawable instead.
        if (!TextUtils.isEmpty(loveHouse.getImageUrl())) {
            GlideUtilNew.loadNoBg((ImageView) activity.findViewById(R.id.coupleBg), loveHouse.getImageUrl());
        } else {
            GlideUtilNew.load((ImageView) activity.findViewById(R.id.coupleBg), "", R.mipmap.threexdjy_bg_couple_personal);
        }
        // 房子图片
        if (!TextUtils.isEmpty(loveHouse.getSubtitle())) {
            GlideUtilNew.loadNoBg((ImageView) activity.findViewById(R.id.perCoupleHouseImg), loveHouse.getSubtitle());
        }
        // 情侣名字
        TextView mName = activity.findViewById(R.id.coupleName);
        if (!TextUtils.isEmpty(loveHouse.getTag())) {
            mName.setText(loveHouse.getTag());
        }
        AvatarDressView mLeftHead = activity.findViewById(R.id.coupleLeftHead);
        // The left avatar uses the viewed user's getL() and getB(), the right one the cached own
        // avatar and mSex; each is set only when its source text is non-empty.
        if (!TextUtils.isEmpty(loveHouse.getLinkUrl())) {
            String mAvatar = ChatResourceLoader.getIconCoverCircleSvga(loveHouse.getLinkUrl(), info.getB());
            mLeftHead.setAvatar(info.getL(), info.getB(), mAvatar, 0);
        }
        AvatarDressView mRightHead = activity.findViewById(R.id.coupleRightHead);
        if (!TextUtils.isEmpty(loveHouse.getDescription())) {
            String mAvatar = ChatResourceLoader.getIconCoverCircleSvga(loveHouse.getDescription(), CacheData.INSTANCE.getMSex());
            mRightHead.setAvatar(CacheData.INSTANCE.getMAvatar(), CacheData.INSTANCE.getMSex(), mAvatar, 0);
        }
    }

    /**
     * 自我介绍
     *
     */
    public void loadSelfIntroduce(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }
        LinearLayout llSelf = activity.findViewById(R.id.personaSelf_introdution);
        ImageView edit = activity.findViewById(R.id.personalSelfEdit);
        TextView tvText = activity.findViewById(R.id.personalSelfContent);
        ImageView ivImg = activity.findViewById(R.id.personalSelfImg);
        // Non-empty getIc() shows the text and the getIm() image, with corner radius 0 on UI6,
        // UI17 and UI11 and 6 elsewhere.
        if (!TextUtils.isEmpty(info.getIc())) {
            llSelf.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.VISIBLE);
            tvText.setText(info.getIc());
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                    GlideUtilNew.loadRound(ivImg, info.getIm(), GlideEnum.ALL, 0);
                    break;
                case UI11:
                    GlideUtilNew.loadRound(ivImg, info.getIm(), GlideEnum.ALL, 0);
                    break;
                default:
                    GlideUtilNew.loadRound(ivImg, info.getIm(), GlideEnum.ALL, 6);
                    break;
            }
            // Tapping the image opens the PictureSelector preview at index 0 with one LocalMedia
            // holding getIm(); exceptions are caught and printed so the tap does not end the page.
            ivImg.setOnClickListener((view) -> {
                ArrayList<LocalMedia> list = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                media.setPath(info.getIm());
                list.add(media);
                try {
                    PictureSelector.create(activity)
                            .openPreview()//跳转到预览模式
                            .setImageEngine(GlideEngine.Companion.createGlideEngine())//设置使用哪个加载引擎
                            .startActivityPreview(0, false, list);//设置开始的下标和是否是外部图片
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            if (isSelf == 1) {
                selfJump(activity, info);
            } else {
                edit.setVisibility(View.GONE);
            }
        } else {
            // Empty text hides the block for visitors; for isSelf 1 it is shown again so selfJump
            // can offer editing.
            llSelf.setVisibility(View.GONE);
            if (isSelf == 1) {
                llSelf.setVisibility(View.VISIBLE);
                selfJump(activity, info);
            }
        }
    }

    private void selfJump(Activity activity, PersonaRespond info) {
        // Does nothing once the page is finishing; otherwise shows the edit icon, hides the empty
        // content views and, on UI6 and UI17, the optional image container too.
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        activity.findViewById(R.id.personalSelfEdit).setVisibility(View.VISIBLE);
        TextView tvText = activity.findViewById(R.id.personalSelfContent);
        if (TextUtils.isEmpty(info.getIc())) {
            // 暂无个人介绍
            tvText.setVisibility(View.GONE);
            activity.findViewById(R.id.personalSelfImg).setVisibility(View.GONE);
            switch (InitConfig.UI_TYPE) {
                case UI6:
                case UI17:
                    View imgContaner = activity.findViewById(R.id.personalSelfImgContainer);
                    if (imgContaner != null) {
                        imgContaner.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
        activity.findViewById(R.id.personaSelf_introdution).setOnClickListener(view -> {
            // The editor opens only after introduceCheck reports success, with the current text
            // and image passed in.
            RequestManager.introduceCheck(new RequestBack() {
                @Override
                public void onSuccess(Object response, String msg, int msgCode, int requestCode) {
                    super.onSuccess(response, msg, msgCode, requestCode);
                    MFGT.INSTANCE.goToSelfIntroductionAt(activity, info.getIc(), info.getIm());
                }
            });
        });
    }

    /**
     * Fills the horizontal medal list from getA4() through ChatResourceLoader.getMedalList. The
     * first call with a non-empty list builds the RecyclerView's adapter and layout; later calls
     * pass the new list to the kept adapter without changing visibility.
     */
    public void loadLevelMedal(Activity activity, PersonaRespond info, long userId, int isSelf) {
        // When the adapter exists, the new medal list is handed to it.
        if (levelAdapter != null) {
            medalList = ChatResourceLoader.getMedalList(info.getA4());
            levelAdapter.setList(medalList);
            return;
        }
        RecyclerView mRv = activity.findViewById(R.id.perMedalRl);
        // With no adapter yet and no medals the list hides and no adapter is made, so a later
        // non-empty call still takes this setup path.
        if (info.getA4() == null || info.getA4().size() == 0) {
            mRv.setVisibility(View.GONE);
            return;
        }
        mRv.setVisibility(View.VISIBLE);
        medalList = ChatResourceLoader.getMedalList(info.getA4());
        levelAdapter = new LevelAdapter(medalList);
        mRv.setAdapter(levelAdapter);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(activity,  RecyclerView.HORIZONTAL, false));
        mRv.setHasFixedSize(true);
    }

    public void setPersonaRespond(PersonaRespond personaRespond) {
        this.personaRespond = personaRespond;
    }

    // ================== 视频提示 ==================

    public void showVideoTips(Activity activity, PersonaRespond info) {
        bottomManager.showVideoTips(activity, info);
    }

    // ================== 家族信息 ==================

    public void loadFamilyInfo(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }

        FamilyPersonalView mFamilyView = activity.findViewById(R.id.personalFamilyView);
        // The family view is optional in layouts; it receives getC4(), the id and whether isSelf
        // is 1.
        if (mFamilyView != null) {
            mFamilyView.updateDataView(info.getC4(), userId, (isSelf == 1));
        }
    }

    public void loadFamilyGiftWallInfo(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }

        // 加载礼物墙列表
        List<GiftWallInfoBean> giftWall = info.getU3();
        // The gift wall container is optional; without it the method returns.
        ConstraintLayout container = activity.findViewById(R.id.clGiftWallContainer);
        if (container == null) {
            return;
        }
        if (giftWall != null && !giftWall.isEmpty()) {
            RecyclerView mRv = activity.findViewById(R.id.rvGiftWall);
            // A new adapter with the current list is set on every call.
            mRv.setAdapter(new PersonaGiftWallAdapter(giftWall));

            ImageView ivMore = activity.findViewById(R.id.ivMore);
            String giftWallUrl = info.getU2();
            // The more button opens getU2() as a web page and does nothing when it is empty; the
            // URL is captured when the listener is bound.
            ivMore.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(giftWallUrl)) {
                    AppUtil.jumpToMyWebPage(activity, giftWallUrl, "", false);
                }
            });
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    // ================== 语聊房间信息 ==================

    public void loadChatRoomInfo(Activity activity, PersonaRespond info, long userId, int isSelf) {
        if (activity == null || info == null) {
            return;
        }

        ChatRoomPersonalView mChatRoomView = activity.findViewById(R.id.personalChatRoomView);

        View mLiveView = activity.findViewById(R.id.personalLiveLl);


        // 允许展示语聊房间信息
        if (mChatRoomView != null) {
            // The chat room view receives the room info, the id, whether isSelf is 1 and the live
            // block view from loadLiveView's area.
            mChatRoomView.updateDataView(info.getCurrentVoiceRoomInfo(), userId, (isSelf == 1), mLiveView);
        }
    }

    /**
     * Medal image adapter: each item is a URL string loaded without a placeholder background, and
     * empty strings load nothing.
     */
    public class LevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public LevelAdapter(List<String> data) {
            super(R.layout.threexdjy_item_level_medal, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (!TextUtils.isEmpty(item)) {
                ImageView mImg = helper.getView(R.id.levelMedalImg);
                GlideUtilNew.loadNoBg(mImg, item);
            }
        }
    }
}
