/*
 * Shows a coin recharge screen with three sections: balances at the top, a grid of goods in the
 * middle, and a WeChat/Alipay choice with a pay button at the bottom, plus an optional banner
 * carousel. onCreate calls loadData, which clears the selection, rebinds click handlers and starts
 * requestData. requestData fetches RechargeInfo and builds the top, content and bottom sections in
 * that order, then the banner. Section heights come from initSize, which splits the screen height
 * into fifteenths and caches them in fields; the split depends on whether banners exist, so a
 * banner change between empty and non-empty triggers a full loadData. The grid, the pay-channel
 * buttons and the pay flow share the selection state (checkGoods, checkPosition, the highlighted
 * views) and payType. The pay flow pre-checks the order, may ask for confirmation, hands off to
 * PayManager and reloads on success, while the unpaid-order path, reached from a button or an
 * event, resumes or cancels the stored order.
 */
package zyxd.fish.live.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.GoodsInfo;
import com.callenia.baselibrary.bean.HtmlInfo;
import com.callenia.baselibrary.bean.OrderRequest;
import com.callenia.baselibrary.bean.OrderStateRequest;
import com.callenia.baselibrary.bean.RechargeInfo;
import com.callenia.baselibrary.bean.UserId;
import com.callenia.baselibrary.bean.banner;
import com.callenia.baselibrary.bean.payPreCheckReq;
import com.callenia.baselibrary.dialog.CommonTipsDialog;
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.event.EventBannerInfo;
import com.callenia.baselibrary.event.NoOrderEve;
import com.callenia.baselibrary.event.RechargeSuccessEvent;
import com.callenia.baselibrary.eventbus.EventRechargeSuccess;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.BannerLocation;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.EntranceIconHelper;
import com.callenia.baselibrary.utils.EntrancePresenter;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.http.RetrofitHelper;
import com.callenia.baselibrary.utils.http.function.RetryWithDelay;
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils;
import com.callenia.baselibrary.view.MyDrawableIndicator;
import com.callenia.baselibrary.web.WebType;
import com.zenvivik.jml.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.live.adapter.HomeBannerAdapter;
import zyxd.fish.live.api.ApiService;
import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.callback.MsgCallback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.manager.AliOrder;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.manager.PayManager;
import zyxd.fish.live.manager.RechargeDialogManager;
import zyxd.fish.live.manager.RechargeTwoManager;
import zyxd.fish.live.manager.WxOrder;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogHelper;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.ToastUtil;

/**
 * 充值页面
 */
@Deprecated(since = "已废弃，新的使用RechargeCenterActivity，跳转请使用fun gotoEtcActivity(source: String?)")
public class RechargePageTwo extends BasePage {


    /**
     * Screen width and height in pixels, measured on the first initSize call and then kept; zero
     * means not yet measured.
     */
    private int sw;
    private int sh;

    /**
     * Pixel heights of the top, goods and bottom sections; loadData zeroes topH and bottomH so
     * initSize recomputes them for the current banner state, while contentH is computed once.
     */
    private int topH;
    private int bottomH;
    private int contentH;
    /**
     * Selected pay channel. checkWxPay sets 11 and checkAliPay sets 15, and the unpaid-order flow
     * routes those same values to WeChat and Alipay; requestData replaces it only with a positive
     * server value.
     */
    private int payType = 11;
    /**
     * Index in goods of the item the user last touched, or -1 for none. recycleRes resets it, but
     * the refresh after a successful payment does not, so that item is highlighted again when the
     * grid is rebuilt.
     */
    private int checkPosition = -1;
    /**
     * Views of the currently highlighted goods item, held so updateUncheck can restore their
     * unselected look before another item is highlighted; this keeps at most one item highlighted.
     */
    private LinearLayout checkBg;
    /**
     * Goods sent to payPreCheck and PayManager when the pay button is pressed; null from
     * recycleRes until the grid is built.
     */
    private GoodsInfo checkGoods;
    private TextView checkCoinsTv;
    private TextView checkRmbTv, checkUnitTv;

    private boolean isClickAliPay;
    private boolean isRefresh;

    private ApiService apiService = RetrofitHelper.INSTANCE.getApiService(ApiService.class);
    /**
     * Banners for this page from the last EventBannerInfo; null or empty selects the no-banner
     * height split in initSize and hides the carousel.
     */
    private List<banner> mBanners = null;


    /**
     * Decides how much to rebuild when banners arrive, because the section heights differ with and
     * without banners but not between two non-empty lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBanner(EventBannerInfo eventBannerInfo) {

        // Banner events for other locations are ignored.
        if (eventBannerInfo.getType() != BannerLocation.RECHARGE_PAGE) return;

        // Previously non-empty: if the new list is empty the heights must change back, so the
        // whole page is rebuilt and the method stops here.
        if (mBanners != null && mBanners.size() > 0) {
            mBanners = eventBannerInfo.getInfo();
            if (mBanners == null || mBanners.size() == 0) {
                loadData();
                return;
            }
        }

        // Previously empty: a non-empty list rebuilds the page and an empty one changes nothing.
        // Previously non-empty with a non-empty new list: only the carousel content is replaced,
        // since the heights stay the same.
        if (mBanners == null || mBanners.size() == 0) {
            mBanners = eventBannerInfo.getInfo();
            if (mBanners != null && mBanners.size() != 0) {
                loadData();
            }
        } else {
            mBanners = eventBannerInfo.getInfo();
            loadMyBanner();
        }
    }

    /**
     * The presenter is shared with the icon helper and released in onDestroy.
     */
    private EntrancePresenter entrancePresenter = new EntrancePresenter();
    private EntranceIconHelper helper = new EntranceIconHelper(entrancePresenter);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useEventBus();
        setContentView(R.layout.threexdjy_recharge_view_two);

