/*
 * Runs the chat page's gift dialog, from listing gifts to sending them and showing the results.
 * show() builds a bottom dialog, and initView() splits the gift list info into tabs: hot, new and
 * luxury gifts when each is non-empty, then a recent or backpack tab that is always present. These
 * tabs feed a paged adapter, and a tab-aware indicator keeps tabIndex, title colours and the
 * checked state in step with the pager. A send goes through sendGift(), which picks the quick gift
 * or the adapter's selection and routes backpack items to sendPackageGift() and others, after a
 * coin check, to sendGiftReport(). On success, updateView() plays the animation, updates intimacy
 * and the coin balance, and posts a custom IM message, and refreshGift() reloads the backpack. The
 * tab lists, balance, adapter and banners are shared fields, and cleanup() must run once the
 * dialog is gone to unregister from EventBus and release them.
 */
package zyxd.fish.imnewlib.gift;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.callenia.baselibrary.adapter.BannerAdapter;
import com.callenia.baselibrary.animation.gift.GiftAnimationQueue;
import com.callenia.baselibrary.animation.gift.GiftAnimationTask;
import com.callenia.baselibrary.animation.gift.GiftAnimationType;
import com.callenia.baselibrary.bean.ActivityGift;
import com.callenia.baselibrary.bean.Gift;
import com.callenia.baselibrary.bean.GiftListInfo;
import com.callenia.baselibrary.bean.GiftMsg;
import com.callenia.baselibrary.bean.Gold;
import com.callenia.baselibrary.bean.Msg;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.QuickTipsRequest;
import com.callenia.baselibrary.bean.SendGift;
import com.callenia.baselibrary.bean.banner;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.bean.usePackageItemData;
import com.callenia.baselibrary.bean.usePackageItemReq;
import com.callenia.baselibrary.bean.usePackageItemResult;
import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.callback.CallbackGift;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.callback.CallbackLong;
import com.callenia.baselibrary.dialog.CustomDialog;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.event.EventGiftInfo;
import com.callenia.baselibrary.helper.BusinessHelper;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.manager.VideoPlayManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ClickHelper;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.TUIToastUtil;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.http.RequestBack;
import com.callenia.baselibrary.utils.http.RequestManagerNew;
import com.callenia.baselibrary.view.BannerCustomGift;
import com.callenia.baselibrary.view.FixedTextureVideoView2;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qgame.animplayer.AnimView;
import com.to.aboomy.pager2banner.IndicatorView;
import com.daltavia.pins_account.helper.AppAccountHelper;
import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean;
import com.daltavia.pins_imbase.helper.IMSendMsgOfflineInfoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.bean.IMNCallModel;
import zyxd.fish.imnewlib.chatpage.IMNChatActivity;
import zyxd.fish.imnewlib.chatpage.IMNChatHelper;
import zyxd.fish.imnewlib.chatpage.IMSendChatEvent;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgCustomHelper;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.dialog.DialogRaiseIntimacy;
import zyxd.fish.imnewlib.util.GiftPlayCertificateHelper;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.IMNIndicatorView;

/**
 * One instance keeps the state of the dialog it last built in its fields. A second show() before
 * cleanup() reuses those fields, and initView clears the tab lists first.
 */
public class IMGiftAgent {

    private final String TAG = "礼物处理_";
    /**
     * Created per dialog in initView and recycled and nulled by cleanup(). Asynchronous callbacks
     * compare against this field to tell whether their dialog has since been replaced or torn
     * down.
     */
    private IMGiftAdapter imGiftAdapter;
    /**
     * Holds the tab callback, so this indicator is what keeps tabIndex in step with the pager
     * position. It stays attached to the banner even though it is made invisible.
     */
    private IMNIndicatorView indicator;
    /**
     * Notified after a successful send (code 0). Normal gifts pass the Gold result; backpack gifts
     * pass null plus the package id as a string. cleanup() clears it, so it must be set again
     * before each reuse.
     */
    public CallbackGift giftCallBack;

    /**
     * Optional. Without a helper, updateView fetches the chat page info over the network. Message
     * sending and intimacy updates fall back to IMNAppUtil.getDataHelper() only when the receiver
     * is the chat currently open (Constants.chatPageUserId).
     */
    public void setDataHelper(IMMsgDataHelper dataHelper) {
        this.dataHelper = dataHelper;
    }

    private IMMsgDataHelper dataHelper;

    /**
     * Views of the certificate card on the chat page. sendGiftReport looks up by id on the
     * activity any that are still null, fills them and draws chat_certificate to a bitmap.
     * cleanup() nulls them all.
     */
    public void setCertificateView(TextView textView1, TextView textView2, TextView textView3, TextView certificate_text4, ImageView certificate_img1, RelativeLayout chat_certificate) {
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.certificate_text4 = certificate_text4;
        this.certificate_img1 = certificate_img1;
        this.chat_certificate = chat_certificate;
    }

    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView certificate_text4;
    ImageView certificate_img1;
    RelativeLayout chat_certificate;
    private IMGiftBanner giftBanner;
    private String title;
    /**
     * One list per visible tab, in tab order. Its index matches the index in initView's local
     * titleTvList, so tabIndex and the title-click positions address both. refreshGift edits these
     * lists in place.
     */
    List<List<Gift>> totalGiftList = new ArrayList<>();
    /**
     * Output of IMGiftDataManager.init over totalGiftList, rebuilt whenever refreshGift changes
     * the tab lists.
     */
    List<Gift> giftDataList = new ArrayList<>();
    /**
     * Balance shown in giftCoinsNum. It is set from the gift list info when the dialog opens, from
     * a recharge event, and from the Gold result after a send. sendGift compares it with the price
     * parsed from the gift name.
     */
    private long totocoins = 0;
    /**
     * Kept as a field so the 800 ms throttle in sendGift spans every tap and quick send on this
     * agent.
     */
    private final ClickHelper clickHelper = new ClickHelper();
    private int checkTab;
    /**
     * Pager position of the first page of the tab last chosen through selectGiftTab. refreshGift
     * returns the pager to it after rebuilding the data.
     */
    private int tabStartPosition;
    /**
     * Tab of the current pager page, written by the indicator callback. sendGift asks the adapter
     * for this tab's selection and checks that the tab's list really holds it.
     */
    private int tabIndex;
    /**
     * Top banner items from the gift list info. addFirstBannerItem replaces the field with a
     * synchronized copy whose first entry may be a local item built for the selected gift.
     */
    private List<banner> bannerDataList;

    private BannerCustomGift topBanner;
    private BannerAdapter topBannerAdapter;
    private IndicatorView topBannerIndicatorView;
    private GiftPlayCertificateHelper certificateHelper;
    private VideoPlayManager giftGuidePlayManager;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * When set before show(), the dialog is built but never displayed: initView sends the matching
     * gift at once, and show() then calls cleanup(), which clears this field again.
     */
    public void setQuickGift(Gift quickGift) {
        this.quickGift = quickGift;
    }

    public Gift quickGift = null;

    public void setGiftCallBack(CallbackGift giftCallBack) {
        this.giftCallBack = giftCallBack;
    }

    /**
     * Assigned in initView and nulled by cleanup(). receiveRechargeCallback returns early while it
     * is null, so recharge events only reach an open dialog.
     */
    private TextView coinsTv = null;

