/*
 * Shows a bottom-sheet gift panel for a family chat, where the user picks a gift, a count and a
 * receiver, and sends it through FamilyChatPresenter. show() tears down any earlier panel, starts
 * a new panel session, and builds the dialog in initView, which splits three gift lists into tabs
 * and pages for a banner-plus-adapter pager. Every async path (network callbacks, LiveData
 * observers, posted runnables, dialog listeners) captures the session id and checks
 * isSessionActive before it touches views. recycle() ends that session, removes the observers and
 * drops all view and presenter references. After a successful send, refreshFamilyGiftList reloads
 * the lists so a backpack gift that was used up or changed is removed or replaced in place.
 */
package zyxd.fish.live.ui.family.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenia.baselibrary.bean.FamilyGiftInfo;
import com.callenia.baselibrary.bean.FamilyGiftItem;
import com.callenia.baselibrary.bean.FamilyMemberItem;
import com.callenia.baselibrary.bean.FamilyUserDataInfoRepo;
import com.callenia.baselibrary.bean.FamilyWishGiftInfoBean;
import com.callenia.baselibrary.bean.GiveFamilyGiftRepo;
import com.callenia.baselibrary.bean.GiveFamilyGiftReq;
import com.callenia.baselibrary.callback.CallbackFamilyGift;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.event.FamilyGiftEvent;
import com.callenia.baselibrary.event.FamilyScollBottomEvent;
import com.callenia.baselibrary.manager.ChatResourceLoader;
import com.callenia.baselibrary.manager.LayoutManagerUtil;
import com.callenia.baselibrary.present.RedPointPresent;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.ClickHelper;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.TUIToastUtil;
import com.callenia.baselibrary.view.MyCircleProgressView;
import com.callenia.baselibrary.view.RedPointView;
import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenvivik.jml.R;
import com.daltavia.frame.utils.ActivityUtils;
import com.daltavia.pins_common.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.imnewlib.gift.IMGiftBannerIndicator;
import zyxd.fish.imnewlib.gift.IMGiftIndicatorView;
import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.imnewlib.util.IMNIndicatorView;
import zyxd.fish.live.adapter.TogetherAdapter;
import zyxd.fish.live.ui.family.FamilyChatPresenter;
import zyxd.fish.live.ui.family.FamilyDialog;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DataUtil;
import zyxd.fish.live.utils.DialogUtil;
import zyxd.fish.live.utils.GiftAnimListener;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.web.HtmlTaskDialogWeb;

/**
 * Implements RedPointView so RedPointPresent can push badge counts back into updateRedPointView;
 * the presenter is created with this as its view in show().
 */
public class FamilyGiftAgent implements RedPointView {


    private final String TAG = "家族礼物面板_";

    private Activity mContext;

    private FamilyGiftAdapter familyGiftAdapter;

    private String mFamilyId;


    private FamilyChatPresenter mPresenter;


    public CallbackFamilyGift familyGiftCallBack;

    /**
     * Tab currently shown by the pager: 0 for the first list, 1 for the official list, and
     * totalGiftList.size() - 1 for the last list, which refreshFamilyGiftList treats as the
     * backpack tab.
     */
    private int tabIndex;

    /**
     * Adapter position the pager should land on for the current tab; kept between a tab click and
     * a list refresh so a refresh can restore it.
     */
    private int tabStartPosition;

    FamilyUserDataInfoRepo mFamilyUserDataInfoRepo;

    /**
     * One inner List per tab, in tab order (gift list, official list, hot list); it is the source
     * that refreshFamilyGiftList edits before re-deriving giftDataList.
     */
    List totalGiftList = new ArrayList();
    /**
     * Paged form of totalGiftList produced by FamilyGiftDataManager.init; the adapter reads this,
     * not totalGiftList.
     */
    List giftDataList = new ArrayList();

    /**
     * Balance shown in the panel; set from the panel info on open and from each send or refresh
     * response, and compared against price times count before a coin gift is sent.
     */
    private long totalCoins = 0;

    /**
     * Only 0 shows the receiver picker in initAddUserView and lets updateAddUser change the
     * receiver.
     */
    private int mGiftType = 0; //礼物类型
    private long mReceiverGiftId = 0;
    private String mReceiverGiftName = "";
    private String mReceiverGiftHead = "";

    //礼物Banner
    private FamilyGiftBanner familyGiftBanner;
    //指示器
    private IMNIndicatorView indicator;
    AlertDialog dialog;

    private LinearLayout mLlGiftTimeContainer;
    private ImageView mIvmGiftIcon;
    private TextView mTvmGiftDeliverNum;
    private View mGiftDeliveringView;
    private SVGAImageView mSvgaGiftDeliverBeat;
    private MyCircleProgressView mPbGiftDeliverProgress;
    private ViewStub mViewStubDeliver;
    /**
     * Gift last chosen in the adapter; it sets whether switching gifts resets the count, it is the
     * source of the wish-gift web link, and it is kept in step when a backpack gift is removed or
     * replaced.
     */
    private FamilyGiftItem lastGiftItem;
    /**
     * Issues session ids; show() begins one per open and recycle() invalidates the active one, so
     * callbacks holding an older id can be told apart.
     */
    private final FamilyGiftPanelSession panelSession = new FamilyGiftPanelSession();
    /**
     * Throttles the send button through forbidClick(800) in sendGift.
     */
    private ClickHelper clickHelper = new ClickHelper();
    /**
     * Id of the session begun by the latest show(); read by recycle() and by the deliver-progress
     * click, which captures it when clicked.
     */
    private long activeSessionId;
    /**
     * Starts true so recycle() before the first show() returns at once; isPanelActive is false
     * whenever it is true.
     */
    private boolean isRecycled = true;

    /**
     * Kept as fields so removePanelObservers can detach these exact instances from the presenter's
     * LiveData.
     */
    private Observer sendGiftTimesObserver;
    private Observer sendGiftProgressObserver;
    private Observer wishGiftObserver;
    private RedPointPresent redPointPresent;

    /**
     * Tears down the panel and is idempotent through isRecycled; called at the start of show() and
     * from the dialog's dismiss listener.
     */
    public void recycle() {
        if (isRecycled) return;

        // Setting isRecycled on the next line also makes isPanelActive false, so any callback
        // still in flight returns early from its isSessionActive check.
        panelSession.invalidate(activeSessionId);
        isRecycled = true;

        // Must run while mPresenter is still set, because the observers are removed from the
        // presenter's LiveData; mPresenter is cleared further down.
        removePanelObservers();

        if (familyGiftAdapter != null) {
            familyGiftAdapter.recycle();
            familyGiftAdapter = null;
        }

        // Both the banner and its ViewPager2 drop the adapter so the pager holds no reference to
        // the recycled FamilyGiftAdapter.
        if (familyGiftBanner != null && familyGiftBanner.getViewPager2() != null) {
            familyGiftBanner.setAdapter(null);
            familyGiftBanner.getViewPager2().setAdapter(null);
        }
        familyGiftBanner = null;
        indicator = null;
        dialog = null;
        mContext = null;
        // Cleared here, so show() saves the callback before calling recycle() and restores it
        // afterwards.
        familyGiftCallBack = null;

        // Runs before mPresenter is nulled so its updateWishGiftInfo(null) call still reaches the
        // presenter.
        recycleGiftDeliverView();

        if (totalGiftList != null) totalGiftList.clear();
        if (giftDataList != null) giftDataList.clear();

        mFamilyId = null;
        mFamilyUserDataInfoRepo = null;

        // 重置字符串变量
        mReceiverGiftName = "";
        mReceiverGiftHead = "";
        lastGiftItem = null;

        // Nulled last among the presenter users; removePanelObservers and recycleGiftDeliverView
        // above both depend on it.
        mPresenter = null;

        if (redPointPresent != null) {
            redPointPresent.onDestroy();
            redPointPresent = null;
        }
    }


    /**
     * True only while the panel has not been recycled and its activity is still alive;
     * view-touching handlers use it as their minimum guard.
     */
    private boolean isPanelActive() {
        return !isRecycled && mContext != null && !mContext.isFinishing() && !mContext.isDestroyed();
    }

    /**
     * A callback's captured session must still be the one panelSession reports active, and the
     * panel must also be live; failing either makes the callback a no-op.
     */
    private boolean isSessionActive(long sessionId) {
        return panelSession.isActive(sessionId) && isPanelActive();
    }

    /**
     * Dismiss-listener entry point; the dialog captured its own session id, so the listener of an
     * older dialog cannot tear down a newer panel once that id is no longer active.
     */
    private void recycle(long sessionId) {
        if (panelSession.isActive(sessionId)) {
            recycle();
        }
    }

    /**
     * A banner captured by a lambda is acted on only if it is still the live banner field with a
     * pager; after a reopen the field points to the new banner and old lambdas stop.
     */
    private boolean isCurrentGiftBannerAvailable(FamilyGiftBanner target) {
        return isPanelActive() && target != null && target == familyGiftBanner && target.getViewPager2() != null;
    }

    /**
     * Tells the presenter which gift is selected, using the current user id; returns false without
     * calling when the session is inactive or FamilyGiftSelectionGuard rejects the presenter or
     * item.
     */
    boolean notifyFamilyGiftSelected(FamilyGiftItem item) {
        FamilyChatPresenter presenter = mPresenter;
        if (!FamilyGiftSelectionGuard.canNotify(isSessionActive(activeSessionId), presenter, item)) {
            return false;
        }
        presenter.onFamilyGiftSelected(CacheData.INSTANCE.getMUserId(), item);
        return true;
    }