        // source becomes null when the intent lacks the "source" extra.
        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getStringExtra("source");
        }

        // Uses the same location value that receiverBanner filters on.
        BannerLocation local = BannerLocation.RECHARGE_PAGE;
        helper.pushEntranceEvent(local);

        helper.updateData(local);

        // PayManager's lifecycle hooks are called from onCreate, onResume and onDestroy.
        PayManager.onCreate();
        loadData();
    }

    /**
     * Full rebuild, used on create and when banner presence flips: clears the selection, forces
     * topH and bottomH to be recomputed, rebinds listeners and refetches data.
     */
    private void loadData() {
        recycleRes();
        topH = 0;
        bottomH = 0;
        // setOnClickListener replaces any earlier listener, so calling this again does not stack
        // handlers.
        setOnClick();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PayManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isClickAliPay) {
            isRefresh = true;
        }
    }

    /**
     * Binds every click handler on the page. The unpaid-order entry queries the server for a
     * pending order and, when one exists, shows a retention dialog whose answer either re-pays
     * that order or cancels it.
     */
    private void setOnClick() {
        findViewById(R.id.recharge_nopay).setOnClickListener(v -> {
            apiService.queryUnPaidOrder(new UserId(CacheData.INSTANCE.getMUserId()))
                    .compose(SchedulerUtils.INSTANCE.ioToMain())
                    .retryWhen(new RetryWithDelay())
                    .subscribe((result) -> {
                        // Code 0 means a pending order was returned. The dialog reports 1 to
                        // resume payment; any other value cancels the order.
                        if (result.getCode() == 0) {
                            new DialogHelper().OrderRetention(RechargePageTwo.this, result.getData(), new MsgCallback() {
                                @Override
                                public void onUpdate(int update) {
                                    if (update == 1) {
                                        // Resuming proceeds only when
                                        // AppUtils.updateViewTime(2000) returns true; the loading
                                        // view shown here is closed on both the success and the
                                        // error callback.
                                        if (AppUtils.updateViewTime(2000)) {
                                            ZyBaseAgent.getActivity(activity -> MyLoadViewManager.show(activity));


                                            // The resumed order reuses the pending order's id and
                                            // pay type, not the channel currently chosen on this
                                            // page.
                                            OrderRequest orderRequest = new OrderRequest(CacheData.INSTANCE.getMUserId(), result.getData().getId(), result.getData().getPayType(), "");
                                            apiService.payOrder(orderRequest)
                                                    .compose(SchedulerUtils.INSTANCE.ioToMain())
                                                    .retryWhen(new RetryWithDelay())
                                                    .subscribe((result1) -> {
                                                        MyLoadViewManager.close();
                                                        if (result1.getCode() == 0) {

                                                            // The pending order's own stored pay type picks the
                                                            // launcher, and the request carries that same
                                                            // pay type.
                                                            if (result.getData().getPayType() == 11) {
                                                                WxOrder.startWeChatOrder(RechargePageTwo.this, result1.getData());
                                                            } else if (result.getData().getPayType() == 15) {
                                                                AliOrder.starAliOrder(RechargePageTwo.this, result1.getData());
                                                            }
                                                        } else {
                                                            ToastUtil.showToast(result1.getMsg());
                                                        }
                                                    }, (throwable) -> {
                                                        MyLoadViewManager.close();
                                                    });
                                        }
                                    } else {
                                        // The order is cancelled by its number, sent as a string.
                                        apiService.cancelOrder(new OrderStateRequest(CacheData.INSTANCE.getMUserId(), "" + result.getData().getNo()))
                                                .compose(SchedulerUtils.INSTANCE.ioToMain())
                                                .retryWhen(new RetryWithDelay())
                                                .subscribe((result) -> {
                                                    MyLoadViewManager.close();
                                                    if (result.getCode() == 0) {
                                                        // The entry is hidden only after the server accepts
                                                        // the cancel; on failure it stays visible and the
                                                        // message is shown.
                                                        findViewById(R.id.recharge_nopay).setVisibility(View.GONE);
                                                    } else {
                                                        ToastUtil.showToast(result.getMsg());
                                                    }
                                                }, (throwable) -> {
                                                    MyLoadViewManager.close();
                                                });
                                    }
                                }
                            });
                        } else {
                            // A non-zero query result also hides the entry, so it disappears when
                            // there is no pending order to show.
                            findViewById(R.id.recharge_nopay).setVisibility(View.GONE);
                            ToastUtil.showToast(result.getMsg());
                        }
                    }, (throwable) -> {
                        ToastUtil.showToast("网络异常，请重试！");
                    });
        });
        backEvent();
        helpEvent();
        rechargeEvent();
        incomeDetailEvent();
        rechargeAgreementEvent();
        connectCustomerEvent();
    }

    /**
     * Fetches recharge data through RechargeTwoManager and rebuilds the sections from it. A null
     * response only shows a toast and leaves the current views as they are.
     */
    private void requestData() {
        RechargeTwoManager.getRechargeData(response -> {
            if (response == null) {
                ToastUtil.showToast("网络异常，请重试！");
                return;
            } else {
                RechargeInfo info = (RechargeInfo) response;
                // A non-positive pay type keeps the current selection (11 at first).
                if (info.getPayType() > 0) {
                    payType = info.getPayType();
                }

                // The unpaid-order entry is shown or hidden from the server's hasBonus flag.
                if (info.getHasBonus()) {
                    findViewById(R.id.recharge_nopay).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.recharge_nopay).setVisibility(View.GONE);
                }
                // loadBottomView runs after payType is set, because initPayBtView preselects a
                // channel from it.
                loadTopView(info);
                loadContentView(info);
                loadBottomView();
                loadMyBanner();
            }
        }, 0, 1);
    }

    private void initSize() {
        // Every size is computed once and cached; zero means "not yet measured". A banner arriving
        // later only changes topH and bottomH, which loadData clears before each rebuild.
        if (sw == 0) {
            sw = AppUtils.getWidthPx(RechargePageTwo.this);
        }

        if (sh == 0) {
            sh = AppUtils.getHeightPx(RechargePageTwo.this);
        }

        // One fifteenth of the screen height. Example with sh 2400: temp 160. Without banners topH
        // = 608-20 = 588 and bottomH = 672-20 = 652. With banners topH = 720-20 = 700 and bottomH
        // = 560-20 = 540. contentH = 1120+40 = 1160 either way, so each split adds back up to
        // 2400.
        int temp = sh / 15;

        if (mBanners == null || mBanners.isEmpty()) {
            if (topH == 0) {
                topH = (int) (temp * 3.8) - 20;
            }
            if (bottomH == 0) {
                bottomH = (int) (temp * 4.2) - 20;
            }
        } else {
            if (topH == 0) {
                topH = (int) (temp * 4.5 - 20.0);
            }
            if (bottomH == 0) {
                bottomH = (int) (temp * 3.5) - 20;
            }
        }

        if (contentH == 0) {
            contentH = temp * 7 + 40;
        }
    }

    /**
     * Sizes the top section in fifths of topH and fills in the coin balances. With banners the
     * back bar gets less height and the detail area more.
     */
    private void loadTopView(RechargeInfo rechargeInfo) {
        initSize();
        // 分成5份
        LinearLayout parent_1 = findViewById(R.id.rechargeTopParent);
        LinearLayout.LayoutParams parentParams_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topH);
        parent_1.setLayoutParams(parentParams_1);

        // Example topH 588 gives temp 117, back bar 234 and detail 351. With banners, topH 700
        // gives temp 140, back bar 224 and detail 476.
        int temp = topH / 5;
        int tempBk_h = temp * 2;
        int tempDetail_h = temp * 3;
        if (mBanners != null && !mBanners.isEmpty()) {
            tempBk_h = (int) (temp * 1.6);
            tempDetail_h = (int) (temp * 3.4);
        }
        RelativeLayout parent_2 = findViewById(R.id.rechargeTopBackParent);
        LinearLayout.LayoutParams parentParams_2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tempBk_h);
        parent_2.setLayoutParams(parentParams_2);

        RelativeLayout parent_3 = findViewById(R.id.rechargeTopDetailParent);
        ViewGroup.MarginLayoutParams parentParams_3 = (ViewGroup.MarginLayoutParams) parent_3.getLayoutParams();
        parentParams_3.height = tempDetail_h;
        parent_3.setLayoutParams(parentParams_3);

        // 两种UI 高度不一样
        int four_h = tempDetail_h - (tempDetail_h / 8);
        // An eighth of the detail height is left as spacing, and the rest goes to the two info
        // rows. Example detail 351 gives 351-43 = 308, so each row is 154. With banners, detail
        // 476 gives 476-59 = 417, divided by four gives 104 per row, which leaves room for the
        // carousel.
        int twoParts = four_h / 2;

        if (mBanners != null && !mBanners.isEmpty()) {
            twoParts = four_h / 4;
        }

        LinearLayout parent_4 = findViewById(R.id.rechargeCoinsInfoParent);
        LinearLayout.LayoutParams parentParams_4 = (LinearLayout.LayoutParams) parent_4.getLayoutParams();
        parentParams_4.height = twoParts;
        parent_4.setLayoutParams(parentParams_4);

        LinearLayout lastPlate = findViewById(R.id.rechargeCoinsDetailInfoParent);
        LinearLayout.LayoutParams lastPlateParams = (LinearLayout.LayoutParams) lastPlate.getLayoutParams();
        lastPlateParams.height = twoParts;
        lastPlate.setLayoutParams(lastPlateParams);

        // Total coins, bonus coins and video-experience coins are shown as text.
        TextView onceTv1_1 = findViewById(R.id.rechargeMyCoinsTv);
        onceTv1_1.setText(AppUtil.toString(rechargeInfo.getCoins()));
        TextView onceTv1_2 = findViewById(R.id.rechargePresentCoinsTv);
        onceTv1_2.setText(AppUtil.toString(rechargeInfo.getBonusCoins()));

        TextView onceTv2_2 = findViewById(R.id.rechargeVideoExperienceCoinsTv);
        onceTv2_2.setText(AppUtil.toString(rechargeInfo.getVideoExperienceCoins()));
    }

    /**
     * Builds the goods grid in rows of three inside a box of height contentH. Each row is a third
     * of contentH and holds up to three cells.
     */
    private void loadContentView(RechargeInfo rechargeInfo) {
        initSize();

        List<GoodsInfo> goods = rechargeInfo.getGoods();
        // With null or empty goods the method returns before clearing, so rows from an earlier
        // load stay on screen.
        if (null == goods) return;
        int size = goods.size();
        if (size == 0) return;

        LinearLayout parent = findViewById(R.id.rechargeContentParent);
        // Clearing first keeps a reload from appending a second copy of the rows.
        parent.removeAllViews();
        if (InitConfig.UI_TYPE != AppUiType.UI11) {
            parent.setBackgroundColor(Color.WHITE);
        }
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentH);
        parent.setLayoutParams(parentParams);

        // 分成3份
        int itemHeight = contentH / 3;
        // Cell heights come from a fifth of the row height. Example contentH 1160 gives a row of
        // 386 and temp 77, so the normal content is 308 and the reward frame is 308 + 25*2 = 358.
        int temp = itemHeight / 5;
        int contentHeight = temp * 4;
        int rewardHeight = contentHeight + (((temp) / 3) * 2);

        for (int i = 0; i < size; i++) {
            // A row starts at every third index. The check below stops the method when i reaches
            // 12, so rows begin only at 0, 3, 6 and 9 and at most 12 goods are shown.
            if (i % 3 == 0) {
                // 一行显示三个item
                if (i > 9) {
                    return;
                }

                View view = View.inflate(this, R.layout.threexdjy_recharge_view_two_item, null);
                // 行 一个
                View itemOne = view.findViewById(R.id.rechargeItemOne);
                GoodsInfo itemGoods = goods.get(i);
                updateContentView(itemOne, itemHeight, rewardHeight, contentHeight, itemGoods, i, temp);

                // A partial last row fills only the cells that have goods; only filled cells pass
                // through updateContentView, which makes their frame visible.
                if (i + 1 < size) {
                    // 行 二个
                    View itemTwo = view.findViewById(R.id.rechargeItemTwo);
                    GoodsInfo itemGoodsTwo = goods.get(i + 1);
                    updateContentView(itemTwo, itemHeight, rewardHeight, contentHeight, itemGoodsTwo, i + 1, temp);

                    if (i + 2 < size) {
                        // 行 三个
                        View itemThree = view.findViewById(R.id.rechargeItemThree);
                        GoodsInfo itemGoodsThree = goods.get(i + 2);
                        updateContentView(itemThree, itemHeight, rewardHeight, contentHeight, itemGoodsThree, i + 2, temp);
                    }
                }

                parent.addView(view);
            }
        }
    }

    /**
     * Sizes one grid cell, fills its text and badges, decides whether it starts highlighted, and
     * makes a touch on it select that goods item.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void updateContentView(View itemView, int itemHeight, int rewardHeight, int contentHeight, GoodsInfo rechargeGoodInfo, int position, int tempH) {
        FrameLayout parent = itemView.findViewById(R.id.rechargeItemParent);
        parent.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
        parentParams.height = itemHeight;
        parent.setLayoutParams(parentParams);


        FrameLayout rewardParent = itemView.findViewById(R.id.rechargeItemContentRewardsParent);
        FrameLayout.LayoutParams rewardParams = (FrameLayout.LayoutParams) rewardParent.getLayoutParams();
        rewardParams.height = rewardHeight;
        rewardParent.setLayoutParams(rewardParams);

        FrameLayout contentParent = itemView.findViewById(R.id.rechargeItemContentNormalParent);
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) contentParent.getLayoutParams();
        contentParams.height = contentHeight;
        contentParent.setLayoutParams(contentParams);

        // Shows at most one corner badge for the item.
        updateTag(rechargeGoodInfo, itemView);

        TextView coinsTv = itemView.findViewById(R.id.rechargeCoinsTv);
        coinsTv.setText(AppUtil.toString(rechargeGoodInfo.getSales()));

        TextView tagTv = itemView.findViewById(R.id.rechargeRmbTv2);
        // The price tag line is shown only for a non-null, non-empty tag.
        if (rechargeGoodInfo.getTag() != null && !rechargeGoodInfo.getTag().equals("")) {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(rechargeGoodInfo.getTag());
        } else {
            tagTv.setVisibility(View.GONE);// 不显示
        }

        TextView rmbTv = itemView.findViewById(R.id.rechargeRmbTv);
        rmbTv.setText(rechargeGoodInfo.getName());

        int cartCount = rechargeGoodInfo.getCartCount();
        // Item 0 starts highlighted, and any item with cartCount 1 or at checkPosition takes the
        // highlight. Cells are built in index order and updateCheckBg clears the previous
        // highlight, so the last qualifying item wins. Example: if index 4 has cartCount 1, item 0
        // is highlighted first, item 4 then replaces it, and checkGoods ends as goods[4].
        if (position == 0 || cartCount == 1) {
            checkGoods = rechargeGoodInfo;
            updateCheckBg(itemView);
        } else {
            if (checkPosition > -1 && checkPosition == position) {
                checkGoods = rechargeGoodInfo;
                updateCheckBg(itemView);
            } else {
                // The background is set to unselected explicitly, so a freshly inflated cell never
                // keeps the layout's own background state.
                LinearLayout checkBg = itemView.findViewById(R.id.rechargeItemCheckBg);
                checkBg.setBackgroundResource(R.drawable.threexdjy_charge_unchecked_bg);
            }
        }

        View rechargeClickView = itemView.findViewById(R.id.rechargeClickView);
        // A touch selects the cell on any touch event the view receives, not only a finished
        // click; returning false leaves the event unconsumed.
        rechargeClickView.setOnTouchListener((v, event) -> {
            checkGoods = rechargeGoodInfo;
            checkPosition = position;
            updateCheckBg(itemView);
            AppUtils.trackEvent("click_item_paypage");
            return false;
        });

        LinearLayout downParent = itemView.findViewById(R.id.rechargeContentDescView);
        // 充值标签布局
        LinearLayout descParent = itemView.findViewById(R.id.rechargeContentContainer);
        // Each entry of the images list becomes one centred text line under the price. When the
        // list is empty, a single line built by getDesc is used instead.
        List<String> tagsDes = rechargeGoodInfo.getImages();
        if (tagsDes == null) {
            tagsDes = new ArrayList<>();
        }
        if (tagsDes.size() == 0) {
            String desc = getDesc(rechargeGoodInfo);
            if (!TextUtils.isEmpty(desc)) {
                tagsDes.add(desc);
            }
        }

        // With no lines at all, the description container's visibility is left as the layout sets
        // it.
        if (tagsDes.size() > 0) {
            descParent.setVisibility(View.VISIBLE);
            downParent.removeAllViews();
            for (String des : tagsDes) {
                TextView tagsTv = new TextView(this);
                tagsTv.setTextSize(AppUtil.getFontSize(this, 10));
                tagsTv.setText(des);
                tagsTv.setGravity(Gravity.CENTER);
                tagsTv.setTextColor(getColor(R.color.main_color));
                downParent.addView(tagsTv);
            }
        }
    }

    /**
     * Builds the gift text. A hot item with a positive giftCount uses that count and its unit
     * type. Otherwise descText is read as "unit:count", or two such pairs joined by "#" giving two
     * lines. Example "u1:50#u2:10" yields "送50" plus unit("u1"), a newline, then "送10" plus
     * unit("u2"). With neither source it returns "".
     */
    private String getDesc(GoodsInfo info) {
        if (info.getGiftCount() > 0 && info.getHot()) {
            return "送" + info.getGiftCount() + RechargeDialogManager.getRechargeUnit(String.valueOf(info.getUnitType()));
        } else if (!TextUtils.isEmpty(info.getDescText())) {
            if (info.getDescText().contains("#")) {
                String[] tempDescs = AppUtils.split(info.getDescText(), "#");
                String[] descOne = AppUtils.split(tempDescs[0], ":");
                String[] descTwo = AppUtils.split(tempDescs[1], ":");
                return "送" + descOne[1] + RechargeDialogManager.getRechargeUnit(String.valueOf(descOne[0])) + "\n" + "送" + descTwo[1] + RechargeDialogManager.getRechargeUnit(String.valueOf(descTwo[0]));
            } else {
                String[] descs = AppUtils.split(info.getDescText(), ":");
                return "送" + descs[1] + RechargeDialogManager.getRechargeUnit(String.valueOf(descs[0]));
            }
        } else {
            return "";
        }
    }

    /**
     * Picks one badge by priority: last tag, then on sale, then a mark icon loaded from its URL,
     * else none. It returns early if the item, the cell, or any of the three image views is
     * missing.
     */
    private void updateTag(GoodsInfo info, View parent) {
        if (info == null || parent == null) return;

        ImageView rechargeFirstParent = parent.findViewById(R.id.rechargeFirst);
        ImageView rechargeLastParent = parent.findViewById(R.id.rechargeLast);

        ImageView rechargeRewardsTv2 = parent.findViewById(R.id.rechargeRewardsTv2);

        if (rechargeLastParent == null || rechargeFirstParent == null || rechargeRewardsTv2 == null) {
            return;
        }

        // All three are hidden first, so exactly one badge or none ends up visible.
        rechargeRewardsTv2.setVisibility(View.GONE);
        rechargeFirstParent.setVisibility(View.GONE);
        rechargeLastParent.setVisibility(View.GONE);

        if (info.isLastTag()) {
            rechargeRewardsTv2.setVisibility(View.GONE);
            rechargeFirstParent.setVisibility(View.GONE);
            rechargeLastParent.setVisibility(View.VISIBLE);
        } else if (info.getOnSale()) {
            rechargeRewardsTv2.setVisibility(View.GONE);
            rechargeFirstParent.setVisibility(View.VISIBLE);
            rechargeLastParent.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(info.getMarkIconURL())) {
            rechargeRewardsTv2.setVisibility(View.VISIBLE);
            rechargeFirstParent.setVisibility(View.GONE);
            rechargeLastParent.setVisibility(View.GONE);
            GlideUtilNew.loadNoBg(rechargeRewardsTv2, info.getMarkIconURL());
        } else {
            rechargeRewardsTv2.setVisibility(View.GONE);
            rechargeFirstParent.setVisibility(View.GONE);
            rechargeLastParent.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the highlight to this cell. It un-highlights the previous cell, then stores this
     * cell's background and text views so the next change can undo them.
     */
    private void updateCheckBg(View itemView) {
        updateUncheck();
        checkBg = itemView.findViewById(R.id.rechargeItemCheckBg);
        checkBg.setBackgroundResource(R.drawable.threexdjy_charge_checked_bg);
        checkRmbTv = itemView.findViewById(R.id.rechargeRmbTv);
        checkUnitTv = itemView.findViewById(R.id.rechargeUnit);
        checkCoinsTv = itemView.findViewById(R.id.rechargeCoinsTv);
        checkRmbTv.setTextColor(getColor(R.color.main_color2));
        checkUnitTv.setTextColor(getColor(R.color.main_color2));
        checkCoinsTv.setTextColor(getColor(R.color.main_color));
    }

    /**
     * Restores the unselected colours and drops each reference, so a second call does nothing.
     */
    private void updateUncheck() {
        if (checkBg != null) {
            checkBg.setBackgroundResource(R.drawable.threexdjy_charge_unchecked_bg);
            checkBg = null;
        }
        if (checkRmbTv != null) {
            checkRmbTv.setTextColor(getColor(R.color.color_8E8E93));
            checkRmbTv = null;
        }
        if (checkCoinsTv != null) {
            checkCoinsTv.setTextColor(getColor(R.color.main_color2));
            checkCoinsTv = null;
        }
        if (checkUnitTv != null) {
            checkUnitTv.setTextColor(getColor(R.color.color_8E8E93));
            checkUnitTv = null;
        }
    }

    /**
     * Splits bottomH between the pay-channel plate and the pay-button area, then sets up the
     * channel buttons.
     */
    private void loadBottomView() {
        initSize();

        LinearLayout parent_3 = findViewById(R.id.rechargeBottomParent);
        LinearLayout.LayoutParams parentParams_3 = (LinearLayout.LayoutParams) parent_3.getLayoutParams();
        parentParams_3.height = bottomH;
        parent_3.setLayoutParams(parentParams_3);

        // Example bottomH 652: half is 326, the channel plate gets 306 and the button area 346;
        // the plate's title and button rows get 153+5 = 158 and 153-5 = 148.
        int temp11 = bottomH / 2;// 底部支付内容高度
        int temp12 = temp11 - 20;// 底部支付方式总高度   用于显示支付方式
        int temp1 = temp11 + 20;// 底部支付方式总高度   用于显示支付按钮

        LogUtil.e("RechargePageTwo", "金币商城--底部支付内容高度= " + temp11 + "--支付方式总高度= " + temp12 + "--支付按钮等总高度= " + temp1);
        LinearLayout parentPay = findViewById(R.id.rechargeBottomPlate);
        LinearLayout.LayoutParams parentParams_3P = (LinearLayout.LayoutParams) parentPay.getLayoutParams();
        parentParams_3P.height = temp12;
        parentPay.setLayoutParams(parentParams_3P);

        LinearLayout parentPay2 = findViewById(R.id.rechargeBottomPay);
        LinearLayout.LayoutParams parentParams_3P2 = (LinearLayout.LayoutParams) parentPay2.getLayoutParams();
        parentParams_3P2.height = temp1;
        parentPay2.setLayoutParams(parentParams_3P2);

        int temp111 = temp12 / 2;
        LinearLayout parentPay3 = findViewById(R.id.rechargePayTitleParent);
        LinearLayout.LayoutParams parentParams_3P3 = (LinearLayout.LayoutParams) parentPay3.getLayoutParams();
        parentParams_3P3.height = temp111 + 5;
        parentPay3.setLayoutParams(parentParams_3P3);

        LinearLayout parentPay4 = findViewById(R.id.rechargePlateParent);
        LinearLayout.LayoutParams parentParams_3P4 = (LinearLayout.LayoutParams) parentPay4.getLayoutParams();
        parentParams_3P4.height = temp111 - 5;
        parentPay4.setLayoutParams(parentParams_3P4);

        // Example button area 346: a fifth is 69, the confirm button gets three fifths (207) and
        // the agreement row one fifth (69).
        int temp22 = temp1 / 5;// 底部充值按钮高度
        int temp2 = temp22 * 3;

        LogUtil.w("RechargePageTwo", "金币商城--底部充值按钮最终高度= " + temp2);
        LinearLayout parent_2 = findViewById(R.id.rechargeConfirmParent);
        LinearLayout.LayoutParams parentParams_2 = (LinearLayout.LayoutParams) parent_2.getLayoutParams();
        parentParams_2.height = temp2;
        parent_2.setLayoutParams(parentParams_2);

        LinearLayout parent_four = findViewById(R.id.rechargeAgreementParent);
        LinearLayout.LayoutParams parentParams_four = (LinearLayout.LayoutParams) parent_four.getLayoutParams();
        parentParams_four.height = temp22 * 1;
        parent_four.setLayoutParams(parentParams_four);

        LogUtil.w("RechargePageTwo", "金币商城--底部协议 最终高度= " + temp22 * 2);
        initPayBtView();
    }

    /**
     * Both channel plates come from the same layout. The second is relabelled with the Alipay icon
     * and name, and the WeChat plate starts styled as chosen.
     */
    private void initPayBtView() {
        LinearLayout wxPlate = (LinearLayout) findViewById(R.id.rechargePlateOne);
        LinearLayout wxPay = (LinearLayout) wxPlate.findViewById(R.id.rechargePayBtnBg);
        wxPay.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose);
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            ImageView imContact = wxPlate.findViewById(AppUtils.getViewId("rechargeCheckRightIcon"));
            imContact.setBackgroundResource(R.mipmap.threexdjy_check_icon_recharge);
        }

        LinearLayout aliPlate = (LinearLayout) findViewById(R.id.rechargePlateTwo);
        LinearLayout aliPlateBg = (LinearLayout) aliPlate.findViewById(R.id.rechargePayBtnBg);
        ImageView aliPayIcon = (ImageView) aliPlate.findViewById(R.id.rechargePayIcon);
        aliPayIcon.setBackgroundResource(R.mipmap.threexdjy_alipay_icon);
        TextView aliPayTv = (TextView) aliPlate.findViewById(R.id.rechargePayName);
        aliPayTv.setText("支付宝");
        aliPlateBg.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose);

        // Each plate click updates payType and the chosen styling, then logs a track event.
        wxPlate.setOnClickListener(onClickPay -> {
            checkWxPay(wxPay, aliPlateBg, wxPlate, aliPlate);
            AppUtils.trackEvent(RechargePageTwo.this, "click_wxpay_paypage");
        });

        aliPlate.setOnClickListener(onClickPay -> {
            checkAliPay(wxPay, aliPlateBg, wxPlate, aliPlate);
            AppUtils.trackEvent(RechargePageTwo.this, "click_alipay_paypage");
        });

        // Preselects from payType. A value other than 11 or 15 keeps the default styling set
        // above.
        switch (payType) {
            case 15:
                checkAliPay(wxPay, aliPlateBg, wxPlate, aliPlate);
                break;
            case 11:
                checkWxPay(wxPay, aliPlateBg, wxPlate, aliPlate);
                break;
        }
    }

    /**
     * Sets payType to 11 and marks the WeChat plate chosen. The UI11 layout swaps check icons,
     * other layouts swap plate backgrounds; checkAliPay does the mirror image with 15.
     */
    private void checkWxPay(LinearLayout wxPayBg, LinearLayout aliPayBg, View wxPlate, View aliPlate) {
        payType = 11;
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            ImageView wxIcon = wxPlate.findViewById(AppUtils.getViewId("rechargeCheckRightIcon"));
            wxIcon.setBackgroundResource(R.mipmap.threexdjy_check_icon_recharge);

            ImageView aliIcon = aliPlate.findViewById(AppUtils.getViewId("rechargeCheckRightIcon"));
            aliIcon.setBackgroundResource(R.mipmap.threexdjy_uncheck_icon_recharge);
        } else {
            wxPayBg.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose);
            aliPayBg.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose);
        }
    }

    private void checkAliPay(LinearLayout wxPayBg, LinearLayout aliPayBg, View wxPlate, View aliPlate) {
        payType = 15;
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            ImageView wxIcon = wxPlate.findViewById(AppUtils.getViewId("rechargeCheckRightIcon"));
            wxIcon.setBackgroundResource(R.mipmap.threexdjy_uncheck_icon_recharge);

            ImageView aliIcon = aliPlate.findViewById(AppUtils.getViewId("rechargeCheckRightIcon"));
            aliIcon.setBackgroundResource(R.mipmap.threexdjy_check_icon_recharge);
        } else {
            wxPayBg.setBackgroundResource(R.drawable.threexdjy_bg_pay_unchose);
            aliPayBg.setBackgroundResource(R.drawable.threexdjy_bg_pay_chose);
        }
    }

    /**
     * Releases the selection state and RechargeTwoManager, PayManager and the entrance presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleRes();
        PayManager.onDestroy();
        entrancePresenter.onDestroy();
    }

    /**
     * After the normal back handling, reopens AnswerActivity (fromEnter "J") or CallActivity when
     * the cached answer or call flag is set and the window flag is not; both can start if both
     * flags are set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (CacheData.INSTANCE.getIsanswer() && !CacheData.INSTANCE.getIswindow()) {
            Intent intent = new Intent(this, AnswerActivity.class);
            intent.putExtra("fromEnter", "J");
            startActivity(intent);
        }
        if (CacheData.INSTANCE.getIscall() && !CacheData.INSTANCE.getIswindow()) {
            startActivity(new Intent(this, CallActivity.class));
        }
        recycleRes();
    }

    /**
     * Drops the selection references and resets checkPosition to -1, then tears down
     * RechargeTwoManager. Called before each full rebuild, on back press and on destroy.
     */
    private void recycleRes() {
        checkBg = null;
        checkGoods = null;
        checkRmbTv = null;
        checkUnitTv = null;
        checkPosition = -1;
        checkCoinsTv = null;
        RechargeTwoManager.destroy();
    }

    private void helpEvent() {
        findViewById(R.id.rechargeQuestions).setOnClickListener(v -> {
            new DialogHelper().showRechargeQuestion(RechargePageTwo.this);
        });
    }

    private void wxH5() {
    }

    /**
     * The on-screen back button follows the same answer/call rules as onBackPressed but passes
     * fromEnter "K", then finishes.
     */
    private void backEvent() {
        findViewById(R.id.rechargeBack).setOnClickListener(v -> {
            if (CacheData.INSTANCE.getIsanswer()) {
                if (!CacheData.INSTANCE.getIswindow()) {
                    Intent intent = new Intent(this, AnswerActivity.class);
                    intent.putExtra("fromEnter", "K");
                    startActivity(intent);
                }
            }
            if (CacheData.INSTANCE.getIscall()) {
                if (!CacheData.INSTANCE.getIswindow()) {
                    startActivity(new Intent(this, CallActivity.class));
                }
            }
            finish();
        });
    }

    private boolean isClickRecharge;
    private String source = "";

    /**
     * Pay button: checks the order with payPreCheck, then pays the selected goods with the chosen
     * channel through PayManager.
     */
    private void rechargeEvent() {
        isClickRecharge = true;

        findViewById(R.id.rechargeGotoPay).setOnClickListener(v -> {
            // Nothing is requested without a selected goods item.
            if (checkGoods == null) {
                ToastUtil.showToast("充值异常，请重新选择");
                return;
            }

            // Proceeds only when AppUtils.updateViewTime(2000) returns true, the same gate the
            // unpaid-order resume uses.
            if (AppUtils.updateViewTime(2000)) {
                apiService.payPreCheck(new payPreCheckReq(CacheData.INSTANCE.getMUserId(), checkGoods.getGoodsId(), payType, 1))
                        .compose(SchedulerUtils.INSTANCE.ioToMain())
                        .retryWhen(new RetryWithDelay())
                        .subscribe(result -> {
                            MyLoadViewManager.close();
                            if (result.getCode() == 0) {
                                // A non-empty A from a successful pre-check asks for confirmation
                                // first: A and B fill the first two dialog slots, C the last.
                                // Payment starts only if the user confirms.
                                if (result.getData().getA() != null && !result.getData().getA().equals("")) {
                                    CommonTipsDialog dialog = CommonTipsDialog.Companion.newInstance(new CommonTipsDialogConfig(
                                            result.getData().getA(),
                                            result.getData().getB(),
                                            "取消",
                                            "继续充值",
                                            false,
                                            0,
                                            false, false, result.getData().getC()
                                    ), "", new Function1<Boolean, Unit>() {
                                        @Override
                                        public Unit invoke(Boolean isClickOk) {
                                            if (isClickOk) {
                                                // On result code 1 the page rebinds its listeners
                                                // and refetches data, keeping checkPosition so the
                                                // same item is highlighted again. It also posts
                                                // RechargeSuccessEvent(2) and, when
                                                // Constants.isFirstToRecharge is set,
                                                // EventRechargeSuccess.
                                                PayManager.request(RechargePageTwo.this, checkGoods.getGoodsId(), payType, "", (msg, code) -> {
                                                    if (code == 1) {
                                                        setOnClick();
                                                        requestData();
                                                        EventBus.getDefault().post(new RechargeSuccessEvent(2));
                                                        if (Constants.isFirstToRecharge) {
                                                            EventBus.getDefault().post(new EventRechargeSuccess());
                                                        }
                                                    }
                                                });
                                            }
                                            return null;
                                        }
                                    });

                                    dialog.show(getSupportFragmentManager(), "");
                                } else {
                                    // With no confirmation text, payment starts at once with the
                                    // same success handling.
                                    PayManager.request(RechargePageTwo.this, checkGoods.getGoodsId(), payType, "", (msg, code) -> {
                                        if (code == 1) {
                                            setOnClick();
                                            requestData();
                                            EventBus.getDefault().post(new RechargeSuccessEvent(2));
                                            if (Constants.isFirstToRecharge) {
                                                EventBus.getDefault().post(new EventRechargeSuccess());
                                            }
                                        }
                                    });
                                }
                            } else {
                                // A non-zero pre-check code does not block payment; it goes ahead
                                // the same way.
                                PayManager.request(RechargePageTwo.this, checkGoods.getGoodsId(), payType, "", (msg, code) -> {
                                    if (code == 1) {
                                        setOnClick();
                                        requestData();
                                        EventBus.getDefault().post(new RechargeSuccessEvent(2));
                                        if (Constants.isFirstToRecharge) {
                                            EventBus.getDefault().post(new EventRechargeSuccess());
                                        }
                                    }
                                });
                            }
                        }, throwable -> {
                            // A failed pre-check request also falls through to payment.
                            PayManager.request(RechargePageTwo.this, checkGoods.getGoodsId(), payType, "", (msg, code) -> {
                                if (code == 1) {
                                    setOnClick();
                                    requestData();
                                    EventBus.getDefault().post(new RechargeSuccessEvent(2));
                                    if (Constants.isFirstToRecharge) {
                                        EventBus.getDefault().post(new EventRechargeSuccess());
                                    }
                                }
                            });
                        });
            }
        });
    }

    /**
     * Fetches the page URLs and opens the pay-record page in the in-app web view when its URL is
     * non-empty; a null response does nothing.
     */
    private void incomeDetailEvent() {
        findViewById(R.id.rechargeIncomeDetail).setOnClickListener(v -> {
            AppUtil.trackEvent(RechargePageTwo.this, "click_IncomeAndExpenditureDetails");
            RequestManager.getHtmlUrl(CacheData.INSTANCE.getMUserId(), new RequestBack() {
                @Override
                public void onSuccess(Object response, String msg, int code, int flag) {
                    super.onSuccess(response, msg, code, flag);
                    if (null == response) return;
                    // 获取支付记录链接地址
                    String payRecordUrl = ((HtmlInfo) response).getPayRecord();
                    if (!TextUtils.isEmpty(payRecordUrl)) {
                        AppUtil.jumpToMyWebPageUserId(RechargePageTwo.this, payRecordUrl, "", false, WebType.RECHARGE);
                    }
                }
            });
        });
    }

    /**
     * Logs a track event, then opens the customer-service web page.
     */
    private void connectCustomerEvent() {
        findViewById(R.id.rechargeCustomer).setOnClickListener(v -> {
            AppUtil.trackEvent(RechargePageTwo.this, "click_ContactCS_InTopUpPage");
            AppUtil.startCustomerWeb();
        });
    }

    /**
     * Opens the recharge agreement through MFGT's web page route.
     */
    private void rechargeAgreementEvent() {
        findViewById(R.id.userRechargeAgreement).setOnClickListener(v -> MFGT.INSTANCE.gotoWebAgentActivity(RechargePageTwo.this, 7));
    }

    /**
     * Event-driven variant of the unpaid-order entry. It shows the same retention dialog, but a
     * successful cancel leaves the entry as it is, a failed query makes no toast, and the raw
     * result is logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoOrderEve(NoOrderEve noOrderEve) {
        apiService.queryUnPaidOrder(new UserId(CacheData.INSTANCE.getMUserId()))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .retryWhen(new RetryWithDelay())
                .subscribe((result) -> {
                    if (result.getCode() == 0) {
                        // 如果服务端查询到订单则回退弹窗展示
                        new DialogHelper().OrderRetention(RechargePageTwo.this, result.getData(), new MsgCallback() {
                            @Override
                            public void onUpdate(int update) {
                                if (update == 1) {
                                    if (AppUtils.updateViewTime(2000)) {
                                        ZyBaseAgent.getActivity(activity -> MyLoadViewManager.show(activity));
                                        OrderRequest orderRequest = new OrderRequest(CacheData.INSTANCE.getMUserId(), result.getData().getId(), result.getData().getPayType(), "");
                                        apiService.payOrder(orderRequest)
                                                .compose(SchedulerUtils.INSTANCE.ioToMain())
                                                .retryWhen(new RetryWithDelay())
                                                .subscribe((result1) -> {
                                                    MyLoadViewManager.close();
                                                    if (result1.getCode() == 0) {
                                                        if (result.getData().getPayType() == 11) {
                                                            WxOrder.startWeChatOrder(RechargePageTwo.this, result1.getData());
                                                        } else if (result.getData().getPayType() == 15) {
                                                            AliOrder.starAliOrder(RechargePageTwo.this, result1.getData());
                                                        }
                                                    } else {
                                                        ToastUtil.showToast(result1.getMsg());
                                                    }
                                                }, (throwable) -> {
                                                    MyLoadViewManager.close();
                                                });
                                    }
                                } else {
                                    // Only a failed cancel shows a message; a successful one
                                    // changes no view.
                                    apiService.cancelOrder(new OrderStateRequest(CacheData.INSTANCE.getMUserId(), "" + result.getData().getNo()))
                                            .compose(SchedulerUtils.INSTANCE.ioToMain())
                                            .retryWhen(new RetryWithDelay())
                                            .subscribe((result) -> {
                                                MyLoadViewManager.close();
                                                if (result.getCode() != 0) {
                                                    ToastUtil.showToast(result.getMsg());
                                                }
                                            }, (throwable) -> {
                                                MyLoadViewManager.close();
                                            });
                                }
                            }
                        });
                    } else {
                        ToastUtil.showToast(result.getMsg());
                    }
                    Log.e("zhifudingdan", result.toString());
                }, (throwable) -> {

                });
    }

    /**
     * Shows the carousel when banners exist and hides the container otherwise; does nothing if the
     * layout lacks my_banner.
     */
    private void loadMyBanner() {
        LinearLayout myBa = findViewById(R.id.my_banner);
        if (myBa == null) return;

        if (mBanners != null && !mBanners.isEmpty()) {
            Banner banner = myBa.findViewById(R.id.home_banner);
            HomeBannerAdapter adapter = new HomeBannerAdapter(mBanners, 9);
            banner.setIndicator(new MyDrawableIndicator(this, R.mipmap.threexdjy_banner_normal, R.mipmap.threexdjy_banner_selected));
            // Auto-looping is on only with more than one banner.
            banner.isAutoLoop(mBanners.size() > 1);
            banner.setBannerRound(AppUtils.dip2px(5.0F));
            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
            // A banner click reports both the unique-visitor and page-view click events.
            adapter.setBannerClickListener(() -> {
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_package_inRechargePage_uv.getEventID());

                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_package_inRechargePage_pv.getEventID());
            });
            banner.setAdapter(adapter);
            myBa.setVisibility(View.VISIBLE);

        } else {
            myBa.setVisibility(View.GONE);
        }
    }
}