    /**
     * EventBus calls this on the main thread, and only while the agent is registered, which lasts
     * from show() until cleanup().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRechargeCallback(EventGiftInfo event) {
        if (coinsTv == null) {
            return;
        }
        GiftListInfo info = event.getGiftInfo();
        if (info != null) {
            // Shows getA() of the new gift list info as the balance and stores it in totocoins, so
            // the affordability check in sendGift uses the recharged value.
            totocoins = info.getType();
            coinsTv.setText(String.valueOf(totocoins));
        }
    }

    private boolean giftDialogShowing = false;

    @SuppressLint("ClickableViewAccessibility")
    public void show(Activity context, GiftListInfo info, String chatUserId, String chatUserName, int friendly) {
        // A dead activity or missing info makes show() return before any global flag is set or any
        // EventBus registration happens, so no cleanup() is needed in that case.
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        if (info == null) {
            return;
        }
        // Both flags are set together; cleanup() resets the global one only when giftDialogShowing
        // shows that this agent set it.
        Constants.showGiftDialog = true;
        giftDialogShowing = true;
        // 只有礼物弹窗打开时才注册监听礼物信息
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Records the receiver id globally, converted to a long, before any view is built.
        CacheData3.INSTANCE.setReceiverGiftId(AppUtils.toLong(chatUserId));
        CustomDialog mDialog = new CustomDialog(context, R.layout.threexdjy_chat_page_gift_container_new, com.callenia.baselibrary.R.style.FullScreenDialogLight);

        mDialog.fromBottom();

        // initView runs before the visibility choices below. On the quick gift path it has already
        // started the send by the time it returns.
        initView(context, mDialog, info, chatUserId, chatUserName, friendly);
        View giftContent = mDialog.findViewById(R.id.chatPageGiftContent);

        // The guide video plays at most once. The watched flag is written as soon as playback
        // starts, so closing the dialog mid-video will not replay it. With no guide URL, or once
        // it has been watched, the gift content shows at once.
        String rechargeGuideVideo = SwitchHelper.INSTANCE.getGiftGuideBanner();
        boolean hasWatched = SpUtils2.INSTANCE.getBoolean(SpKey.KEY_GIFT_GUIDE_BANNER, false);
        // With a quick gift the guide video is skipped entirely, and the block after this decides
        // what happens.
        if (quickGift != null) {
        } else {
            if (TextUtils.isEmpty(rechargeGuideVideo) || hasWatched) {
                giftContent.setVisibility(View.VISIBLE);
            } else {
                giftContent.setVisibility(View.GONE);
                SpUtils2.INSTANCE.putBoolean(SpKey.KEY_GIFT_GUIDE_BANNER, true);
                FixedTextureVideoView2 giftGuideVideoView = mDialog.findViewById(R.id.rechargeGuideVideoView);
                giftGuidePlayManager = new VideoPlayManager();
                // Returning true consumes every touch on the video view while it plays.
                giftGuideVideoView.setOnTouchListener((v, event) -> true);
                // When the video completes, the content is revealed and the player released. The
                // null check covers the case where cleanup() has already destroyed the player.
                giftGuidePlayManager.playVideo(giftGuideVideoView, rechargeGuideVideo, () -> {
                    giftContent.setVisibility(View.VISIBLE);
                    giftGuideVideoView.setVisibility(View.GONE);
                    if (giftGuidePlayManager != null) {
                        giftGuidePlayManager.destroy();
                        giftGuidePlayManager = null;
                    }
                });
            }
        }
        // The dialog is never shown on this path, so its dismiss listener never runs; cleanup() is
        // called here instead to reset the flags, unregister from EventBus and clear quickGift.
        if (quickGift != null) {
            giftContent.setVisibility(View.GONE);
            cleanup();
            return;
        }

        // Only the normal, non-quick path reaches this point and displays the dialog.
        BusinessHelper.addPageDialog(mDialog, context);
        mDialog.show();
    }

    /**
     * Fills the dialog: builds the tab lists and the pager, and wires the send, recharge and tab
     * handlers. If a quick gift is set, it sends that gift immediately, and show() then releases
     * the dialog state without displaying it.
     */
    private void initView(Activity context, CustomDialog mDialog, GiftListInfo info, String chatUserId, String chatUserName, int friendly) {

        LinearLayout chatPageGiftTitleParent = (LinearLayout) mDialog.getView(R.id.chatPageGiftTitleParent);

        TextView chatPageGiftIntimacy = (TextView) mDialog.findViewById(R.id.chatPageGiftIntimacy); // 亲密度
        LinearLayout chatPageGiftBg = (LinearLayout) mDialog.findViewById(R.id.chatPageGiftBg);
        // These are reused fields, cleared so a second show() on the same agent starts with empty
        // tabs instead of appending to the old ones.
        totalGiftList.clear();
        giftDataList.clear();

        // The empty listeners make these views consume taps, so a tap on the title bar or
        // background does not reach chatPageGiftParent, whose click dismisses the dialog.
        chatPageGiftTitleParent.setOnClickListener((View view) -> {
        });
        chatPageGiftBg.setOnClickListener((View view) -> {
        });

        View chatPageGiftRaiseTips = mDialog.findViewById(R.id.chatPageGiftRaiseTips);
        // Closes the gift dialog first, which also runs cleanup() through the dismiss listener,
        // then opens the intimacy dialog with the same info. Any exception is printed and not
        // rethrown.
        chatPageGiftRaiseTips.setOnClickListener(view -> {
            try {
                mDialog.dismiss();
                new DialogRaiseIntimacy().show(context, info, chatUserId, chatUserName, friendly);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Titles of the visible tabs, in the same order as totalGiftList. A hidden tab is never
        // added, so its click handler's indexOf gives -1 and selectGiftTab ignores the tap.
        List<TextView> titleTvList = new ArrayList<>();
        giftBanner = (IMGiftBanner) mDialog.getView(R.id.chatPageGiftBanner);


        TextView chatPageGiftTitleHot = (TextView) mDialog.getView(R.id.chatPageGiftTitleHot); // 热门
        TextView chatPageGiftTitleClose = (TextView) mDialog.getView(R.id.chatPageGiftTitleClose); // 亲密
        TextView chatPageGiftTitleGuard = (TextView) mDialog.getView(R.id.chatPageGiftTitleGuard); // 守护
        RelativeLayout chatPageGiftTitleBackPageRe = (RelativeLayout) mDialog.getView(R.id.chatPageGiftTitleBackPageRe); // 背包
        TextView chatPageGiftTitleBackPage = (TextView) mDialog.getView(R.id.chatPageGiftTitleBackPage); // 背包
        TextView chatPageGiftTitleBackRed = (TextView) mDialog.getView(R.id.chatPageGiftTitleBackRed);

        // Each of the three optional tabs is added only when its list is non-empty, so indices
        // shift. For example, with no hot gifts the new-gifts tab becomes index 0 and the backpack
        // tab index 2.
        List<Gift> mtempHot = info.getHotGifts();
        if (mtempHot != null && mtempHot.size() > 0) {
            titleTvList.add(chatPageGiftTitleHot);
            totalGiftList.add(info.getHotGifts());
            chatPageGiftTitleHot.setVisibility(View.VISIBLE);
        } else {
            chatPageGiftTitleHot.setVisibility(View.GONE);
        }

        List<Gift> mtempIntimate = info.getNewGifts();
        if (mtempIntimate != null && mtempIntimate.size() > 0) {
            totalGiftList.add(mtempIntimate);
            titleTvList.add(chatPageGiftTitleClose);
            chatPageGiftTitleClose.setVisibility(View.VISIBLE);
        } else {
            chatPageGiftTitleClose.setVisibility(View.GONE);
        }

        List<Gift> mtempGuard = info.getLuxuryGifts();
        if (mtempGuard != null && mtempGuard.size() > 0) {
            totalGiftList.add(mtempGuard);
            titleTvList.add(chatPageGiftTitleGuard);
            chatPageGiftTitleGuard.setVisibility(View.VISIBLE);
        } else {
            chatPageGiftTitleGuard.setVisibility(View.GONE);
        }


        // The backpack tab is always visible and always takes the last index.
        chatPageGiftTitleBackPage.setVisibility(View.VISIBLE);
        titleTvList.add(chatPageGiftTitleBackPage);
        // Copied into a new list, so the placeholder below and later edits by refreshGift change
        // only this copy and not the list held by info.
        List<Gift> mtemBackPage = info.getRecentGifts() == null ? new ArrayList<>() : new ArrayList<>(info.getRecentGifts());
        if (mtemBackPage.size() > 0) {
            totalGiftList.add(mtemBackPage);
            chatPageGiftTitleBackPage.setVisibility(View.VISIBLE);
            // Any positive getPageIndex() value shows the red dot on the backpack title; zero or
            // less hides it.
            int recentCount = info.getPageIndex();
            if (recentCount > 0) {
                chatPageGiftTitleBackRed.setVisibility(View.VISIBLE);
            } else {
                chatPageGiftTitleBackRed.setVisibility(View.GONE);
            }
        } else {
            // An empty backpack still gets one placeholder from AppUtils.getNullGift(). This keeps
            // an entry in totalGiftList for the backpack title, so the two lists stay aligned.
            Gift temp = AppUtils.getNullGift();
            mtemBackPage.add(temp);
            totalGiftList.add(mtemBackPage);
            chatPageGiftTitleBackRed.setVisibility(View.GONE);
        }

        // 顶部banner数据
        bannerDataList = info.getBanners();
        // The adapter calls this with the selected gift. The intimacy line uses the gift's notice
        // if present; otherwise it uses the number after the colon in the name times 10. For
        // example, the name "1:52" shows 520℃. The top banner is then rebuilt around the gift.
        CallBackObj adapterCallback = new CallBackObj() {
            @Override
            public void onBack(Object obj) {
                if (obj == null) return;
                if (obj instanceof Gift) {
                    Gift gift = (Gift) obj;
                    if (!TextUtils.isEmpty(gift.getNotice())) {
                        chatPageGiftIntimacy.setText(gift.getNotice());
                    } else {
                        String badge = gift.getName();
                        // A name without exactly one colon, for example "5" or "1:2:3", leaves the
                        // previous intimacy text unchanged.
                        if (!TextUtils.isEmpty(badge) && badge.contains(":")) {
                            String[] two = badge.split(":");
                            if (two.length == 2) {
                                chatPageGiftIntimacy.setText("亲密度+" + (AppUtils.toLong(two[1]) * 10) + "℃");
                            }
                        }
                    }
                    addFirstBannerItem(mDialog, gift);
                }
            }
        };

        // The same value 8 is given to the data manager and to the adapter. They must agree,
        // because tab and page lookups go through IMGiftDataManager while the pager shows the
        // adapter's items.
        giftDataList = IMGiftDataManager.init(totalGiftList, 8);
        imGiftAdapter = new IMGiftAdapter(context, giftDataList, 8, adapterCallback);

        // Runs when the indicator reports a pager position. IMGiftDataManager maps the global
        // position to a tab and to a page within that tab, and the indicator is re-sized only on a
        // tab's first or last page. For example, if tab 0 has 2 pages and position 2 maps to tab 1
        // page 0, the indicator is reset to tab 1's page count.
        CallbackInt callbackTab = position -> {
            if (position < 0 || position >= IMGiftDataManager.getTotalPage()) {
                return;
            }
            if (giftBanner == null || imGiftAdapter == null) return;
            tabIndex = IMGiftDataManager.getCurrentTab(position);

            // 第一页和最后一页的问题
            int realPos = IMGiftDataManager.getPagePosition(position);
            int totalPagePerTab = IMGiftDataManager.getTabPageCount(tabIndex);
            if (realPos == 0 || realPos == totalPagePerTab - 1) {
                giftBanner.resetIndicator(totalPagePerTab);
            }

            // Index 1 shows the raise-intimacy tip. That index is the new-gifts tab only when the
            // hot tab is present, since hidden tabs shift the indices.
            if (tabIndex == 1) {
                chatPageGiftRaiseTips.setVisibility(View.VISIBLE);
            } else {
                chatPageGiftRaiseTips.setVisibility(View.GONE);
            }

            // Title colours and the adapter's checked state follow the page whether it was reached
            // by swiping or by tapping a title.
            updateTitle(titleTvList, tabIndex);
            imGiftAdapter.updateCheck(position);
        };
        CallbackInt callbackContent = new CallbackInt() {
            @Override
            public void onBack(int indexContent) {

            }
        };

        indicator = new IMNIndicatorView(context, callbackTab);
        IMGiftBannerIndicator indicatorContent = new IMGiftBannerIndicator(context, callbackContent);
        indicator.setIndicatorColor(Color.parseColor("#666666"));
        indicator.setIndicatorSelectorColor(Color.parseColor("#cccccc"));
        indicator.setIndicatorSpacing(6.0f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = AppUtils.dip2px(16.0f);
        indicator.setParams(params);
        giftBanner.setIndicator(indicator);
        giftBanner.setGiftIndicator(indicatorContent);
        giftBanner.setAutoPlay(false);
        giftBanner.setAdapter(imGiftAdapter);
        indicator.setVisibility(View.INVISIBLE);
        // Assigning coinsTv here is what lets receiveRechargeCallback update this dialog.
        coinsTv = (TextView) mDialog.getView(R.id.giftCoinsNum);
        totocoins = info.getType();
        coinsTv.setText(String.valueOf(totocoins));

        // setViewClickableTime blocks the button for 1000 ms against double taps. rechargeCoins
        // only passes 10 and a label to IMNChatHelper.sendTrack.
        LinearLayout rechargeGift = (LinearLayout) mDialog.getView(R.id.rechargeGift);
        rechargeGift.setOnClickListener((View view) -> {
            AppUtils.setViewClickableTime(rechargeGift, 1000);
            rechargeCoins();
        });
        // Quick gift path: the send happens at once with the freshly built adapter. show() then
        // skips displaying the dialog and calls cleanup().
        if (quickGift != null) {
            sendGift(context, mDialog, imGiftAdapter, totocoins, chatUserId, chatUserName, friendly, info);
        }
        Button send = (Button) mDialog.getView(R.id.giftSend);
        // The lambda reads the totocoins field when tapped, so a balance updated later by
        // parseGiftData or a recharge is used.
        send.setOnClickListener((View view) -> sendGift(context, mDialog, imGiftAdapter, totocoins, chatUserId, chatUserName, friendly, info));
        // Tapping the outer parent dismisses the dialog, which closes the chat keyboard and runs
        // cleanup() through the listener below.
        mDialog.getView(R.id.chatPageGiftParent).setOnClickListener((View view) -> mDialog.dismiss());

        LinearLayout chatPageGiftBgView = (LinearLayout) mDialog.getView(R.id.chatPageGiftBg);
        // Apart from UI11, the background drawable gets alpha 230 of 255, about 90% opaque.
        if (ConfigValue.UI_TYPE != AppUiType.UI11) {
            chatPageGiftBgView.getBackground().setAlpha(230);
        }
        // 热门
        chatPageGiftTitleHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = titleTvList.indexOf(chatPageGiftTitleHot);
                selectGiftTab(titleTvList, position);
            }
        });
        // 亲密
        chatPageGiftTitleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = titleTvList.indexOf(chatPageGiftTitleClose);
                selectGiftTab(titleTvList, position);
            }
        });
        // 守护
        chatPageGiftTitleGuard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = titleTvList.indexOf(chatPageGiftTitleGuard);
                selectGiftTab(titleTvList, position);
            }
        });
        // 背包
        chatPageGiftTitleBackPageRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The backpack row's parent is the click target, but the index is looked up by the
                // title text view, because that is what titleTvList holds.
                int position = titleTvList.indexOf(chatPageGiftTitleBackPage);
                selectGiftTab(titleTvList, position);
            }
        });
        // Every dismissal ends in cleanup(). The emoji panel and keyboard of a live chat page are
        // closed first.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                IMNChatHelper chatHelper = IMNAppUtil.getChatHelper();
                if (chatHelper != null) {
                    IMNChatActivity iMChatPage = IMNAppUtil.getChatPage();
                    if (!AppUtils.isPageFinish(iMChatPage)) {
                        Log.e("过期时间", "弹窗消失2");
                        chatHelper.closeEmoJiSoftKeyBord(iMChatPage);
                    }

                }
                cleanup();
            }
        });

        // Starts on the first visible tab, which also sets tabStartPosition and moves the pager
        // there.
        selectGiftTab(titleTvList, 0);


        // The adapter reports a gift id, and refreshGift then decides whether to reload the list
        // from the server.
        imGiftAdapter.setUpdateCallback(new CallbackLong() {
            @Override
            public void onBack(long updateId) {
                refreshGift(chatUserId, updateId);
            }
        });
    }

    /**
     * i indexes both titleTvList and the data manager's tabs, relying on the shared order built in
     * initView. Every bound is checked before any view changes, so a bad index or a tab with no
     * pages leaves the current selection as it is. The pager scrolls with animation.
     */
    private void selectGiftTab(List<TextView> titleTvList, int i) {
        if (titleTvList == null) return;
        if (i < 0 || i >= titleTvList.size()) return;
        if (giftBanner == null || giftBanner.getViewPager2() == null || imGiftAdapter == null) return;
        int totalPagePerTab = IMGiftDataManager.getTabPageCount(i);
        int startPosition = IMGiftDataManager.getTabStartPosition(i);
        if (totalPagePerTab <= 0 || startPosition < 0 || startPosition >= IMGiftDataManager.getTotalPage()) return;
        updateTitle(titleTvList, i);
        giftBanner.resetIndicator(totalPagePerTab);
        tabStartPosition = startPosition;
        imGiftAdapter.setClickTabPosition(tabStartPosition);
        giftBanner.getViewPager2().setCurrentItem(tabStartPosition, true);
    }

    /**
     * 加载顶部banner
     */
    private void loadTopBanner(CustomDialog mDialog, List<banner> bannerDataList) {
        // Called from updateTopBanner when no banner adapter or view exists yet. An empty list
        // hides the area with INVISIBLE, which keeps its space in the layout.
        View chatPageGiftTopParent = mDialog.getView(R.id.chatPageGiftTopParent);
        if (bannerDataList == null || bannerDataList.size() == 0) {
            chatPageGiftTopParent.setVisibility(View.INVISIBLE);
        } else {
            chatPageGiftTopParent.setVisibility(View.VISIBLE);
            topBanner = (BannerCustomGift) mDialog.getView(R.id.chatPageGiftTopBanner);
            topBanner.setVisibility(View.VISIBLE);
            topBannerAdapter = new BannerAdapter(bannerDataList, R.layout.threexdjy_banner_layout_gift_top, R.id.bannerIcon, R.id.bannerParent);
            // The indicator is created with the application context rather than the dialog's
            // activity.
            topBannerIndicatorView = new IndicatorView(KBaseAgent.Companion.getApplication().getApplicationContext());
            topBannerIndicatorView.setIndicatorColor(Color.parseColor("#B9B9B9"));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = AppUtils.dip2px(4.0f);

            topBannerIndicatorView.setParams(params);
            topBannerIndicatorView.setIndicatorSelectorColor(Color.parseColor("#FFFFFF"));

            topBanner.setIndicator(topBannerIndicatorView);
            topBanner.setAutoPlay(true);
            // Auto-turning is on, with a 3000 ms interval between pages.
            topBanner.setAutoTurningTime(3000);
            topBanner.setEnabled(false);
            topBanner.setAdapter(topBannerAdapter);
        }
    }

    /**
     * Lazily creates an empty synchronized list, so addFirstBannerItem always has an object to
     * lock while copying.
     */
    private List<banner> getSafeBannerList() {
        if (bannerDataList == null) {
            bannerDataList = Collections.synchronizedList(new ArrayList<>());
        }
        return bannerDataList;
    }

    /**
     * Keeps at most one local entry, at index 0. A previous local item (getLocalExtraData() true)
     * is dropped, and a new one is built from the gift's subtitle and badge when the subtitle is
     * non-empty. For example, server banners [A, B] with subtitle S become [S, A, B], and a later
     * gift with no subtitle gives [A, B] again.
     */
    private void addFirstBannerItem(CustomDialog mDialog, Gift gift) {
        String str = gift.getSubtitle();
        String url = gift.getBadge();
        List<banner> currentBannerList = getSafeBannerList();
        List<banner> list;
        synchronized (currentBannerList) {
            list = new ArrayList<>(currentBannerList);
        }
        if (!list.isEmpty()) {
            banner t = list.get(0);
            if (t != null && t.getLocalExtraData()) {
                list.remove(0);
            }
        }
        if (!TextUtils.isEmpty(str)) {
            banner firstBannerModel = new banner(str, url, "", "", 0, 0, null, 0, true);
            list.add(0, firstBannerModel);
        }
        // The field is replaced by a new synchronized copy rather than edited, and the view
        // receives the plain list.
        bannerDataList = Collections.synchronizedList(new ArrayList<>(list));
        updateTopBanner(mDialog, list);
    }

    /**
     * An empty list hides the area and stops turning. Otherwise the existing adapter takes a
     * snapshot of the list, and the pager is reset to item 0 after layout through post().
     */
    private void updateTopBanner(CustomDialog mDialog, List<banner> list) {
        View chatPageGiftTopParent = mDialog.getView(R.id.chatPageGiftTopParent);
        if (list == null || list.isEmpty()) {
            chatPageGiftTopParent.setVisibility(View.INVISIBLE);
            if (topBanner != null) {
                topBanner.stopTurning();
                topBanner.setVisibility(View.GONE);
            }
            return;
        }
        chatPageGiftTopParent.setVisibility(View.VISIBLE);
        if (topBannerAdapter == null || topBanner == null) {
            // No banner built yet: build it now from a copy of the list.
            loadTopBanner(mDialog, new ArrayList<>(list));
            return;
        }
        topBanner.setVisibility(View.VISIBLE);
        topBannerAdapter.submitListSnapshot(list);
        ViewPager2 viewPager2 = topBanner.getViewPager2();
        if (viewPager2 == null) return;
        // The checks inside the posted block drop the reset if cleanup() ran, or the pager was
        // replaced, between posting and running.
        viewPager2.post(() -> {
            if (topBanner == null || topBannerAdapter == null) return;
            if (topBanner.getViewPager2() != viewPager2) return;
            if (topBannerAdapter.getItemCount() <= 0) return;
            viewPager2.setCurrentItem(0, false);
            if (topBannerIndicatorView != null) {
                topBannerIndicatorView.onPageSelected(0);
            }
            topBanner.startTurning();
        });
    }

    /**
     * 显示选中礼物的描述
     */
    private void showGiftDesc(CustomDialog mDialog, List<banner> list, Gift item) {
        String str = item.getSubtitle();
        String url = item.getBadge();
        ImageView descView = (ImageView) mDialog.getView(R.id.chatPageGiftTopDesc);
        View chatPageGiftTopParent = mDialog.getView(R.id.chatPageGiftTopParent);
        View chatPageGiftTopBanner = mDialog.getView(R.id.chatPageGiftTopBanner);
        // Without a subtitle, the banner area is visible only if there are banners to show.
        if (TextUtils.isEmpty(str)) {
            descView.setVisibility(View.GONE);
            if (list == null || list.size() == 0) {
                chatPageGiftTopParent.setVisibility(View.INVISIBLE);
                chatPageGiftTopBanner.setVisibility(View.GONE);
            } else {
                chatPageGiftTopParent.setVisibility(View.VISIBLE);
                chatPageGiftTopBanner.setVisibility(View.VISIBLE);
            }
        } else {
            // A subtitle replaces the banner with one image loaded from it. A badge, if present,
            // makes that image open a web page.
            chatPageGiftTopBanner.setVisibility(View.GONE);
            descView.setVisibility(View.VISIBLE);
            GlideUtilNew.load(descView, str);
            chatPageGiftTopParent.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            descView.setOnClickListener(view -> {
                FragmentActivity activity = ZyBaseAgent.getActivity();
                // The page opens on whatever activity ZyBaseAgent reports at tap time, and nothing
                // happens if that activity has finished.
                if (AppUtils.isPageFinish(activity)) return;
                AppUtils.jumpToMyWebPage(activity, url, "", false);
            });
        }
    }

    /**
     * Returns at once when the user id is empty or updateId is 0. It also returns when any tab
     * holds a gift of that type with count 0, so no request is made for those. Otherwise it
     * reloads the gift list and keeps the last recent gift whose type equals updateId.
     */
    final void refreshGift(String chatUserId, long updateId) {
        if (TextUtils.isEmpty(chatUserId) || updateId == 0) {
            return;
        }
        if (totalGiftList != null && totalGiftList.size() > 0) {
            for (List<Gift> list : totalGiftList) {
                if (list == null || list.size() <= 0) continue;
                for (Gift item : list) {
                    if (item == null) continue;
                    if (item.getType() == updateId && item.getCount() == 0) {
                        return;
                    }
                }
            }
        }
        RequestManagerNew.requestGiftListNew(AppUtils.toLong(chatUserId), null, 0, new RequestBack() {
            @Override
            public void onSuccess(Object obj, String msg, int code, int flag) {
                super.onSuccess(obj, msg, code, flag);
                if (!(obj instanceof GiftListInfo)) return;
                GiftListInfo info = (GiftListInfo) obj;
                List<Gift> mtemBackPage = info.getRecentGifts();
                Gift luckGift = null;
                if (mtemBackPage != null && mtemBackPage.size() > 0) {
                    for (Gift g : mtemBackPage) {
                        if (g.getType() == updateId) {
                            luckGift = g;
                        }
                    }
                }
                Gift updateGift = luckGift;
                // The banner and adapter are captured now, so the queued edit can tell whether the
                // dialog it was meant for still exists.
                IMGiftBanner currentBanner = giftBanner;
                IMGiftAdapter currentAdapter = imGiftAdapter;
                if (currentBanner == null || currentBanner.getViewPager2() == null || currentAdapter == null || indicator == null) return;
                // The edit runs through the banner's adapter-update queue. In each tab, the first
                // item with that type and a non-zero count is replaced by the fresh copy, or
                // removed if the server no longer lists it. A list emptied this way gets a
                // placeholder, so its tab remains. For example, a backpack [X of type 5] with type
                // 5 gone becomes [placeholder].
                currentBanner.submitAdapterUpdate(() -> {
                    if (giftBanner != currentBanner || imGiftAdapter != currentAdapter) return;
                    if (totalGiftList == null || indicator == null) return;
                    for (List<Gift> l : totalGiftList) {
                        if (l == null || l.isEmpty()) continue;
                        for (int index = 0; index < l.size(); index++) {
                            Gift t = l.get(index);
                            if (t == null) continue;
                            if (t.getCount() != 0 && t.getType() == updateId) {
                                if (updateGift != null) {
                                    currentAdapter.setUpdateGift(updateGift);
                                    l.set(index, updateGift);
                                } else {
                                    currentAdapter.setDelete(true);
                                    l.remove(index);
                                    if (l.isEmpty()) {
                                        l.add(AppUtils.getNullGift());
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // Paging is rebuilt from the edited lists. tabIndex is clamped into range, so
                    // tabIndex 3 with 3 tabs becomes 2.
                    giftDataList = IMGiftDataManager.init(totalGiftList, 8);
                    currentAdapter.setClickTabPosition(tabStartPosition);
                    currentAdapter.notifyDataSetChanged();
                    int safeTabIndex = Math.max(0, Math.min(tabIndex, totalGiftList.size() - 1));
                    int totalPage = IMGiftDataManager.getTabPageCount(safeTabIndex);
                    currentBanner.resetIndicator(totalPage);
                    indicator.setVisibility(View.INVISIBLE);
                    // The target page is clamped to the new item count and applied after layout
                    // without animation. The repeated checks skip it if the dialog changed
                    // meanwhile.
                    int safeStartPosition = IMGiftBanner.clampPosition(tabStartPosition, currentAdapter.getItemCount());
                    ViewPager2 viewPager2 = currentBanner.getViewPager2();
                    if (viewPager2 == null) return;
                    viewPager2.post(() -> {
                        if (giftBanner != currentBanner || imGiftAdapter != currentAdapter) return;
                        if (currentBanner.getViewPager2() != viewPager2) return;
                        if (currentAdapter.getItemCount() <= 0) return;
                        viewPager2.setCurrentItem(safeStartPosition, false);
                    });
                });
            }
        });
    }

    /**
     * Every title is recoloured, and only the one at position gets the highlight. UI11 uses its
     * own pair; "#FFFFF848" and "#99FFFFFF" are ARGB strings with alpha first.
     */
    private void updateTitle(List<TextView> titleTvList, int position) {
        for (int i = 0; i < titleTvList.size(); i++) {
            TextView tv = titleTvList.get(i);
            String selectColorStr = "";
            String unSelectColorStr = "";
            if (ConfigValue.UI_TYPE == AppUiType.UI11) {
                selectColorStr = "#FFFFF848";
                unSelectColorStr = "#99FFFFFF";
            } else {
                selectColorStr = "#F6CA33";
                unSelectColorStr = "#ffc2c2c2";
            }
            if (i == position) {
                tv.setTextColor(Color.parseColor(selectColorStr));
            } else {
                tv.setTextColor(Color.parseColor(unSelectColorStr));
            }
        }
    }

    /**
     * Used for the recharge button, for a local shortage of coins, and for server code 5. It only
     * builds a helper and passes 10 to sendTrack.
     */
    private void rechargeCoins() {
        IMNChatHelper helper = new IMNChatHelper();
        helper.sendTrack(10, "发送礼物");
    }


    /**
     * Matches by image URL across the hot, new, luxury and recent lists, in that order. The first
     * match wins and also replaces the field this.quickGift, so the send uses the server's copy.
     * The comparison reads the field, which the caller also passes in. Returns null when nothing
     * matches or every list is empty.
     */
    private Gift checkQuickGift(GiftListInfo info, Gift quickGift) {
        List<Gift> temp = new ArrayList<>();
        if (info.getHotGifts() != null && info.getHotGifts().size() > 0) {
            temp.addAll(info.getHotGifts());
        }
        if (info.getNewGifts() != null && info.getNewGifts().size() > 0) {
            temp.addAll(info.getNewGifts());
        }
        if (info.getLuxuryGifts() != null && info.getLuxuryGifts().size() > 0) {
            temp.addAll(info.getLuxuryGifts());
        }
        if (info.getRecentGifts() != null && info.getRecentGifts().size() > 0) {
            temp.addAll(info.getRecentGifts());
        }
        Gift result = null;
        if (temp.size() > 0) {
            for (Gift g : temp) {
                if (g == null) continue;
                if (TextUtils.equals(g.getImageUrl(), this.quickGift.getImageUrl())) {
                    result = g;
                    this.quickGift = result;
                    break;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * 发送礼物播放
     */
    private void sendGift(Activity activity, CustomDialog mDialog, IMGiftAdapter giftAdapter, long totocoins, String chatUserId, String chatUserName, int friendly, GiftListInfo info) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (mDialog == null || giftAdapter == null || info == null) {
            return;
        }
        // Taps are throttled through the shared ClickHelper with an 800 ms window, after the
        // dialog and activity checks.
        if (clickHelper.forbidClick(800L)) {
            return;
        }

        Gift sendGift = null;
        // Quick path: if the gift is not in the current lists, nothing is sent. Instead a live
        // chat page is asked to open the full gift dialog, with Constants.chatPageOpenGift set.
        if (quickGift != null) {
            Gift temp = checkQuickGift(info, quickGift);
            if (temp == null) {
                IMNChatActivity chatPage = IMNAppUtil.getChatPage();
                if (!AppUtils.isPageFinish(chatPage)) {
                    Constants.chatPageOpenGift = true;
                    chatPage.showGiftDialog();
                }
                return;
            } else {
                sendGift = temp;
            }
        } else {
            // The adapter's selection counts only if the current tab's list contains it, so a
            // selection left over from another tab is rejected.
            sendGift = giftAdapter.getSendGift(tabIndex);
            if (tabIndex >= 0 && tabIndex < this.totalGiftList.size()) {
                boolean isContain = this.totalGiftList.get(tabIndex) != null && this.totalGiftList.get(tabIndex).contains(sendGift);
                if (!isContain) {
                    sendGift = null;
                }
            } else {
                sendGift = null;
            }
        }

        if (sendGift == null) {
            TUIToastUtil.toastShortCenterMessage("请选择礼物");
            return;
        }
        int count = sendGift.getCount();//背包礼物处理
        // Backpack items skip the coin check. A receiver id of 0 or less aborts with a toast.
        if (count == 1) {
            long userId = AppUtils.toLong(chatUserId);
            if (userId <= 0) {
                ToastUtil.showToast("收礼用户信息异常");
                return;
            }
            // This loop only checks that some tab holds any item with a non-zero count. It does
            // not look at the chosen gift, and the break leaves only the inner loop.
            boolean isSelctGift = false;
            if (totalGiftList != null && totalGiftList.size() > 0) {
                for (List<Gift> list : totalGiftList) {
                    if (list == null || list.size() <= 0) continue;
                    for (Gift item : list) {
                        if (item == null || item.getCount() == 0) continue;
                        isSelctGift = true;
                        break;
                    }
                }
            }
            if (!isSelctGift) {
                ToastUtil.showToast("请选择礼物");
                return;
            }
            sendPackageGift(activity, mDialog, sendGift, chatUserId, chatUserName, friendly);
        } else {
            // The price comes from the name: the part after the colon times the part before. For
            // example, "2:30" costs 60. A name without exactly one colon costs 0, which passes
            // whenever the balance is not negative.
            int nen = 0;//所需金币
            String badge = sendGift.getName();
            if (!TextUtils.isEmpty(badge) && badge.contains(":")) {
                String[] two = badge.split(":");
                if (two.length == 2) {
                    int price = AppUtils.getInt(two[1]);
                    int numbers = AppUtils.getInt(two[0]);
                    nen = price * numbers;
                }
            }
            if (totocoins >= nen) {
                sendGiftReport(activity, mDialog, sendGift, 1, chatUserId, chatUserName, friendly);
            } else {
                rechargeCoins();
            }
        }
    }

    // 外部直接发送礼物：背包礼物只能单个赠送，其他礼物走送礼接口
    public void sendGiftDirect(Activity activity, Gift gift, int count, String chatUserId, String chatUserName) {
        // Backpack gifts (count 1) must be sent singly and need positive expire and create times.
        // No dialog is passed and friendly is 0, so nothing is dismissed and parseGiftData leaves
        // any coin label alone.
        if (AppUtils.isPageFinish(activity)) return;
        if (gift == null || count <= 0 || AppUtils.toLong(chatUserId) <= 0) return;
        if (gift.getCount() == 1) {
            if (count != 1 || gift.getExpireTime() <= 0 || gift.getCreateTime() <= 0) {
                TUIToastUtil.toastShortCenterMessage("背包礼物不可用或赠送数量不正确");
                return;
            }
            sendPackageGift(activity, null, gift, chatUserId, chatUserName, 0);
            return;
        }
        sendGiftReport(activity, null, gift, count, chatUserId, chatUserName, 0);
    }

    /**
     * The request identifies the backpack item by its expire time. friendly goes both in the
     * request body and as the call's flag argument. On failure only the dialog, if any, is closed.
     * On success the backpack is reloaded for that gift type, and updateView runs on the UI
     * thread, posted through ZyBaseAgent.HANDLER when the callback arrives on another thread.
     */
    private void sendPackageGift(Activity activity, CustomDialog mDialog, Gift sendGift, String chatUserId, String chatUserName, int friendly) {
        long receiverGiftId = AppUtils.toLong(chatUserId);
        RequestManagerNew.uesGift(new usePackageItemReq(CacheData.INSTANCE.getMUserId(), receiverGiftId, sendGift.getExpireTime(), friendly), null, friendly, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int number) {
                super.onFail(msg, code, number);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int number) {
                super.onSuccess(obj, msg, code, number);
                long receiverGiftId = AppUtils.toLong(chatUserId);
                // The refresh happens only for a real backpack item, meaning one with its expire
                // time set, and a non-zero receiver.
                if (sendGift != null && sendGift.getExpireTime() != 0 && receiverGiftId != 0) {
                    refreshGift(String.valueOf(receiverGiftId), sendGift.getType());
                }
                if (AppUtils.isUiThread()) {
                    // updateView always receives count 1 here, matching the single-item rule for
                    // backpack gifts.
                    updateView(activity, mDialog, obj, sendGift, String.valueOf(receiverGiftId), chatUserName, 1, msg, code);
                } else {
                    ZyBaseAgent.HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            updateView(activity, mDialog, obj, sendGift, String.valueOf(receiverGiftId), chatUserName, 1, msg, code);
                        }
                    });
                }
            }
        });
    }

    /**
     * Encodes the order as a one-element list of "type:count"; type 12 with count 3 gives "12:3".
     * On success, the UI update comes first, then the Gold extras. A positive count with an icon
     * raises chat event 48, a description raises event 49, and an activity payload fills and sends
     * the certificate card. No failure callback is overridden here.
     */
    private void sendGiftReport(Activity activity, CustomDialog mDialog, Gift sendGift, int count, String chatUserId, String chatUserName, int friendly) {
        List<String> list = new ArrayList<>();
        long giftType = sendGift.getType();
        String str = giftType + ":" + count;
        list.add(str);

        RequestManagerNew.reportGift(new SendGift(CacheData.INSTANCE.getMUserId(), list, AppUtils.toLong(chatUserId), friendly), null, 0, new RequestBack() {
            @Override
            public void onSuccess(Object obj, String msg, int code, int number) {
                super.onSuccess(obj, msg, code, number);
                long receiverGiftId = AppUtils.toLong(chatUserId);
                if (AppUtils.isUiThread()) {
                    updateView(activity, mDialog, obj, sendGift, String.valueOf(receiverGiftId), chatUserName, count, msg, code);
                } else {
                    ZyBaseAgent.HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            updateView(activity, mDialog, obj, sendGift, String.valueOf(receiverGiftId), chatUserName, count, msg, code);
                        }
                    });
                }
                if (obj != null && obj instanceof Gold) {
                    Gold temp = (Gold) obj;
                    if (temp.getCount() != null && temp.getCount() > 0 && !TextUtils.isEmpty(temp.getIconUrl())) {
                        IMSendChatEvent helper = IMNAppUtil.getChatHelper();
                        if (helper != null) {
                            helper.sendChatPageEvent(48, null, temp.getIconUrl(), temp.getCount(), null);
                        }
                    }
                    if (!TextUtils.isEmpty(temp.getDesc())) {
                        IMSendChatEvent helper = IMNAppUtil.getChatHelper();
                        if (helper != null) {
                            helper.sendChatPageEvent(49, temp.getDesc());
                        }
                    }
                    ActivityGift activityGift = temp.getActivity();
                    if (activityGift != null) {
                        // Posted to the main handler because views are touched. Missing
                        // certificate views are looked up on the activity once and kept in the
                        // fields for later sends.
                        ZyBaseAgent.HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                if (chat_certificate == null) {
                                    chat_certificate = activity.findViewById(R.id.chat_certificate);
                                }
                                if (certificate_img1 == null) {
                                    certificate_img1 = activity.findViewById(R.id.certificate_img1);
                                }
                                if (certificate_img1 != null) {
                                    GlideUtilNew.load(certificate_img1, activityGift.getJ());
                                }
                                if (textView1 == null) {
                                    textView1 = activity.findViewById(R.id.certificate_text1);
                                }
                                if (textView2 == null) {
                                    textView2 = activity.findViewById(R.id.certificate_text2);
                                }
                                if (textView3 == null) {
                                    textView3 = activity.findViewById(R.id.certificate_text3);
                                }
                                if (certificate_text4 == null) {
                                    certificate_text4 = activity.findViewById(R.id.certificate_text4);
                                }
                                if (textView1 != null) {
                                    textView1.setText(activityGift.getE());
                                }
                                if (textView2 != null) {
                                    textView2.setText(activityGift.getG());
                                }
                                if (textView3 != null) {
                                    textView3.setText(activityGift.getD());
                                }
                                if (certificate_text4 != null) {
                                    certificate_text4.setText(activityGift.getC());
                                }
                                if (certificate_img1 == null) {
                                    return;
                                }
                                // Glide loads the same image again, skipping the memory cache, so
                                // the listener fires when the drawable is ready. Only then is the
                                // card drawn to a bitmap, so the capture includes the image. Both
                                // methods return false, so Glide still sets the target as usual.
                                Glide.with(activity).load(activityGift.getJ()).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        certificate_img1.setImageDrawable(resource);
                                        Bitmap bmp = getBitmapFromView(chat_certificate);
                                        if (bmp != null) {
                                            // The file name is fixed, so each certificate
                                            // overwrites the previous file before it is sent.
                                            saveBitmapToFile(activity, bmp, "zhengshu.png", chatUserId, temp);
                                        }
                                        return false;
                                    }
                                }).into(certificate_img1);
                            }
                        });
                    }
                }
                // For an ordinary gift whose tab entry has count 0, refreshGift returns before
                // making any request.
                refreshGift(String.valueOf(receiverGiftId), sendGift.getType());
            }
        });
    }

    /**
     * Acts on the server code: 5 opens recharge, 6 forwards msg to the chat page as event 34, and
     * 0 is success. Any other code is ignored. On success a normal gift returns Gold and a
     * backpack gift returns usePackageItemResult, and any other object does nothing beyond
     * updateChatPageInfo(9).
     */
    final void updateView(Activity activity, CustomDialog mDialog, Object obj, Gift sendGift, String chatUserId, String chatUserName, int count, String msg, int code) {
        switch (code) {
            case 5: // 余额不足
                rechargeCoins();
                break;
            case 6:
                IMNChatHelper helper = new IMNChatHelper();
                helper.sendChatPageEvent(34, msg);
                break;
            case 0:
                AppUtils.updateChatPageInfo(9);
                // Normal gift path: parseGiftData needs chat page info. Without a dataHelper that
                // info is fetched first, and a failed fetch means no animation, message or balance
                // update happens.
                if (obj instanceof Gold) {//普通礼物
                    Gold temp = (Gold) obj;
                    if (giftCallBack != null) {
                        giftCallBack.onBack(temp, sendGift, "");
                    }

                    if (dataHelper != null) {
                        // count is passed into the parameter named friendly, which parseGiftData
                        // forwards as the count in the gift message.
                        parseGiftData(activity, mDialog, dataHelper.getChatUserInfo(), temp, sendGift, chatUserId, chatUserName, count, msg, code);
                    } else {
                        QuickTipsRequest request = new QuickTipsRequest(AppUtils.getUserId(), AppUtils.toLong(chatUserId), 3);
                        RequestManagerNew.getChatPageBaseInfo(request, null, 0, new RequestBack() {
                            @Override
                            public void onSuccess(Object obj, String msg, int code, int number) {
                                super.onSuccess(obj, msg, code, number);
                                if (obj instanceof impageinfo) {
                                    impageinfo userInfo = (impageinfo) obj;
                                    parseGiftData(activity, mDialog, userInfo, temp, sendGift, chatUserId, chatUserName, count, msg, code);
                                }
                            }

                            @Override
                            public void onFail(String msg, int code, int number) {
                                super.onFail(msg, code, number);

                            }
                        });
                    }
                } else if (obj instanceof usePackageItemResult) {//背包礼物
                    usePackageItemResult backpackGift = (usePackageItemResult) obj;
                    Gson mGson = new Gson();
                    // The data is serialised and parsed again with Gson to convert whatever
                    // getData() returns into usePackageItemData. A null result stops the update.
                    usePackageItemData backPackData = mGson.fromJson(mGson.toJson(backpackGift.getData()), usePackageItemData.class);
                    if (backPackData == null) return;
                    Long status = backPackData.getPackageId();
                    Long type = backPackData.getItemId();

                    if (giftCallBack != null) {
                        giftCallBack.onBack(null, sendGift, status + "");
                    }

                    // A non-zero item id is applied as the new intimacy value. The package id goes
                    // to the callback as a string.
                    if (type != 0 && dataHelper != null) {
                        updateGiftIntimacy(AppUtils.toLong(type + ""), chatUserId);
                    }
                    // Backpack sends have no Gold, so the animation always goes to the shared
                    // queue rather than the certificate helper.
                    playGiftAnimation(sendGift, null);

                    String sendAvatar = CacheData.INSTANCE.getMAvatar();
                    String sendName = CacheData.INSTANCE.getMNick();
                    String sendId = CacheData.INSTANCE.getMUserId() + "";
                    int userLv = CacheData.INSTANCE.getMUserLv();
                    int avatarLv = CacheData.INSTANCE.getMUserAvatarLv();

                    // Builds the same gift message as sendGiftMessage, but uses the package id
                    // where Gold's status would go, and no Gold is attached to the call model.
                    GiftMsg giftMsg = new GiftMsg(sendGift.getType(),
                            sendGift.getImageUrl(),
                            count,
                            sendId,
                            sendAvatar,
                            "0",
                            chatUserId,
                            sendName,
                            sendGift.getPrice(),
                            sendGift.getDescription(),
                            userLv,
                            avatarLv,
                            sendGift.getThumbnail(),
                            0,
                            1, status + "", chatUserName, 0, "",
                            sendGift.getBannerUrl(), sendGift.getCoverUrl(),
                            sendGift.getUnit(),
                            sendGift.getEnabled(), "", sendGift.getNotice());

                    Msg msgTemp = new Msg(3, giftMsg);
                    String customJson = new Gson().toJson(msgTemp);

                    IMNCallModel callModel = new IMNCallModel();
                    callModel.requestUser = chatUserId;
                    callModel.businessID = "chatGift";
                    callModel.duration = 0;
                    callModel.videoGift = customJson;
                    callModel.callType = 0;
                    callModel.action = 8;
                    int model = AppUtils.toInt(sendId);
                    callModel.roomId = model;
                    callModel.gift = sendGift;
                    String json = new Gson().toJson(callModel);
                    IMSendMsgCustomHelper imChatHelper = new IMSendMsgCustomHelper();
                    // The chat page's data helper is borrowed only when this receiver is the chat
                    // currently open.
                    if (dataHelper == null && TextUtils.equals(Constants.chatPageUserId, chatUserId)) {
                        dataHelper = IMNAppUtil.getDataHelper();
                    }
                    imChatHelper.sendCustom(json, chatUserId, dataHelper);
                }
                break;
        }
    }

    /**
     * With no helper, even after the fallback, the intimacy value is dropped.
     */
    private void updateGiftIntimacy(long intimacy, String chatUserId) {
        if (dataHelper == null && TextUtils.equals(Constants.chatPageUserId, chatUserId)) {
            dataHelper = IMNAppUtil.getDataHelper();
        }
        if (dataHelper == null) return;
        dataHelper.updateGiftIntimacy(intimacy);
    }

    /**
     * Runs in this order: intimacy (only when user info exists), animation, IM message, the
     * balance from getGoldId(), and, for the open chat, the quick gift icon. The intimacy value is
     * read from getTimestamp(). totocoins is updated even when no dialog label exists.
     */
    private void parseGiftData(Activity activity, CustomDialog mdialog, impageinfo userInfo, Gold temp, Gift sendGift, String chatUserId, String chatUserName, int friendly, String msg, int code) {
        if (userInfo != null) {
            updateGiftIntimacy(AppUtils.toLong(temp.getTimestamp() + ""), chatUserId);
        }
        playGiftAnimation(sendGift, temp);
        sendGiftMessage(activity, temp, sendGift, friendly, chatUserId, chatUserName);

        // A local lookup in the passed dialog, not the field, so a send made without a dialog
        // leaves every label untouched.
        TextView coinsTv = null;
        if (mdialog == null) {
        } else {
            coinsTv = (TextView) mdialog.getView(R.id.giftCoinsNum);
        }
        totocoins = temp.getGoldId();
        if (coinsTv != null) {
            coinsTv.setText(String.valueOf(totocoins));
        }
        if (TextUtils.equals(Constants.chatPageUserId, chatUserId)) {
            quickGiftView(activity, temp, userInfo);
        }
    }

    /**
     * Only acts on an IMNChatActivity that is still alive. It shows chat_gift_icon when Gold
     * carries a nested gift whose getSuccess() is true, passing that gift to userInfo.setM1 and
     * loading the image from the inner gift's getTitle(). Otherwise it hides the icon.
     */
    private void quickGiftView(Activity activity, Gold temp, impageinfo userInfo) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (temp == null) return;

        if (activity instanceof IMNChatActivity) {
        } else {
            return;
        }
        ImageView chat_gift_icon = activity.findViewById(R.id.chat_gift_icon);
        if (chat_gift_icon == null) return;
        if (temp.getGift() != null && userInfo != null && temp.getGift().getGift() != null) {
            boolean enabled = temp.getGift().getSuccess();
            if (!enabled) {
                chat_gift_icon.setVisibility(View.GONE);
                return;
            }
            userInfo.setM1(temp.getGift());
            chat_gift_icon.setVisibility(View.VISIBLE);
            GlideUtilNew.load(chat_gift_icon, temp.getGift().getGift().getTitle());
        } else {
            chat_gift_icon.setVisibility(View.GONE);
        }

    }

    /**
     * getPrice() selects the format: 2 is SVGA, 3 is MP4, and any other value plays nothing. The
     * file name is description + type + extension, so description "a_" and type 7 give "a_7.svga".
     * With an activity in the Gold, the task goes to the certificate helper as JSON with the local
     * path set; otherwise it joins the queue with priority 7 for SVGA or 8 for MP4.
     */
    private void playGiftAnimation(Gift sendGift, Gold temp) {
        if (sendGift.getPrice() == 2) {
            String svgaName = sendGift.getDescription() + sendGift.getType() + ".svga";
            if (temp != null && temp.getActivity() != null) {
                if (certificateHelper == null) {
                    certificateHelper = new GiftPlayCertificateHelper();
                }
                temp.setLocalAnimaPath(svgaName);
                String json = new Gson().toJson(temp);
                certificateHelper.addTask(json);
            } else {
                enqueueGiftAnimation(svgaName, sendGift, GiftAnimationType.SVGA, 7);
            }

        } else if (sendGift.getPrice() == 3) {
            Log.e("mp4adsad", sendGift.getSound() + "       " + sendGift.getType() + ".mp4");
            String mp4Name = sendGift.getDescription() + sendGift.getType() + ".mp4";
            if (temp != null && temp.getActivity() != null) {
                if (certificateHelper == null) {
                    certificateHelper = new GiftPlayCertificateHelper();
                }
                temp.setLocalAnimaPath(mp4Name);
                String json = new Gson().toJson(temp);
                certificateHelper.addTask(json);
            } else {
                enqueueGiftAnimation(mp4Name, sendGift, GiftAnimationType.MP4, 8);
            }
        }
    }

    /**
     * Skipped when the chat page has no queue or the file name is empty. The task carries the gift
     * type as a string and a count of 1, and names IMNChatActivity as its page.
     */
    private void enqueueGiftAnimation(String fileName, Gift sendGift, GiftAnimationType animationType, int priority) {
        GiftAnimationQueue queue = IMNAppUtil.getGiftAnimationQueue();
        if (queue == null || TextUtils.isEmpty(fileName)) {
            return;
        }
        GiftAnimationTask task = new GiftAnimationTask(
                fileName,
                animationType,
                String.valueOf(sendGift.getType()),
                1,
                "IMNChatActivity",
                false,
                priority
        );
        queue.enqueue(task);
    }


    /**
     * Wraps a GiftMsg in a Msg of type 3 and serialises it into videoGift of an IMNCallModel with
     * businessID "chatGift" and action 8. The whole model, including Gold and the gift, is
     * serialised again and sent as a custom message. The parameter named friendly carries the gift
     * count, and roomId is the sender id converted to int.
     */
    private void sendGiftMessage(Activity activity, Gold temp, Gift sendGift, int friendly, String chatUserId, String chatUserName) {
        String sendAvatar = CacheData.INSTANCE.getMAvatar();
        String sendName = CacheData.INSTANCE.getMNick();
        int userLv = CacheData.INSTANCE.getMUserLv();
        int userAvatarLv = CacheData.INSTANCE.getMUserAvatarLv();
        String sendId = CacheData.INSTANCE.getMUserId() + "";
        GiftMsg giftMsg = new GiftMsg(sendGift.getType(),
                sendGift.getImageUrl(),
                friendly,
                sendId,
                sendAvatar,
                "0",
                chatUserId,
                sendName,
                sendGift.getPrice(),
                sendGift.getDescription(),
                userLv,
                userAvatarLv,
                sendGift.getThumbnail(),
                0,
                1, temp.getStatus() + "", chatUserName, 0, "",
                sendGift.getBannerUrl(), sendGift.getCoverUrl(),
                sendGift.getUnit(),
                sendGift.getEnabled(), "", sendGift.getNotice());
        Msg msgTemp = new Msg(3, giftMsg);
        String customJson = new Gson().toJson(msgTemp);

        IMNCallModel callModel = new IMNCallModel();
        callModel.requestUser = chatUserId;
        callModel.businessID = "chatGift";
        callModel.duration = 0;
        callModel.videoGift = customJson;
        callModel.callType = 0;
        callModel.action = 8;
        int model = AppUtils.toInt(sendId);
        callModel.roomId = model;
        callModel.gold = temp;
        callModel.gift = sendGift;
        String json = new Gson().toJson(callModel);
        IMSendMsgCustomHelper imChatHelper = new IMSendMsgCustomHelper();
        if (dataHelper == null && TextUtils.equals(Constants.chatPageUserId, chatUserId)) {
            dataHelper = IMNAppUtil.getDataHelper();
        }
        imChatHelper.sendCustom(json, chatUserId, dataHelper);
    }

    public void playMp4Video(Activity activity, String fileName) {
        AnimView animView = activity.findViewById(R.id.chat_animview);
    }

    // 获取视图的Bitmap
    public Bitmap getBitmapFromView(View view) {
        // A view that is not laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions, so null is returned instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }

        // ARGB_8888 takes 4 bytes per pixel, so a 1000x600 card needs about 2.4 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // 保存Bitmap到文件
    public void saveBitmapToFile(Context context, Bitmap bitmap, String fileName, String targetId, Gold temp) {
        // Writes the PNG under an images folder in the app's external files directory. It then
        // sends the file as an IM image message to targetId, with the activity's getA() value
        // stored as uuid in the cloud custom data and offline push info built for the current
        // user. On success the message is passed to dataHelper, if any.
        if (context == null || bitmap == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(targetId)) {
            return;
        }
        // 外部存储路径
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            return;
        }
        File filePath = new File(externalFilesDir, "images");
        String targetPath = filePath.getAbsolutePath();
        // 确保目标目录存在
        if (!fileIsExist(targetPath)) {
            Log.d("Save Bitmap", "TargetPath isn't exist");
        } else {
            File file = new File(targetPath, fileName);
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                String uuid = "";
                if (temp != null) {
                    ActivityGift activity = temp.getActivity();
                    if (activity != null) {
                        uuid = activity.getA();
                    }
                }
                V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(file.getAbsolutePath());
                MsgCustomInfoBean msgCustomInfoBean = new MsgCustomInfoBean();
                msgCustomInfoBean.setUuid(uuid);
                message.setCloudCustomData(new Gson().toJson(msgCustomInfoBean));
                V2TIMOfflinePushInfo v2TIMOfflinePushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(new V2TIMOfflinePushInfo(), new IMSendMsgOfflineInfoBean(AppAccountHelper.INSTANCE.getUserId() + "", null, targetId));
                // A null group id makes this a one-to-one message, and false means delivery is not
                // limited to online users.
                V2TIMManager.getMessageManager().sendMessage(message, targetId, null, 2, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        Log.e("imgdasa", "成功");
                        if (dataHelper != null) {
                            dataHelper.receiveNewMsg(v2TIMMessage, false);
                            dataHelper.updateMessage(v2TIMMessage, 4);
                            dataHelper.receiveRedPkgTask(v2TIMMessage);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e("imgdasa", i + s);
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
                Log.d("Save Bitmap", "The picture is save to your phone!" + file.getAbsolutePath());
            } catch (Exception e) {
                Log.e("imgdasa", e.getMessage());
                e.printStackTrace();
            }
        }
    }


    /*检查目录是否存在，不存在则创建*/
    public Boolean fileIsExist(String fileName) {
        // mkdirs also creates any missing parent directories. The result is boxed into a Boolean.
        File file = new File(fileName);
        if (file.exists()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }

    /**
     * Every release is guarded by a flag or null check, so repeated calls do nothing further.
     * Callback, data helper, certificate views and quick gift are all cleared, so a caller reusing
     * the agent must set them again before the next show(). Network callbacks still in flight
     * afterwards find nulls: refreshGift's identity checks stop its edit, and message sends fall
     * back to IMNAppUtil.getDataHelper().
     */
    public void cleanup() {
        if (giftDialogShowing) {
            Constants.showGiftDialog = false;
            giftDialogShowing = false;
        }
        if (giftGuidePlayManager != null) {
            giftGuidePlayManager.destroy();
            giftGuidePlayManager = null;
        }
        if (certificateHelper != null) {
            certificateHelper.quit1();
            certificateHelper = null;
        }
        if (imGiftAdapter != null) {
            imGiftAdapter.recycle();
            imGiftAdapter = null;
        }
        if (topBanner != null) {
            topBanner.cleanup();
            topBanner = null;
        }
        topBannerAdapter = null;
        topBannerIndicatorView = null;
        if (giftBanner != null) {
            giftBanner.cleanup();
            giftBanner = null;
        }
        bannerDataList = null;
        // The lists are cleared in place rather than replaced, so the fields keep the same list
        // objects.
        if (totalGiftList != null) {
            totalGiftList.clear();
        }
        if (giftDataList != null) {
            giftDataList.clear();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        giftCallBack = null;
        dataHelper = null;
        certificate_img1 = null;
        certificate_text4 = null;
        textView3 = null;
        textView2 = null;
        textView1 = null;
        chat_certificate = null;
        coinsTv = null;
        indicator = null;
        quickGift = null;
    }
}