    /**
     * Handles a tab-title click by moving the pager to the tab's remembered gift page or to the
     * tab's first page, then updating the titles, indicator and send area.
     */
    private void selectGiftTab(FamilyGiftBanner bannerView, AlertDialog dialog, Activity activity, List topTvList, int tabIndex, Button sendBtn, LinearLayout llCount, boolean backOnly) {
        if (!isCurrentGiftBannerAvailable(bannerView) || familyGiftAdapter == null) {
            return;
        }
        updateTitle(topTvList, tabIndex);
        // Dots are sized to the page count of the target tab before the pager moves there.
        bannerView.resetIndicator(FamilyGiftDataManager.getTabPageCount(tabIndex));
        // If this tab already has a selected gift, the pager opens on the page holding it;
        // otherwise it opens on the tab's first page.
        FamilyGiftItem selectedGift = familyGiftAdapter.getSelectedGiftForTab(tabIndex);
        if (selectedGift == null) {
            tabStartPosition = FamilyGiftDataManager.getTabStartPosition(tabIndex);
        } else {
            tabStartPosition = FamilyGiftDataManager.getGiftPagePosition(selectedGift);
        }
        familyGiftAdapter.activateTab(tabIndex);
        int itemCount = familyGiftAdapter.getItemCount();
        // With no pages there is nothing to scroll to, so only the send area is updated.
        if (itemCount <= 0) {
            onBackpackTabSelect(dialog, backOnly, activity, sendBtn, llCount);
            return;
        }
        // clampPosition bounds the start position to the adapter's item count; the clamped value
        // is stored back so later refreshes start from a real page.
        final int targetPosition = FamilyGiftBanner.clampPosition(tabStartPosition, itemCount);
        tabStartPosition = targetPosition;
        familyGiftAdapter.setClickTabPosition(targetPosition);
        bannerView.getViewPager2().setCurrentItem(targetPosition, true);
        // Check marks are updated after the scroll is posted, and only if the banner is still
        // current when the runnable runs.
        bannerView.getViewPager2().post(() -> {
            if (isCurrentGiftBannerAvailable(bannerView) && familyGiftAdapter != null) {
                familyGiftAdapter.updateCheck(targetPosition);
            }
        });
        // backOnly is false for the first tab and true for the other two, as set by the click
        // listeners in initView.
        onBackpackTabSelect(dialog, backOnly, activity, sendBtn, llCount);
    }


    /**
     * Opens the panel; it returns silently if the activity is gone or is not a LifecycleOwner, if
     * info, presenter or userId is null, or if the family id is rejected; LifecycleOwner is needed
     * because the LiveData observers use the activity as owner.
     */
    public void show(Activity activity, FamilyGiftInfo familyGiftInfo, Long userId, String giftName, String additionUrl,
                     FamilyChatPresenter chatPresenter, String id, FamilyUserDataInfoRepo familyUserDataInfoRepo, int giftType, int lastGiftIndex) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()
                || !(activity instanceof LifecycleOwner)
                || familyGiftInfo == null
                || chatPresenter == null
                || userId == null
                || !FamilyGiftSelectionGuard.canUseFamilyId(id)) {
            return;
        }
        // The old dialog is saved before recycle() clears the field, so it can still be dismissed
        // afterwards.
        Dialog oldDialog = dialog;
        CallbackFamilyGift callback = familyGiftCallBack;
        // Recycling first sets isRecycled, so when the old dialog is dismissed two lines down its
        // own dismiss listener cannot act on the new panel.
        recycle();
        // recycle() nulls the callback; restoring it keeps a callback that was set before
        // reopening.
        familyGiftCallBack = callback;
        if (oldDialog != null) {
            oldDialog.dismiss();
        }
        // The new id is captured by every listener created in initView, which is how stale work
        // from an earlier open is ignored.
        long sessionId = panelSession.begin();
        activeSessionId = sessionId;
        isRecycled = false;
        // recycle() has already nulled the field, so this destroy covers only a presenter left
        // from another path; then a fresh one is bound to this instance.
        if(redPointPresent != null){
            redPointPresent.onDestroy();
        }
        redPointPresent = new RedPointPresent(this);

        mPresenter = chatPresenter;
        mFamilyId = id;
        mFamilyUserDataInfoRepo = familyUserDataInfoRepo;
        mGiftType = giftType;
        mReceiverGiftId = userId;
        mReceiverGiftName = giftName;
        mReceiverGiftHead = additionUrl;
        mContext = activity;
        tabStartPosition = 0;
        // A positive index builds a FamilyGiftItem through getNewItem with that index and passes
        // it to the adapter as the initial selection; 0 or less keeps whatever lastGiftItem holds.
        if (lastGiftIndex > 0) { //表示有上一个礼物信息
            lastGiftItem = getNewItem(lastGiftIndex);
        }

        AlertDialog newDialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.threexdjy_family_gift_container_view)
                .setCancelable(true)
                .fullWidth()
                .location()
                .fromBottom(true)
                .create();
        // Stored before initView because helpers such as updateLikeStatus and updateTotalCoins
        // read the dialog field, not their argument.
        dialog = newDialog;
        initView(activity, newDialog, familyGiftInfo, sessionId);
        newDialog.show();
        newDialog.setCancelable(true);
    }


    /**
     * Wires all panel views for one session: user card, receiver picker, three gift tabs, pager
     * and indicators, coin area, count picker, send button and the deliver and wish-gift
     * observers.
     */
    private void initView(Activity activity, AlertDialog mAlertDialog, FamilyGiftInfo info, long sessionId) {
        LinearLayout familyGiftTitleParent = mAlertDialog.getView(R.id.familyGiftTitleParent);


        RecyclerView cardList = mAlertDialog.getView(R.id.family_card_list);   //卡片
        // The tag list is shown only when there is at least one tag; otherwise the RecyclerView
        // keeps no adapter.
        if (mFamilyUserDataInfoRepo != null && mFamilyUserDataInfoRepo.getTags() != null && mFamilyUserDataInfoRepo.getTags().size() > 0) {
            TogetherAdapter cardAdapter = new TogetherAdapter(mFamilyUserDataInfoRepo.getTags());
            cardList.setAdapter(cardAdapter);
            cardList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        }

        // Both lists are refilled below; clearing them prevents tabs from a previous open being
        // appended again.
        giftDataList.clear();
        totalGiftList.clear();

        // Rendered before the banner so the wish-gift observer can later read the user card's
        // visibility.
        initTopCardView(activity, mAlertDialog, sessionId);
        initAddUserView(activity, mAlertDialog);


        familyGiftTitleParent.setOnClickListener(v -> {
        });   //整片区域点击

        mAlertDialog.findViewById(R.id.familyGiftBg).setOnClickListener(v -> {
        });    //总背景区域
        mAlertDialog.getView(R.id.familyGiftBg).setBackgroundColor(activity.getColor(R.color.white));

        mAlertDialog.findViewById(R.id.familyGiftUserCard).setOnClickListener(v -> {
        });  //用户信息区域

        mAlertDialog.findViewById(R.id.familyGiftAddUser).setOnClickListener(v -> {
        });    //去选择送礼人信息区域

        // Assigned to the field before the null check so isCurrentGiftBannerAvailable compares
        // against this banner.
        FamilyGiftBanner bannerView = mAlertDialog.getView(R.id.familyGiftBanner);   //礼物展示界面
        familyGiftBanner = bannerView;
        // Without a pager nothing below can work, so the rest of the setup, including the dismiss
        // listener and observers, is skipped.
        if (bannerView == null || bannerView.getViewPager2() == null) return;
        TextView tvHot = mAlertDialog.getView(R.id.familyGiftTitleHot);
        TextView tvOfficial = mAlertDialog.getView(R.id.familyGiftTitleOfficial);
        RelativeLayout viewBack = mAlertDialog.getView(R.id.familyGiftTitleBackRl);
        TextView tvBack = mAlertDialog.getView(R.id.familyGiftTitleBack);
        LinearLayout llCount = mAlertDialog.getView(R.id.familyNumLl);
        FrameLayout flCount = mAlertDialog.getView(R.id.familyNumRl);
        TextView tvSendNum = mAlertDialog.getView(R.id.familySendNum);
        Button btnSend = mAlertDialog.getView(R.id.familyGiftSend);
        List topTvList = new ArrayList();
        //添加礼物数据
        List<FamilyGiftItem> giftList = FamilyGiftSelectionGuard.mutableList(info.getGiftList());
        topTvList.add(tvHot);
        // An empty source still gets a tab: a getNewItem(0) placeholder is added so every inner
        // list has at least one entry and FamilyGiftDataManager produces a page for it.
        if (giftList != null && giftList.size() > 0) {
            totalGiftList.add(giftList);
        } else {
            giftList.add(getNewItem(0));
            totalGiftList.add(giftList);
        }
        List<FamilyGiftItem> officialGiftList = FamilyGiftSelectionGuard.mutableList(info.getOfficialGiftList());   //官方礼物
        topTvList.add(tvOfficial);
        if (officialGiftList != null && officialGiftList.size() > 0) {
            totalGiftList.add(officialGiftList);
        } else {
            officialGiftList.add(getNewItem(0));
            totalGiftList.add(officialGiftList);
        }

        tvBack.setVisibility(View.VISIBLE);
        topTvList.add(tvBack);


        List<FamilyGiftItem> hotGiftList = FamilyGiftSelectionGuard.mutableList(info.getHotGiftList());
        if (hotGiftList != null && hotGiftList.size() > 0) {
            totalGiftList.add(hotGiftList);
            tvBack.setVisibility(View.VISIBLE);
            if (redPointPresent != null) {
                // The badge for the last tab is requested only when its list really has items.
                redPointPresent.requestRedPointInfo(1, 1); //请求背包栏目的小红点
            }
        } else {
            hotGiftList.add(getNewItem(0));
            totalGiftList.add(hotGiftList);
        }

        // The same value 8 is passed to init and to the adapter below; both must agree for page
        // and position maths to line up.
        giftDataList = FamilyGiftDataManager.init(totalGiftList, 8);
        // The lambda keeps the chosen count when the same gift is picked again, and resets it to 1
        // for any backpack gift or when a different coin gift is picked.
        familyGiftAdapter = new FamilyGiftAdapter(activity, giftDataList, lastGiftItem, 8, selectedGift -> {  //回调选中礼物
            if (selectedGift == null || !(selectedGift instanceof FamilyGiftItem)) {
                return;
            }
            FamilyGiftItem change = (FamilyGiftItem) selectedGift;
            // Source 1 always resets the count, even when the same backpack gift is picked again.
            if (change.getGiftSource() == 1) { //背包礼物
                tvSendNum.setText("1");   //赠送数量初始化
            } else {
                // No reset when lastGiftItem is null, so the first pick after opening keeps the
                // current count.
                if (lastGiftItem != null && lastGiftItem.getItemId() != change.getItemId()) {  //切换礼物，重置数量
                    tvSendNum.setText("1");
                }
            }
            lastGiftItem = change;
            // lastGiftItem is updated before the notify, so the wish-gift click handler already
            // sees the new gift.
            notifyFamilyGiftSelected(change);
        });
        // Called when the pager settles on a position; it maps that flat position back to a tab
        // and page so swiping across tab borders updates titles, dots and selection.
        indicator = new IMNIndicatorView(activity,
                position -> {
                    if (!isCurrentGiftBannerAvailable(bannerView) || familyGiftAdapter == null) {
                        return;
                    }
                    //选中指示器回调
                    tabIndex = FamilyGiftDataManager.getCurrentTab(position);  //获取选中位置在哪个tab上
                    int page = FamilyGiftDataManager.getPagePosition(position);
                    int tabPageCount = FamilyGiftDataManager.getTabPageCount(tabIndex);
                    // The dot count is reset only at a tab's first or last page, where a swipe may
                    // have come from another tab; for example, with 3 pages in the tab, pages 0
                    // and 2 reset and page 1 does not.
                    if (page == 0 || page == tabPageCount - 1) { //更换tab前，需要先将圆点切换对应的数量
                        bannerView.resetIndicator(tabPageCount);
                    }
                    // Here the backpack flag is tabIndex == 1, while the tab-click path passes
                    // false for tab 0 and true for the other tabs.
                    onBackpackTabSelect(mAlertDialog, tabIndex == 1, activity, btnSend, llCount);
                    updateTitle(topTvList, tabIndex);
                    familyGiftAdapter.activateTab(tabIndex);
                    familyGiftAdapter.updateCheck(position);
                });

        // This second indicator carries the dot colours and spacing; its selection callback is
        // empty.
        IMGiftIndicatorView iMGiftIndicatorView = new IMGiftBannerIndicator(activity, position -> {

        });
        iMGiftIndicatorView.setIndicatorColor(activity.getColor(R.color.color_E5E5EA));
        iMGiftIndicatorView.setIndicatorSelectorColor(activity.getColor(R.color.main_color));   //设置圆点
        iMGiftIndicatorView.setIndicatorSpacing(6.0F);   //指示器间距
        RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        flp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        flp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        flp.topMargin = AppUtils.dip2px(16.0F);              //指示器距离顶部间距
        indicator.setParams(flp);
        // false is passed together with the dot view; the dots are hidden just below.
        bannerView.setIndicator(indicator, false);
        bannerView.setGiftIndicator(iMGiftIndicatorView);

        bannerView.setAutoPlay(false);
        bannerView.setAdapter(familyGiftAdapter);
        // Starts hidden; refreshFamilyGiftList sets it back to INVISIBLE after each rebuild.
        indicator.setVisibility(View.INVISIBLE);    //默认隐藏圆点

        // The balance from the panel info is the starting value; sends and refreshes overwrite it.
        totalCoins = info.getCoins();   //金币数量
        updateTotalCoins(mAlertDialog);


        TextView btnRecharge = mAlertDialog.getView(R.id.familyRechargeGift);   //去充值
        btnRecharge.setOnClickListener(v -> {
            AppUtils.setViewClickableTime(btnRecharge, 1000);
            quickRecharge();
        });

        // sendGift receives totalCoins as read at click time, so the coin check uses the newest
        // balance.
        btnSend.setOnClickListener(v -> sendGift(activity, mAlertDialog, familyGiftAdapter, totalCoins, sessionId));  //点击赠送礼物

        llCount.setOnClickListener(v -> {   //礼物数量选择
            if (flCount.getVisibility() == View.VISIBLE) {
                updateNumView(mAlertDialog, false);
            } else {
                updateNumView(mAlertDialog, true);
            }
        });

        initGiftNum(activity, mAlertDialog, info.getCountOptions());

        // Clears the deliver overlay before dismissing; the dismiss listener then runs recycle for
        // this session.
        mAlertDialog.getView(R.id.familyGiftP).setOnClickListener(v -> {
            recycleGiftDeliverView();
            mAlertDialog.dismiss(); //底部区域点击关闭面板
        });

        // With three titles, size() - 2 is 1 (official) and size() - 1 is 2 (last list), matching
        // the tab order of totalGiftList.
        tvHot.setOnClickListener(v -> selectGiftTab(bannerView, mAlertDialog, activity, topTvList, 0, btnSend, llCount, false));
        tvOfficial.setOnClickListener(v -> selectGiftTab(bannerView, mAlertDialog, activity, topTvList, topTvList.size() - 2, btnSend, llCount, true));
        viewBack.setOnClickListener(v -> selectGiftTab(bannerView, mAlertDialog, activity, topTvList, topTvList.size() - 1, btnSend, llCount, true));

        // Uses the session-checked overload so a late dismiss of an older dialog does not recycle
        // a panel opened after it.
        mAlertDialog.setOnDismissListener(dialog1 -> recycle(sessionId));

        // The initial position is 0, set in show(), so the panel opens on the first page of the
        // first tab.
        familyGiftAdapter.setClickTabPosition(tabStartPosition);
        bannerView.getViewPager2().setCurrentItem(tabStartPosition, true);
        // The adapter can ask for a refresh of one gift id; the request is tied to this session.
        familyGiftAdapter.setUpdateCallback(giftId -> refreshFamilyGiftList(giftId, sessionId));
        mViewStubDeliver = mAlertDialog.getView(R.id.viewStubGiftDelivering);
        // The stub must be fetched first because the observers registered here may inflate it as
        // soon as LiveData delivers a value.
        initGiftDeliveringView(sessionId);       //注册livedata监听
        initWishGiftGuide(mAlertDialog, sessionId);


    }

    /**
     * Both branches apply the same background and show the count selector; in every case the count
     * dropdown is closed.
     */
    private void onBackpackTabSelect(AlertDialog mAlertDialog, boolean isBackpackTab, Activity activity, Button btnSend, LinearLayout llCount) {
        if (isBackpackTab) { //背包礼物
            btnSend.setBackground(AppUtils.getLocalDrawable(R.drawable.threexdjy_new_sendgiftback_live));
            llCount.setVisibility(View.VISIBLE);
        } else {
            btnSend.setBackground(AppUtils.getLocalDrawable(R.drawable.threexdjy_new_sendgiftback_live)); //非背包礼物
            llCount.setVisibility(View.VISIBLE);
        }
        updateNumView(mAlertDialog, false);
    }


    /**
     * 刷新礼物列表：所有tab删除或替换{@code giftId}，更新选中态并重建banner指示器。
     *
     * @param giftId    礼物ID
     * @param sessionId 会话ID
     */
    private void refreshFamilyGiftList(long giftId, long sessionId) {
        // A gift id of 0 is the id getNewItem placeholders carry, so it never triggers a reload.
        if (!isSessionActive(sessionId) || giftId == 0) return;
        if (mPresenter == null) return;

        // 判断是否为背包礼物 (source != 0) or a coin gift (source 0), in one pass. The pass stops at
        // the first backpack match, after which coinGift no longer matters.
        boolean coinGift = false;
        boolean isBackpackGift = false;
        // Decides whether a reload is needed: matches only in coin gifts (source 0) stop here; a
        // backpack match, or no match at all, goes on to fetch a fresh list.
        if (totalGiftList != null && totalGiftList.size() > 0) {
            for (int i = 0; i < totalGiftList.size(); i++) {
                List childList = (List) totalGiftList.get(i);
                if (childList == null || childList.size() == 0) continue;
                for (int j = 0; j < childList.size(); j++) {
                    Object temp = childList.get(j);
                    if (temp instanceof FamilyGiftItem) {
                        FamilyGiftItem item = (FamilyGiftItem) temp;
                        if (item.getItemId() != giftId) continue;
                        if (item.getGiftSource() == 0) {
                            coinGift = true;
                        } else {
                            isBackpackGift = true;
                            break;
                        }
                    }
                }
                if (isBackpackGift) break;
            }
        }
        final boolean backpackGift = isBackpackGift;
        // For example, an id found only in a coin tab returns here, while an id found nowhere
        // leaves both flags false and the list is still fetched.
        if (coinGift && !backpackGift) return;

        FamilyChatPresenter presenter = mPresenter;
        if (presenter == null) return;
        // Reloads the whole panel info, but only the balance and the hot list are used; the other
        // tabs are edited in place from totalGiftList.
        presenter.getFamilyGiftList(mFamilyId, (code, msg, data) -> {
            if (!isSessionActive(sessionId)) return;
            if (code == 0 && data instanceof FamilyGiftInfo) {
                FamilyGiftInfo familyGiftInfo = (FamilyGiftInfo) data;
                totalCoins = familyGiftInfo.getCoins();
                updateTotalCoins(dialog);

                // When several items share giftId, the last one in the hot list wins because the
                // loop does not break.
                List<FamilyGiftItem> hotGiftList = familyGiftInfo.getHotGiftList();
                FamilyGiftItem pendingUpdateGift = null;
                if (hotGiftList != null && hotGiftList.size() > 0) {
                    for (int j = 0; j < hotGiftList.size(); j++) {
                        FamilyGiftItem temp = hotGiftList.get(j);
                        if (temp != null && temp.getItemId() == giftId) {
                            pendingUpdateGift = temp;
                        }
                    }
                }

                final FamilyGiftItem updateGift = pendingUpdateGift;

                // The current page is read before the adapter changes, so the user can be put back
                // on the same backpack page afterwards.
                FamilyGiftBanner bannerView = familyGiftBanner;
                if (familyGiftAdapter == null || indicator == null || !isCurrentGiftBannerAvailable(bannerView)) return;
                int backpackIndex = totalGiftList.size() - 1;
                int currentAdapterPos = bannerView.getViewPager2().getCurrentItem();
                // The last inner list is treated as the backpack tab; oldPage stays 0 unless the
                // pager was on that tab.
                boolean wasInBackpackTab = FamilyGiftDataManager.getCurrentTab(currentAdapterPos) == backpackIndex;
                int oldPage = wasInBackpackTab ? FamilyGiftDataManager.getPagePosition(currentAdapterPos) : 0;

                // The edits run through the banner's update hook; every guard is re-checked inside
                // because the block may run after the panel state changed.
                bannerView.submitAdapterUpdate(() -> {
                    if (!isSessionActive(sessionId) || !isCurrentGiftBannerAvailable(bannerView)
                            || familyGiftAdapter == null || indicator == null) return;
                    if (totalGiftList == null) return;
                    // Each tab is searched; the inner break leaves a tab after its first backpack
                    // match, so a gift in several tabs is handled once per tab.
                    for (int i = 0; i < totalGiftList.size(); i++) {
                        List childList = (List) totalGiftList.get(i);
                        if (childList == null || childList.size() <= 0) continue;
                        for (int j = 0; j < childList.size(); j++) {
                            Object temp = childList.get(j);
                            if (temp instanceof FamilyGiftItem) {
                                FamilyGiftItem item = (FamilyGiftItem) temp;
                                if (item == null) continue;
                                // Coin gifts are never replaced or removed here; only backpack
                                // items with this id are touched.
                                if (item.getGiftSource() == 0 || item.getItemId() != giftId) continue;

                                boolean deletedWasSelected = false;
                                if (updateGift != null) {
                                    // Whether the item being replaced was the adapter's send gift
                                    // is read before replaceSelectedGift changes it.
                                    deletedWasSelected = familyGiftAdapter.getSendGift() != null && familyGiftAdapter.getSendGift().getItemId() == giftId;
                                    familyGiftAdapter.replaceSelectedGift(giftId, updateGift);
                                    childList.set(j, updateGift);
                                    if (deletedWasSelected) {
                                        lastGiftItem = updateGift;
                                        notifyFamilyGiftSelected(updateGift);
                                    }
                                } else {
                                    deletedWasSelected = familyGiftAdapter.getSendGift() != null && familyGiftAdapter.getSendGift().getItemId() == giftId;
                                    // Removing shifts later items down by one, so j now points at
                                    // the item that followed the removed gift.
                                    childList.remove(j);
                                    if (deletedWasSelected) {
                                        // Chooses the new selection from the removed index and the
                                        // new size; a negative result means the tab is empty and
                                        // nothing is selected, and the presenter's wish info is
                                        // cleared instead.
                                        int nextIndex = FamilyGiftSelectionGuard.resolveSelectionIndexAfterRemoval(j, childList.size());
                                        FamilyGiftItem nextItem = nextIndex >= 0 ? (FamilyGiftItem) childList.get(nextIndex) : null;
                                        familyGiftAdapter.replaceSelectedGift(giftId, nextItem);
                                        lastGiftItem = nextItem;
                                        if (nextItem != null) {
                                            notifyFamilyGiftSelected(nextItem);
                                        } else if (mPresenter != null) {
                                            mPresenter.updateWishGiftInfo(null);
                                        }
                                    }

                                    // An emptied tab gets a placeholder back so it still has a
                                    // page, the same rule initView applies.
                                    if (childList.size() == 0) {
                                        childList.add(getNewItem(0));
                                    }
                                }
                                // Only the first matching item in each tab is handled.
                                break;
                            }
                        }
                    }

                    // The paged data is rebuilt from the edited lists, so page counts may shrink
                    // when an item is removed.
                    giftDataList = FamilyGiftDataManager.init(totalGiftList, 8);
                    if (familyGiftAdapter == null || indicator == null || !isCurrentGiftBannerAvailable(bannerView)) return;
                    familyGiftAdapter.updateGiftList(giftDataList);
                    familyGiftAdapter.notifyDataSetChanged();

                    // Only a backpack change seen while on the backpack tab moves the pager back;
                    // other cases keep the stored tabStartPosition.
                    if (backpackGift && wasInBackpackTab) { //刷新时，要尽量修改到原先位置
                        tabIndex = backpackIndex;
                        int tabPageCount = FamilyGiftDataManager.getTabPageCount(backpackIndex);
                        // oldPage may now be out of range; for example, oldPage 2 with 2 pages
                        // left must land on a valid page, and resolvePageIndex gets both values to
                        // choose it.
                        int safePage = FamilyGiftSelectionGuard.resolvePageIndex(oldPage, tabPageCount);
                        tabStartPosition = FamilyGiftDataManager.getTabStartPosition(tabIndex) + safePage;
                    }
                    // Dots are reset now and again after layout, because the page count may have
                    // changed with the new data.
                    familyGiftAdapter.setClickTabPosition(tabStartPosition);
                    bannerView.resetIndicator(FamilyGiftDataManager.getTabPageCount(tabIndex));
                    indicator.setVisibility(View.INVISIBLE);
                    int finalTabIndex = tabIndex;
                    int finalTabStartPosition = tabStartPosition;
                    // The move is posted so it runs after notifyDataSetChanged has taken effect;
                    // the target is clamped again to the new item count.
                    bannerView.getViewPager2().post(() -> {
                        if (!isSessionActive(sessionId) || !isCurrentGiftBannerAvailable(bannerView) || indicator == null
                                || familyGiftAdapter == null) return;
                        if (backpackGift && wasInBackpackTab) { //刷新时，要尽量修改到原先位置
                            // false skips the smooth scroll so the pager jumps straight back to
                            // the same page.
                            bannerView.getViewPager2().setCurrentItem(
                                    FamilyGiftBanner.clampPosition(finalTabStartPosition, familyGiftAdapter.getItemCount()),
                                    false);
                        }
                        bannerView.resetIndicator(FamilyGiftDataManager.getTabPageCount(finalTabIndex));
                        indicator.setVisibility(View.INVISIBLE);
                    });
                });
            }
        });
    }

    /**
     * Colours the title at curTag as selected and the rest as unselected; it stops early without
     * any change if there is no top activity to get colours from.
     */
    private void updateTitle(List topTvList, int curTag) {
        for (int i = 0; i < topTvList.size(); i++) {
            TextView tv = (TextView) topTvList.get(i);
            // Colours come from the top activity, not from mContext, and are looked up again for
            // each title.
            Context mCurrentContext = ActivityUtils.INSTANCE.getTopActivity();
            if (mCurrentContext == null) return;
            String str = AppUtils.getStringByTv(tv);
            //设置选中字体颜色
            if (i == curTag) {
                // Selecting the title whose text is the backpack label also asks for that tab's
                // badge data with type 2.
                if (!TextUtils.isEmpty(str) && str.equals("背包")) {
                    if (redPointPresent != null) {
                        redPointPresent.requestRedPointInfo(2, 1); //请求背包小红点
                    }
                }
                tv.setTextColor(mCurrentContext.getColor(R.color.transparent_10_black));
            } else {
                tv.setTextColor(mCurrentContext.getColor(R.color.color_8E8E93));
            }
        }
    }


    /**
     * Opens the shared recharge dialog, tagged with this panel as its source.
     */
    private void quickRecharge() {
        DialogUtil.showRechargeDialog("家族：礼物面板");
    }


    /**
     * Checks session, throttle, selection, dialog and receiver in that order, then sends a
     * backpack gift if it still exists, or a coin gift if the balance covers it.
     */
    private void sendGift(Activity activity, AlertDialog mAlertDialog, FamilyGiftAdapter adapter, long allCoinsNum, long sessionId) {
        if (!isSessionActive(sessionId)) return;
        // forbidClick(800) blocks a repeat tap within 800 ms, so one tap cannot send twice.
        if (clickHelper.forbidClick(800)) return;
        // The gift comes from the adapter's current selection, not from lastGiftItem.
        FamilyGiftItem item = adapter.getSendGift();
        if (item == null) {
            TUIToastUtil.toastShortCenterMessage("请选择礼物");
            return;
        }
        if (mAlertDialog == null) {
            return;
        }
        if (isSelfCard()) {
            TUIToastUtil.toastShortCenterMessage("不能送给自己哦~");
            return;
        }
        // A backpack gift can run out after a refresh, so the selection is looked up again in the
        // live lists and the found item is what gets sent.
        if (item.getGiftSource() == 1) {
            //礼物是背包礼物时，并且送完了逻辑
            FamilyGiftItem realItem = null;//当前选中是真实礼物
            if (totalGiftList != null && totalGiftList.size() > 0) {
                for (int i = 0; i < totalGiftList.size(); i++) {   //判断是否还有当前礼物
                    List childList = (List) totalGiftList.get(i);
                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            Object tempItem = childList.get(j);
                            if (tempItem instanceof FamilyGiftItem) {
                                FamilyGiftItem giftItem = (FamilyGiftItem) tempItem;
                                if (giftItem != null && giftItem.getGiftSource() != 0 && giftItem.getItemId() == item.getItemId()) {
                                    realItem = giftItem;
                                    break;
                                }
                            }
                        }
                    }
                    if (realItem != null) {
                        break;
                    }
                }
            }
            // The gift is gone: the adapter's selection and lastGiftItem are cleared so the next
            // tap asks the user to choose again.
            if (realItem == null) {
                //背包已送完：清除选中，若为上一次选中则清空
                adapter.replaceSelectedGift(item.getItemId(), null);
                if (lastGiftItem != null && lastGiftItem.getItemId() == item.getItemId()) {
                    lastGiftItem = null;
                }
                TUIToastUtil.toastShortCenterMessage("请选择礼物");
                return;
            }
            sendGiftRequest(activity, mAlertDialog, realItem, getSelectedGitNum(mAlertDialog), sessionId);
        } else {
            // The count is read from the count label at send time, as set by the count dropdown or
            // reset by gift selection.
            int num = getSelectedGitNum(mAlertDialog);  //非背包礼物：金币不足，去充值
            // For example, price 10 times count 5 needs at least 50 coins; with 49 the recharge
            // dialog opens instead of sending.
            if (allCoinsNum >= item.getPriceCoin() * num) {
                sendGiftRequest(activity, mAlertDialog, item, num, sessionId);
            } else {//去充值
                quickRecharge();
            }
        }
    }

    /**
     * Reads the count label; an empty label counts as 1, other text goes through AppUtil.toInt.
     */
    private int getSelectedGitNum(AlertDialog mAlertDialog) {
        TextView tvNum = mAlertDialog.getView(R.id.familySendNum);
        String str = tvNum.getText().toString();
        return TextUtils.isEmpty(str) ? 1 : AppUtil.toInt(str);
    }


    /**
     * Builds the request and the chat event for one send, then hands both to the presenter; the
     * result goes to handleSendGiftResult for this session.
     */
    private void sendGiftRequest(Activity activity, AlertDialog mAlertDialog, FamilyGiftItem selectItem,
                                 int selNum, long sessionId) {
        if (!isSessionActive(sessionId)) return;
        // With no receiver chosen, the user is sent to the family member list to pick one.
        if (mReceiverGiftId <= 0) {
            TUIToastUtil.toastShortCenterMessage("请选择送礼对象");
            MFGT.INSTANCE.gotoFamilyMemberListAt(activity, mFamilyId, 1);
            return;
        }
        List<Long> toUserIdsReq = new ArrayList<>();
        toUserIdsReq.add(mReceiverGiftId);
        // Built for a single receiver, with the selected gift's id and create time.
        GiveFamilyGiftReq req = new GiveFamilyGiftReq(CacheData.INSTANCE.getMUserId(), mFamilyId, 1, toUserIdsReq, selectItem.getItemId(), selNum, selectItem.getCreateTime(), 0);
        // The request is dropped if the id or create time it carries differs from the selected
        // item's.
        if (!FamilyGiftSelectionGuard.isSendPayloadConsistent(selectItem.getItemId(), selectItem.getCreateTime(),
                req.getGiftId(), req.getCreateTime())) {
            TUIToastUtil.toastShortCenterMessage("礼物状态已更新，请重新选择");
            return;
        }
        String coverUrl = selectItem.getIconUrl();
        if (TextUtils.isEmpty(coverUrl)) {
            coverUrl = "";    //防NPE
        }
        // Null name and head are passed as empty strings; the cover was already made non-null
        // above.
        FamilyGiftEvent event = new FamilyGiftEvent(0, mReceiverGiftId, mReceiverGiftName == null ? "" : mReceiverGiftName,
                mReceiverGiftHead == null ? "" : mReceiverGiftHead,
                selectItem.getGiftSource(), selectItem.getItemId(), selNum, coverUrl);
        FamilyChatPresenter presenter = mPresenter;
        if (presenter == null) return;
        // The callback carries the same item and count so the result handler can refresh that
        // gift.
        presenter.giveFamilyGift(event, selectItem, selNum, req, (code, msg, data) -> handleSendGiftResult(selectItem, selNum, code, msg, data, sessionId));
    }

    /**
     * Shared by normal sends and deliver-continue sends; only code 0 with a GiveFamilyGiftRepo
     * payload updates anything.
     */
    private void handleSendGiftResult(FamilyGiftItem selectItem, int selNum, int code, String msg, Object data, long sessionId) {
        if (!isSessionActive(sessionId)) return;
        if (code == 0 && data instanceof GiveFamilyGiftRepo) {
            // Posted before the balance update; it asks the chat list to scroll to its bottom.
            EventBus.getDefault().post(new FamilyScollBottomEvent(""));
            GiveFamilyGiftRepo giveMsg = (GiveFamilyGiftRepo) data;
            // The balance is replaced by the response value, and the label is updated through the
            // dialog field.
            totalCoins = giveMsg.getA();
            updateTotalCoins(dialog);         //更新全部金额
            if (familyGiftCallBack != null) {
                familyGiftCallBack.onBack(giveMsg, selectItem, "");
            }
            // For a coin gift this returns without reloading; for a backpack gift it removes or
            // replaces the used item.
            refreshFamilyGiftList(selectItem.getItemId(), sessionId);
        }
    }


    /**
     * Fills the profile card from mFamilyUserDataInfoRepo and wires its actions; it runs again
     * from the more menu after a role change, which rebinds all listeners.
     */
    private void initTopCardView(Activity activity, AlertDialog mAlertDialog, long sessionId) {
        if (activity == null || mAlertDialog == null) return;
        FrameLayout layout = mAlertDialog.getView(R.id.familyGiftUserCard);
        FamilyUserDataInfoRepo cardInfo = mFamilyUserDataInfoRepo;
        // If the guard rejects the profile, the whole card is hidden and no listener is set.
        if (!FamilyGiftSelectionGuard.canRenderProfile(cardInfo)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(cardInfo.getAvatarUrl())) {
            ImageView familyGiftHead = mAlertDialog.getView(R.id.familyGiftHead);
            GlideUtilNew.loadCircleIcon(familyGiftHead, cardInfo.getAvatarUrl());
        }

        if (!TextUtils.isEmpty(cardInfo.getNickname())) {
            mAlertDialog.setText(R.id.familyGiftName, cardInfo.getNickname());
        }

        FrameLayout flLevel = mAlertDialog.getView(R.id.familyGiftLvFl);
        TextView tvLevelNum = flLevel.findViewById(R.id.tvLevelNum);
        RoundTextView rttLevel = mAlertDialog.getView(R.id.familyGiftSex);
        FrameLayout fl = mAlertDialog.getView(R.id.familyGiftLvFl);
        ImageView ivLevelNum = fl.findViewById(R.id.ivLevelIcon);

        // A level of -1 hides the level badge, but the number text is still set below.
        if (cardInfo.getCharmLevel() == -1) { // 等级为-1时隐藏
            flLevel.setVisibility(View.GONE);
        } else {
            flLevel.setVisibility(View.VISIBLE);
        }
        tvLevelNum.setText(cardInfo.getCharmLevel() + "");

        // Gender 0 uses the female icon and the charm-level background; any other value uses the
        // male icon and the wealth-level background.
        if (cardInfo.getGender() == 0) { //女用户
            rttLevel.setCompoundDrawablesWithIntrinsicBounds(AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_member_woman_icon), null, null, null);
            String charmLevelBg = ChatResourceLoader.getChatRoomCharmLevelBg(cardInfo.getCharmLevel());
            if (!TextUtils.isEmpty(charmLevelBg)) {
                ImageLoaderUtils.INSTANCE.loadIcon(ivLevelNum, charmLevelBg);
            }
        } else {//男用户
            rttLevel.setCompoundDrawablesWithIntrinsicBounds(AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_member_male_icon), null, null, null);
            String wealthLevelBg = ChatResourceLoader.getChatRoomWealthLevelBg(cardInfo.getCharmLevel());
            if (!TextUtils.isEmpty(wealthLevelBg)) {
                ImageLoaderUtils.INSTANCE.loadIcon(ivLevelNum, wealthLevelBg);
            }
        }

        rttLevel.setText(cardInfo.getAge() + "");

        RoundTextView rtCity = mAlertDialog.getView(R.id.familyGiftLocation);   //地址位置
        if (!TextUtils.isEmpty(cardInfo.getCity())) {
            rtCity.setText(cardInfo.getCity());
            rtCity.setVisibility(View.VISIBLE);
        } else {
            rtCity.setVisibility(View.GONE);
        }

        mAlertDialog.setText(R.id.familyGiftJoinDays, "加入家族·" + cardInfo.getJoinDays() + "天");

        View newMemberIcon = mAlertDialog.getView(R.id.familyGiftNew);
        newMemberIcon.setVisibility(cardInfo.isNewMember() ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(cardInfo.getMedalId())) {
            mAlertDialog.getView(R.id.familyGiftTag).setVisibility(View.VISIBLE);
            String icon = ChatResourceLoader.getFamilyMedal(cardInfo.getMedalId());
            if (!TextUtils.isEmpty(icon)) {
                GlideUtilNew.loadNoBg(mAlertDialog.getView(R.id.familyGiftTag), icon);
            }
        } else {
            mAlertDialog.getView(R.id.familyGiftTag).setVisibility(View.GONE);
        }


        String privilegeIcon = cardInfo.getFamilyPrivilegeIcon();  //特权图片
        ImageView ivPrivilege = mAlertDialog.getView(R.id.ivPrivilege);
        if (!TextUtils.isEmpty(privilegeIcon)) {
            ivPrivilege.setVisibility(View.VISIBLE);
            ImageLoaderUtils.INSTANCE.loadIconNoBg(ivPrivilege, privilegeIcon);
        } else {
            ivPrivilege.setVisibility(View.GONE);
        }

        RoundTextView rtGroup = mAlertDialog.getView(R.id.familyGiftGroup);
        // Role 10, 20 and 30 show a coloured role tag; any other role, such as 40 set below, hides
        // it.
        switch (cardInfo.getGroupRole()) {
            case 10:
                rtGroup.setVisibility(View.VISIBLE);
                rtGroup.setText(AppUtils.getString(R.string.family_patriarch));  //族长
                rtGroup.getDelegate().setBackgroundColor(activity.getColor(R.color.color_FFABBA));
                break;
            case 20:
                rtGroup.setVisibility(View.VISIBLE);
                rtGroup.setText(AppUtils.getString(R.string.family_no_patriarch));  //副族长
                rtGroup.getDelegate().setBackgroundColor(activity.getColor(R.color.color_FFE2AA));
                break;
            case 30:
                rtGroup.setVisibility(View.VISIBLE);
                rtGroup.setText(AppUtils.getString(R.string.family_elder));   //长老
                rtGroup.getDelegate().setBackgroundColor(activity.getColor(R.color.color_ABB8FF));
                break;
            default:
                rtGroup.setVisibility(View.GONE);
        }


        View ivChat = mAlertDialog.getView(R.id.familyGiftChat); //私信
        ivChat.setOnClickListener(v -> {
            // Private chat is refused when the card user has the same gender as the current user.
            if (cardInfo.getGender() == CacheData.INSTANCE.getMSex()) {
                TUIToastUtil.toastShortCenterMessage(AppUtils.getString(R.string.family_chat_tip));
                return;
            }
            IMNAgent.startChatActivity(activity, AppUtil.toString(cardInfo.getUserId()), cardInfo.getNickname(), null, "家族礼物面板"); //im单聊
        });

        View tvInfo = mAlertDialog.getView(R.id.familyGiftPerson);
        tvInfo.setOnClickListener(v -> {
            // A second tap within 1000 ms is ignored; the current user's own card opens their own
            // home page.
            if (!AppUtils.updateViewTime(1000)) return;
            if (cardInfo.getUserId() == CacheData.INSTANCE.getMUserId()) {
                MFGT.INSTANCE.goToPersonaHomePage3Own(activity, cardInfo.getUserId());

            } else {
                MFGT.INSTANCE.gotoUserInfoActivity(activity, cardInfo.getUserId(),
                        "家族礼物",true);

            }
        });
        ImageView familyHead = mAlertDialog.getView(R.id.familyGiftHead);
        familyHead.setOnClickListener(v -> {
            if (!AppUtils.updateViewTime3(1000)) return;
            if (cardInfo.getUserId() == CacheData.INSTANCE.getMUserId()) {
                MFGT.INSTANCE.goToPersonaHomePage3Own(activity, cardInfo.getUserId());
            } else {
                MFGT.INSTANCE.gotoUserInfoActivity(activity, cardInfo.getUserId(),
                        "家族礼物头部", true);

            }
        });

        View familyGiftMore = mAlertDialog.getView(R.id.familyGiftMore);
        familyGiftMore.setOnClickListener(v -> {
            FamilyChatPresenter mpresent = mPresenter;
            String familyId = mFamilyId;
            // Values are copied into locals so the menu keeps working with the presenter and
            // family id captured at click time.
            if (!isSessionActive(sessionId) || mpresent == null || !FamilyGiftSelectionGuard.canUseFamilyId(familyId)) return;
            new FamilyDialog().familyManagerReportDialogCard(activity, cardInfo.getManageState(), mpresent, familyId, cardInfo, action -> {
                if (!isSessionActive(sessionId)) return;
                // Action codes come from FamilyDialog: 1 opens the report page, 3 and 4 change the
                // role and redraw the card, 5 closes the panel, 6 blacklists and then closes.
                switch (action) {
                    case 1: //举报用户
                        AppUtil.jumpToMyWebPage(activity, cardInfo.getReportUrl(), "举报用户", false);
                        break;
                    case 2:
                        mFamilyUserDataInfoRepo = cardInfo;
                        break;
                    // An admin rank of 20 sets role 20; otherwise role 40 is set, which hides the
                    // role tag on redraw.
                    case 3:
                        if (cardInfo.getAdminRank() == 20) {
                            cardInfo.setGroupRole(20);
                        } else {
                            cardInfo.setGroupRole(40);
                        }
                        mFamilyUserDataInfoRepo = cardInfo;
                        initTopCardView(activity, mAlertDialog, sessionId);
                        break;
                    case 4:
                        if (cardInfo.getLeaderRank() == 30) {
                            cardInfo.setGroupRole(30);
                        } else {
                            cardInfo.setGroupRole(40);
                        }
                        mFamilyUserDataInfoRepo = cardInfo;
                        initTopCardView(activity, mAlertDialog, sessionId);
                        break;
                    // Closing the dialog triggers the dismiss listener and so recycle for this
                    // session.
                    case 5:
                        mAlertDialog.dismiss();
                        break;
                    // The panel is closed only if the session is still active when the blacklist
                    // call returns.
                    case 6: //加入黑名单
                        mpresent.pullBlackUser(familyId, cardInfo.getUserId(), data -> {
                            if (isSessionActive(sessionId)) {
                                mAlertDialog.dismiss();
                            }
                        });
                        break;
                    default:
                        break;
                }

            });
        });

        // Rank rows are rendered each time the card is built.
        initRankView(activity, mAlertDialog, cardInfo);

        RoundLinearLayout likeLayout = mAlertDialog.getView(R.id.llUserLikeContainer);
        // The like button is hidden when the receiver is the current user.
        if (isSelfCard()) {// 点击用户本人
            likeLayout.setVisibility(View.GONE);
        } else {
            updateLikeStatus(cardInfo.isLiked());
            likeLayout.setVisibility(View.VISIBLE);
            likeLayout.setOnClickListener(v -> {
                FamilyChatPresenter presenter = mPresenter;
                if (presenter != null) {
                    // The current selected state is sent so the presenter can toggle it; the
                    // result is shown only if the session is still active.
                    presenter.requestUpdateFollowStatus(activity, likeLayout.isSelected(), mReceiverGiftId, (Function1<Boolean, Unit>) isFollow -> {
                        if (isSessionActive(sessionId)) {
                            updateLikeStatus(isFollow);
                        }
                        return null;
                    });
                }
            });
        }
    }


    /**
     * Reads views from the dialog field, so it does nothing once recycle has nulled it; the
     * selected state is what the next tap sends.
     */
    private void updateLikeStatus(boolean isLike) {
        if (dialog != null) {
            RoundLinearLayout layout = dialog.getView(R.id.llUserLikeContainer);
            ImageView ivLike = dialog.getView(R.id.ivLike);
            TextView tvLikeStatus = dialog.getView(R.id.tvLikeStatus);
            layout.setSelected(isLike);
            if (isLike) {
                ivLike.setImageResource(R.mipmap.threexdjy_family_like_select_ic);
                tvLikeStatus.setText(R.string.personal_btn_liked);
            } else {
                ivLike.setImageResource(R.mipmap.threexdjy_family_like_normal_ic);
                tvLikeStatus.setText(R.string.personal_btn_like);
            }
        }
    }


    /**
     * Shows the receiver row only for gift type 0 and opens the family member list on tap.
     */
    private void initAddUserView(Activity activity, AlertDialog mAlertDialog) {
        if (activity == null || mAlertDialog == null) return;
        FrameLayout layout = mAlertDialog.getView(R.id.familyGiftAddUser);
        // Any other gift type hides the picker; updateAddUser also ignores changes for those
        // types.
        if (mGiftType != 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        updateAddUserView(mAlertDialog, mReceiverGiftName, mReceiverGiftHead);

        mAlertDialog.getView(R.id.familyGiftAddUserLl).setOnClickListener(v -> {   //增加投送礼物人
            if (!AppUtils.updateViewTime(1000)) return;
            MFGT.INSTANCE.gotoFamilyMemberListAt(activity, mFamilyId, 1);
        });
    }

    /**
     * Fills the count dropdown from the server's options; tapping an option writes it into the
     * count label and closes the dropdown.
     */
    private void initGiftNum(Activity activity, AlertDialog mAlertDialog, List countOptions) {  //礼物数量初始化
        if (activity == null || mAlertDialog == null) return;
        RecyclerView rvCount = mAlertDialog.getView(R.id.familyCountRcl);
        TextView tvCount = mAlertDialog.getView(R.id.familySendNum);
        if (rvCount == null) return;
        // The adapter and the click handler share this list, so the index check below guards the
        // same data.
        List<Integer> countData = FamilyGiftSelectionGuard.mutableList(countOptions);
        FamilyGiftNumAdapter countAdapter = new FamilyGiftNumAdapter(countData);
        rvCount.setLayoutManager(LayoutManagerUtil.getVerticalLinearLayoutManager(activity));
        rvCount.setAdapter(countAdapter);
        rvCount.setNestedScrollingEnabled(false);
        rvCount.setHasFixedSize(true);
        countAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A position past the list end leaves the count unchanged but still closes the
            // dropdown.
            if (position < countData.size()) {
                tvCount.setText(countData.get(position) + "");
            }
            updateNumView(mAlertDialog, false);
        });

        mAlertDialog.getView(R.id.familyNumRl).setOnClickListener(v -> updateNumView(mAlertDialog, false));
    }


    /**
     * Shows or hides the count dropdown and flips the arrow icon to match.
     */
    private void updateNumView(AlertDialog mAlertDialog, boolean isShow) {
        if (mAlertDialog == null) return;
        FrameLayout flCount = mAlertDialog.getView(R.id.familyNumRl);
        ImageView imgCount = mAlertDialog.getView(R.id.familyGiftNumUp);
        if (isShow) {   //展开
            flCount.setVisibility(View.VISIBLE);
            imgCount.setImageResource(R.mipmap.threexdjy_family_gift_num_up);
        } else { //关闭
            flCount.setVisibility(View.GONE);
            imgCount.setImageResource(R.mipmap.threexdjy_family_gift_num_down);
        }
    }

    /**
     * Entry point after a family member is picked elsewhere; it updates the receiver only for gift
     * type 0 while a dialog exists.
     */
    public void updateAddUser(FamilyMemberItem item) {
        if (item == null || mGiftType != 0) return;
        if (dialog == null) return;
        // The row is redrawn first, then the receiver fields that sends and isSelfCard read.
        updateAddUserView(dialog, item.getNickname(), item.getAvatarUrl());

        mReceiverGiftId = item.getMemberId();
        mReceiverGiftName = item.getNickname();
        mReceiverGiftHead = item.getAvatarUrl();
    }


    /**
     * Hides the avatar or name when its value is empty instead of showing a blank.
     */
    private void updateAddUserView(AlertDialog dialog, String name, String headUrl) {
        if (dialog == null) return;
        ImageView mHead = dialog.getView(R.id.familyGiftAddHead);
        TextView mName = dialog.getView(R.id.familyGiftAddName);
        if (!TextUtils.isEmpty(headUrl)) {
            mHead.setVisibility(View.VISIBLE);
            GlideUtilNew.loadCircleIcon(mHead, headUrl);
        } else {
            mHead.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(name)) {
            mName.setVisibility(View.VISIBLE);
            mName.setText(name);
        } else {
            mName.setVisibility(View.GONE);
        }
    }

    /**
     * Writes totalCoins into the balance label; it does nothing when no dialog is given.
     */
    private void updateTotalCoins(AlertDialog dialog) {
        if (dialog == null) return;
        TextView coinsText = dialog.getView(R.id.familyGiftAllNum);
        coinsText.setText(String.valueOf(totalCoins));
    }


    /**
     * Builds a placeholder gift with the given value as its first field and empty or zero fields
     * elsewhere, including an item id of 0.
     */
    private FamilyGiftItem getNewItem(int type) {
        FamilyGiftItem item = new FamilyGiftItem(type, "", 0, 0, "", "", "", 0, 0, 0, 0, "", 0, 0, 0, "", "", 0);
        return item;
    }


    /**
     * Row adapter for the count dropdown; each row shows one count option as text.
     */
    public class FamilyGiftNumAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public FamilyGiftNumAdapter(List<Integer> data) {
            super(R.layout.threexdjy_family_gift_num_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Integer item) {
            if (holder == null) return;
            holder.setText(R.id.familyGiftNumTv, item + "");
        }

    }

    ///////////////////////////////////////////// 礼物投送逻辑 开始////////////////////////////////////

    private void initGiftDeliveringView(long sessionId) {
        // Registers two LiveData observers with the activity as lifecycle owner; show() has
        // already checked it is a LifecycleOwner.
        FamilyChatPresenter presenter = mPresenter;
        // The cast runs before the presenter check; mContext was just set in show().
        LifecycleOwner owner = (LifecycleOwner) mContext;
        if (presenter == null) return;
        sendGiftTimesObserver = present -> {
            if (!isSessionActive(sessionId)) return;
            handleSendGiftTimes((Integer) present);
        };
        // The observer instances are kept so removePanelObservers can detach them on recycle.
        presenter.getSendGiftTimes().observe(owner, sendGiftTimesObserver);

        sendGiftProgressObserver = present -> {
            if (!isSessionActive(sessionId)) return;
            handleEffectTimeProgress((Integer) present);
        };
        presenter.getSendGiftEffectTimeProgress().observe(owner, sendGiftProgressObserver);
    }

    /**
     * Shows the deliver overlay while times is above 0 and refreshes its count, icon and scale
     * animation.
     */
    private void handleSendGiftTimes(int times) {
        if (!isPanelActive()) return;
        if (mGiftDeliveringView == null) {
            inflatedGiftDeliveringView();
        }
        if (mGiftDeliveringView != null) {
            // A value of 0 or less hides the overlay but keeps it inflated.
            mGiftDeliveringView.setVisibility(times > 0 ? View.VISIBLE : View.GONE);
        }
        if (mTvmGiftDeliverNum == null) return;
        FamilyChatPresenter present = mPresenter;
        Pair<FamilyGiftItem, Integer> sendGiftConfigPair = (present == null) ? null : present.getMSendGiftConfigPair();
        if (mIvmGiftIcon != null && sendGiftConfigPair != null && sendGiftConfigPair.getFirst() != null) {
            String iconUrl = sendGiftConfigPair.getFirst().getIconUrl();
            if (iconUrl == null) iconUrl = "";
            // Icon paths without http get the source domain from DataUtil prefixed.
            if (!iconUrl.contains("http")) {
                iconUrl = DataUtil.getSourceDomain(mContext) + iconUrl;
            }
            GlideUtilNew.load(mIvmGiftIcon, iconUrl);
        }
        mTvmGiftDeliverNum.setText(times + " ");
        if (present != null) {
            // The count container bounces on each update through the presenter's animation.
            present.playGiftDeliverScaleAnim(mLlGiftTimeContainer);
        }
    }

    /**
     * Updates the deliver countdown ring, inflating the overlay first if needed.
     */
    private void handleEffectTimeProgress(int progress) {
        if (!isPanelActive()) return;
        if (mGiftDeliveringView == null) {
            inflatedGiftDeliveringView();
        }
        if (mPbGiftDeliverProgress != null) {
            mPbGiftDeliverProgress.setProgress(progress, true);
        }
    }

    /**
     * Inflates the deliver overlay once and wires its tap and animation end;
     * recycleGiftDeliverView clears the stub so it is not inflated after teardown.
     */
    private void inflatedGiftDeliveringView() {
        if (mViewStubDeliver == null) return;
        // A ViewStub can be inflated only once, so the inflated view field guards against a second
        // inflate call.
        if (mGiftDeliveringView == null) {
            mGiftDeliveringView = mViewStubDeliver.inflate();
            mLlGiftTimeContainer = mGiftDeliveringView.findViewById(R.id.ll_gift_deliver_times);
            mIvmGiftIcon = mGiftDeliveringView.findViewById(R.id.iv_gift_icon);
            mTvmGiftDeliverNum = mGiftDeliveringView.findViewById(R.id.tv_gift_deliver_times);
            mSvgaGiftDeliverBeat = mGiftDeliveringView.findViewById(R.id.iv_gift_deliver_send_svga);
            mPbGiftDeliverProgress = mGiftDeliveringView.findViewById(R.id.pb_gift_deliver_countdown);
            // Tapping the ring plays the beat animation and asks the presenter to send the same
            // gift again.
            mPbGiftDeliverProgress.setOnClickListener(v -> {
                if (dialog != null) {
                    handleGiftBtnBeatEffect(true);
                    FamilyChatPresenter present = mPresenter;
                    if (present != null) {
                        // The session is read at tap time; the result is used only if that session
                        // is still active then.
                        long sessionId = activeSessionId;
                        present.continueGiveFamilyGift((code, msg, data) -> {
                            if (!isSessionActive(sessionId)) return;
                            Pair<FamilyGiftItem, Integer> sendGiftConfigPair1 = present.getMSendGiftConfigPair();
                            if (sendGiftConfigPair1 != null && sendGiftConfigPair1.getFirst() != null && sendGiftConfigPair1.getSecond() != null) {
                                handleSendGiftResult(sendGiftConfigPair1.getFirst(), sendGiftConfigPair1.getSecond(), code, msg, data, sessionId);
                            }
                        });
                    }
                }
            });
            // When the beat animation ends, the SVGA view is hidden again.
            mSvgaGiftDeliverBeat.setCallback(new GiftAnimListener(mSvgaGiftDeliverBeat, () -> {
                handleGiftBtnBeatEffect(false);
            }));
        }
    }

    /**
     * Shows and starts the beat animation, or hides it without stopping it.
     */
    private void handleGiftBtnBeatEffect(boolean show) {
        if (mSvgaGiftDeliverBeat != null) {
            if (show) {
                mSvgaGiftDeliverBeat.setVisibility(View.VISIBLE);
                mSvgaGiftDeliverBeat.startAnimation();
            } else {
                mSvgaGiftDeliverBeat.setVisibility(View.GONE);
            }
        }
    }

    //初始化心愿礼物引导
    private void initWishGiftGuide(AlertDialog dialog, long sessionId) {
        // Looks up the wish-gift card views, wires the tap that opens lastGiftItem's action page,
        // and observes the presenter's wish-gift info.
        ConstraintLayout clWishGift = dialog.findViewById(R.id.clWishGiftGuideContainer);
        ImageView ivWishGiftGuideBg = dialog.findViewById(R.id.ivWishGiftGuideBg);
        ImageView ivWishGiftIcon = dialog.findViewById(R.id.ivWishGiftIcon);
        TextView tvGiftTitle = dialog.findViewById(R.id.tvGiftTitle);
        TextView tvGiftDesc = dialog.findViewById(R.id.tvGiftDesc);
        ProgressBar pbProgress = dialog.findViewById(R.id.pbWishGiftGuideProgress);
        TextView tvGiftProgressDesc = dialog.findViewById(R.id.tvGiftProgressDesc);
        View space = dialog.findViewById(R.id.viewSpace);

        // A tap is ignored within 1000 ms of the last one or when the last selected gift has no
        // action URL.
        ivWishGiftGuideBg.setOnClickListener(v -> {
            if (!AppUtils.updateViewTime(1000)) return;
            if (lastGiftItem == null || TextUtils.isEmpty(lastGiftItem.getActionUrl())) return;
            HtmlTaskDialogWeb d = new HtmlTaskDialogWeb();
            d.setThemeId(R.style.FullScreenDialogDark);
            d.initWebView();
            d.show("", lastGiftItem.getActionUrl());
        });

        FamilyChatPresenter chatPresenter = mPresenter;
        if (chatPresenter != null) {
            // A null value hides the wish card; recycleGiftDeliverView and gift removal post null
            // through updateWishGiftInfo.
            wishGiftObserver = present -> {
                FamilyWishGiftInfoBean wishGiftInfoBean = (FamilyWishGiftInfoBean) present;
                if (!isSessionActive(sessionId)) return;
                if (wishGiftInfoBean != null) {
                    GlideUtilNew.load(ivWishGiftGuideBg, wishGiftInfoBean.getBgUrl());
                    GlideUtilNew.load(ivWishGiftIcon, wishGiftInfoBean.getGiftIcon(), R.drawable.threexdjy_trans_bg);
                    tvGiftTitle.setText(wishGiftInfoBean.getGiftName());
                    tvGiftDesc.setText(wishGiftInfoBean.getWish());
                    if (wishGiftInfoBean.getCount() > 0) {
                        // Progress is a clamped percentage; for example, progress 3 of count 8
                        // gives 300 / 8 = 37, while progress 12 of 8 is capped at 100.
                        long progress = Math.max(0L, wishGiftInfoBean.getProgress() * 100L / wishGiftInfoBean.getCount());
                        progress = Math.min(100L, progress);
                        pbProgress.setProgress((int) progress);
                        pbProgress.setVisibility(View.VISIBLE);
                    } else {
                        pbProgress.setVisibility(View.GONE);
                    }
                    tvGiftProgressDesc.setText(wishGiftInfoBean.getProgressDesc());

                    View userProfileView = dialog.getView(R.id.familyGiftUserCard);
                    // The spacer is shown only when the profile card is gone.
                    boolean isShow = userProfileView.getVisibility() == View.GONE;
                    space.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    clWishGift.setVisibility(View.VISIBLE);
                } else {
                    clWishGift.setVisibility(View.GONE);
                }
            };
            // Uses the activity as owner, like the deliver observers; the instance is saved for
            // removal on recycle.
            chatPresenter.getMLiveData4FamilyWishGiftInfo().observe((LifecycleOwner) mContext, wishGiftObserver);
        }

    }

    /**
     * Detaches the overlay's tap and animation callbacks, stops the animation and drops every
     * overlay view, then clears the presenter's wish-gift info.
     */
    private void recycleGiftDeliverView() {
        if (mPbGiftDeliverProgress != null) {
            mPbGiftDeliverProgress.setOnClickListener(null);
        }
        if (mSvgaGiftDeliverBeat != null) {
            mSvgaGiftDeliverBeat.setCallback(null);
            mSvgaGiftDeliverBeat.stopAnimation();
        }
        // Nulling the stub stops a late LiveData value from inflating the overlay again.
        mViewStubDeliver = null;
        mGiftDeliveringView = null;
        mTvmGiftDeliverNum = null;
        mLlGiftTimeContainer = null;
        mIvmGiftIcon = null;
        mSvgaGiftDeliverBeat = null;
        mPbGiftDeliverProgress = null;
        // Sends null so the wish-gift observer, if still attached, hides the card.
        if (mPresenter != null) {
            mPresenter.updateWishGiftInfo(null);
        }
    }

    /**
     * Detaches exactly the observer instances this panel added; it must run before mPresenter is
     * cleared.
     */
    private void removePanelObservers() {
        FamilyChatPresenter present = mPresenter;
        if (present != null) {
            if (sendGiftTimesObserver != null) {
                present.getSendGiftTimes().removeObserver(sendGiftTimesObserver);
            }
            if (sendGiftProgressObserver != null) {
                present.getSendGiftEffectTimeProgress().removeObserver(sendGiftProgressObserver);
            }
            if (wishGiftObserver != null) {
                present.getMLiveData4FamilyWishGiftInfo().removeObserver(wishGiftObserver);
            }
        }
        sendGiftTimesObserver = null;
        sendGiftProgressObserver = null;
        wishGiftObserver = null;
    }

    ///////////////////////////////////////////// 礼物投送逻辑 结束////////////////////////////////////


    private void initRankView(Activity activity, AlertDialog dialog, FamilyUserDataInfoRepo familyUserDataInfoRepo) {

        // Shows the rank and gift-wall texts; each row opens its page on tap, skipping an empty
        // URL or a tap within 1000 ms.
        LinearLayout llBeautRank = dialog.getView(R.id.llBeautRank);
        TextView tvBeautRank = dialog.getView(R.id.tvBeautRank);
        tvBeautRank.setText(familyUserDataInfoRepo.getBeautRankText());
        llBeautRank.setOnClickListener(v -> {
            if (!AppUtils.updateViewTime(1000)) return;

            String beautRankUrl = familyUserDataInfoRepo.getBeautRankUrl();
            if (!TextUtils.isEmpty(beautRankUrl)) {
                HtmlTaskDialogWeb d = new HtmlTaskDialogWeb();
                d.setThemeId(R.style.FullScreenDialogDark);
                d.initWebView();
                d.show("", beautRankUrl);
            }
        });
        LinearLayout llGiftWall = dialog.getView(R.id.llGiftWall);
        TextView tvGiftWall = dialog.getView(R.id.tvGiftWall);
        tvGiftWall.setText(familyUserDataInfoRepo.getGiftWallText());
        llGiftWall.setOnClickListener(v -> {
            if (!AppUtils.updateViewTime(1000)) return;
            String giftWallUrl = familyUserDataInfoRepo.getGiftWallUrl();
            if (!TextUtils.isEmpty(giftWallUrl)) {
                AppUtil.jumpToMyWebPage(activity, giftWallUrl, "", false);
            }
        });
    }

    /**
     * The receiver is the current user; used to block sending and to hide the like button.
     */
    private boolean isSelfCard() {
        return mReceiverGiftId == CacheData.INSTANCE.getMUserId();
    }

    /**
     * Only data type 1 is handled; it shows the last tab's badge when the count is above 0.
     */
    @Override
    public void updateRedPointView(int redPointCount, int dataType) {
        if(dialog == null) return;
        TextView tvRedPoint = null;
        // Type 2 results, requested from updateTitle, do not change the view here.
        if(dataType == 1){
            tvRedPoint = dialog.getView(R.id.familyGiftTitleBackRed);
            if(tvRedPoint != null){
                if(redPointCount > 0){
                    tvRedPoint.setVisibility(View.VISIBLE);
                }else{
                    tvRedPoint.setVisibility(View.GONE);
                }
            }
        }
    }
}
