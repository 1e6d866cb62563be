/*
 * Shows another user's profile page. onCreate picks a layout by UI type, registers a shared
 * PersonaCentreHelper and reads the viewer's and target's ids. Profile data is requested through
 * PersonaHomePageData on resume or when an event schedules a refresh, and comes back through
 * personaDataCallback into initUserInfoValue. That method either shows an account-unavailable
 * dialog or has the helper fill each section. Leaving through back runs backOut, which releases
 * the shared page state and finishes; onDestroy cancels pending refreshes and releases the helper
 * and presenter.
 */
package zyxd.fish.live.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.bean.NextUserList;
import com.callenia.baselibrary.bean.PersonaRespond;
import com.callenia.baselibrary.bean.Test;
import com.callenia.baselibrary.callback.CallBackPersonaRes;
import com.callenia.baselibrary.dialog.CommonAccountUnavailableDialog;
import com.callenia.baselibrary.event.PageEvent;
import com.callenia.baselibrary.event.PageEventType;
import com.callenia.baselibrary.event.UpdatePersonalEve;
import com.callenia.baselibrary.event.VideoPageEventRsp;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.utils.ImageLoaderUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.event.GuardOpenEvent;
import zyxd.fish.live.event.calltolog;
import zyxd.fish.live.manager.EditInfoClickManager;
import zyxd.fish.live.manager.GuardManager;
import zyxd.fish.live.manager.HomePageManager2;
import zyxd.fish.live.manager.ITargetedRecommend;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.manager.TargetedRecommendFactory;
import zyxd.fish.live.mvp.contract.FindContract;
import zyxd.fish.live.mvp.presenter.FindPresenter;
import zyxd.fish.live.page.PersonaCentreHelper;
import zyxd.fish.live.page.PersonaCentreManager;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.ui.view.YuJDialog;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DataUtil;
import zyxd.fish.live.utils.HelloPaiPaiPre;
import zyxd.fish.live.utils.HelloPaiPaiView;

public class PersonaHomePage2 extends BasePage implements FindContract.View, HelloPaiPaiView {
    /**
     * Set by the calltolog event and consumed once in the next onResume, which then shows the
     * refuse dialog.
     */
    private boolean showDialog;
    /**
     * Read from the intent; when true, the previous and next user buttons stay hidden.
     */
    private Boolean isGoneNext = false;
    private FindPresenter findPresenter = new FindPresenter();
    private HelloPaiPaiPre helloPaiPaiPre = new HelloPaiPaiPre(this);
    private PersonaCentreHelper helper;
    private PersonaRespond personaRespond;
    private ITargetedRecommend targetedRecommend;
    private TextView levelnum;
    private TextView leveltext;

    /**
     * The result can arrive after the page is closing, so null data or a finishing or destroyed
     * activity is ignored instead of touching views.
     */
    private final CallBackPersonaRes personaDataCallback = personaRes -> {
        if (personaRes == null || isFinishing() || isDestroyed()) {
            return;
        }
        initUserInfoValue(personaRes);
    };
    /**
     * Posted on the shared ZyBaseAgent handler, so it rechecks the activity state before
     * requesting, since the page may have closed during the delay.
     */
    private final Runnable refreshProfileRunnable = () -> {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        requestData();
    };
    private int voiceTime;
    private long enterTime = 0;
    private YuJDialog refuseDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useEventBus();
        switch (InitConfig.UI_TYPE) {
            case UI2:
                setContentView(R.layout.threexdjy_persona_home_layout2);
                break;
            case UI5:
                setContentView(R.layout.threexdjy_eview_persona_home_layout);
                break;
            case UI17:
            case UI6:
                setContentView(R.layout.threexdjy_fview_persona_home_layout);
                break;
            default:
                setContentView(R.layout.threexdjy_persona_home_layout);
                break;
        }

        enterTime = System.currentTimeMillis();
        initHelper();
        helper.setHelloPaiPaiPre(helloPaiPaiPre);
        // Cleared so that requestData, which returns early while this flag is set, is allowed to
        // fetch.
        helper.isNoRequestInfo = false;
        findPresenter.attachView(this);
        ZyBaseAgent.cacheActivity(this);
        findViewById(R.id.personaBanner).setBackgroundResource(R.drawable.threexdjy_bg_personal_default);
        // The next-user list is fetched only for users whose cached sex value is 1 and who have no
        // cached list; getNextUserListSuccess stores the result.
        if (CacheData.INSTANCE.getMSex() == 1 && TextUtils.isEmpty(CacheData.INSTANCE.getUseranim_msg())) {
            findPresenter.getNextUserList(new Test(getLoginUserId()));
        }
        back();
        // Must run before the isGoneNext check below, because it reads that flag and userId from
        // the intent.
        initBaseData();
        if (!isGoneNext) {
            helper.loadNextBtnClick(this, userId, 0);
            helper.loadNextBtn(this, userId, 0);
        } else {
            findViewById(R.id.up_user).setVisibility(View.GONE);
            findViewById(R.id.next_user).setVisibility(View.GONE);
        }
        personalSvListener();

        targetedRecommend = TargetedRecommendFactory.createProfile(this);
        if (targetedRecommend != null) {
            targetedRecommend.startJob();
        }
    }

    /**
     * Creates the helper only once, so the later call in initUserInfoValue reuses it; before
     * registering a new one it releases whatever helper PersonaCentreManager still holds from an
     * earlier page.
     */
    private void initHelper() {
        if (helper == null) {
            PersonaCentreManager.release();
            helper = new PersonaCentreHelper();
            PersonaCentreManager.setHelper(helper);
            helper.helloPaiPaiPre = helloPaiPaiPre;
        }
    }

    private long userId;
    private long myId;

    private void requestData() {
        if (helper != null && helper.isNoRequestInfo) {
            return;
        }
        PersonaHomePageData.getPersonaHomeData(userId, personaDataCallback);
    }

    protected void onResume() {
        super.onResume();
        ZyBaseAgent.cacheActivity(this);
        // The dialog is built here rather than in the event handler so that it appears once the
        // page is in the foreground; any earlier instance is dismissed first.
        if (showDialog) {
            showDialog = false;
            dismissRefuseDialog();
            refuseDialog = new YuJDialog(this, R.layout.threexdjy_dialg_refuse_view);
            refuseDialog.setOnClick(R.id.btn_surec, v -> dismissRefuseDialog());
            refuseDialog.show();
        }
        // Skips exactly one refresh after a video click and clears the flag; every other resume
        // reloads the profile.
        if (PersonaHomePageData.isClickVideo()) {
            PersonaHomePageData.setClickVideo(false);
        } else {
            requestData();
        }
        new HomePageManager2().restartCallPage(this);
    }

    private long getLoginUserId() { // Context has a getUserId() of its own (int) in the platform classes
        SharedPreferences preferences = getSharedPreferences("kotlin_demo_file", MODE_PRIVATE);
        // Returns 0 when no id has been stored.
        return preferences.getLong("user_id", 0);
    }

    /**
     * Prefers the cached user id and falls back to preferences, caching it when found. If both are
     * 0 it shows an error toast and returns before reading the intent, leaving userId at 0 and
     * isGoneNext false.
     */
    private void initBaseData() {
        myId = CacheData.INSTANCE.getMUserId();
        if (myId == 0) {
            myId = getLoginUserId();
            if (myId == 0) {
                ToastUtil.showToast("应用异常，请退出重新登录！");
                return;
            } else {
                DataUtil.cacheUserId(myId);
            }
        }
        final Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getLongExtra("userId", 0);
            isGoneNext = intent.getBooleanExtra("isGoneNext", false);
        }
    }

    /**
     * 初始化用户个人信息展示
     */
    private void initUserInfoValue(PersonaRespond p) {
        // A ban is checked before logout, so a banned account that also has logout 2 gets the ban
        // message; in both cases the profile sections are not loaded.
        if (p.getBan() == 1) {
            showForbidDialog(p, "对方违反平台相关规定，已被封号。谨防受骗！");
            return;
        }
        if (p.getLogout() == 2) {
            showForbidDialog(p, "对方已注销账号。");
            return;
        }

        // Example: a value of 3 shows the strike row with "x3"; 0 or another sex value hides it.
        if (CacheData.INSTANCE.getMSex() == 1 && p.getH1() > 0) {
            findViewById(R.id.personaStrikeLl).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.personaStrikeNum)).setText("x" + p.getH1());
        } else {
            findViewById(R.id.personaStrikeLl).setVisibility(View.GONE);
        }
        // Kept so that follow events can update the follow flag and reload the like button without
        // a new request.
        personaRespond = p;
        initHelper();
        helper.setPersonaRespond(personaRespond);
        // Written to a global, so other screens see the value of the last profile loaded.
        Constants.addBlackState = p.getY();
        helper.loadTopView(this, p, userId, 0);
        helper.loadBottomView(this, p, userId);
        helper.loadLike(this, userId, personaRespond);
        helper.loadDynamic(this, p, userId, 0);
        helper.loadAlbum(this, p, userId, 0);
        helper.loadBanner(this, p, userId, 0);
        helper.loadLoveSign(this, p, userId, 0);
        helper.loadVoiceSign(this, p, userId, 0);
        // Used by onPause to decide whether voice playback must be stopped.
        voiceTime = p.getVoiceTime();
        helper.loadCardInfo(this, p, userId, 0);
        helper.loadLabelView(this, p, userId, 0);
        GuardManager guardManager = new GuardManager();
        guardManager.personGuardMoneyEntrance(this, p, (int) userId);
        helper.loadBasicInfo(this, p, userId, 0);
        helper.showVideoTips(this, p);
        com.callenia.baselibrary.utils.CacheData.INSTANCE.setMixVideo(p.getMixedFlow());
        helper.loadCertifyInfo(this, p, userId);
        helper.loadOfficialTip(this, p, userId, 0);
        helper.loadLiveView(this, p, userId, 0);
        helper.loadMedalView(this, p, userId, 0);
        helper.loadCoupleHouse(this, p, userId, 0);
        helper.loadSelfIntroduce(this, p, userId, 0);
        helper.loadFamilyInfo(this, p, userId, 0);
        helper.loadFamilyGiftWallInfo(this, p, userId, 0);
        helper.loadChatRoomInfo(this, p, userId, 0);

        // findViewById returns null when the chosen layout has no such view, so the icon is
        // handled only when present.
        ImageView ivPrivilege = findViewById(R.id.ivPrivilege);
        if (ivPrivilege != null) {
            String url = p.getFamilyPrivilegeIcon();
            if (TextUtils.isEmpty(url)) {
                ivPrivilege.setVisibility(View.GONE);
            } else {
                ivPrivilege.setVisibility(View.VISIBLE);
                ImageLoaderUtils.INSTANCE.loadIconNoBg(ivPrivilege, url);
            }
        }
    }

    private void back() {
        findViewById(R.id.personaBack).setOnClickListener(view -> {
            backOut();
        });
    }

    @Override
    public void onBackPressed() {
        backOut();
    }

    protected void onPause() {
        super.onPause();
        // Resets the play and pause icons and stops playback only when this profile has a voice
        // sign and the global playVoice flag is set.
        if (voiceTime > 0 && Constants.playVoice) {
            ImageView playIv = findViewById(R.id.personaVoicePause);
            ImageView stopIv = findViewById(R.id.personaVoicePlay);
            playIv.setVisibility(View.VISIBLE);
            stopIv.setVisibility(View.GONE);
            TextView timeTv = findViewById(R.id.personaVoiceLength);
            EditInfoClickManager.stopVoice(timeTv, voiceTime, stopIv);
        }
    }


    /**
     * Clears the cached next-user list and its index and page count, so the next profile page
     * starts a fresh list.
     */
    private void resetRes() {
        CacheData.INSTANCE.setUseranim_msg("");
        CacheData.INSTANCE.setUseranim_num(0);
        CacheData.INSTANCE.setUseranim_page(0);
        userId = 0;
        if (helloPaiPaiPre != null) {
            helloPaiPaiPre.onDestroy();
        }
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(int errorCode, int command, String message) {
    }

    @Override
    public void refreshHello() {
    }

    @Override
    public void refreshPaiPai() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Opengift_(calltolog showLoadEve) {
        showDialog = true;
    }

    @Override
    public void getNextUserListSuccess(NextUserList nextUserList) {
        // The index starts at -1, before the first entry, and the page count is the list size.
        // Example: 3 users gives -1 >= 2, false, so the next button shows unless hidden by
        // isGoneNext; an empty list gives -1 >= -1, so it hides.
        CacheData.INSTANCE.setUseranim_num(-1);
        CacheData.INSTANCE.setUseranim_msg(new Gson().toJson(nextUserList));
        CacheData.INSTANCE.setUseranim_page(nextUserList.getA().size());

        if (CacheData.INSTANCE.getUseranim_num() >= CacheData.INSTANCE.getUseranim_page() - 1) {
            findViewById(R.id.next_user).setVisibility(View.GONE);
        } else {
            if (!isGoneNext)
                findViewById(R.id.next_user).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.next_user).setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void personaEvent(PageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GuardOpenEvent(GuardOpenEvent event) {
        // Only page type 0 triggers a refresh, with no delay.
        if (event.getPageType() == 0) {
            scheduleProfileRefresh(0);
        }
    }

    /**
     * Both branches end in resetRes; when opened from a notification the home page is started
     * first, so closing does not leave the app without a screen.
     */
    public void backOut() {
        PersonaCentreManager.release();
        PersonaHomePageData.onDestroy();
        if (AppUtils.isFromNotify(getIntent())) {
            AppUtil.startHomeFromNotify(this, false);
            resetRes();
        } else {
            resetRes();
        }
    }

    @Override
    protected void onDestroy() {
        // The pending refresh and the data callback are released first so that no result reaches
        // this page after its views and helper are cleared below.
        ZyBaseAgent.HANDLER.removeCallbacks(refreshProfileRunnable);
        PersonaHomePageData.releaseCallback(personaDataCallback);
        findPresenter.detachView();
        targetedRecommend = null;
        dismissRefuseDialog();
        View personalSv = findViewById(R.id.personalSv);
        if (personalSv != null) {
            personalSv.setOnScrollChangeListener(null);
        }
        ToastUtil.cancel();
        // When a helper exists it is handed back to PersonaCentreManager; helloPaiPaiPre is
        // destroyed directly only when there is no helper.
        if (helper != null) {
            PersonaCentreManager.release(helper);
            helper = null;
        } else if (helloPaiPaiPre != null) {
            helloPaiPaiPre.onDestroy();
        }
        helloPaiPaiPre = null;
        EditInfoClickManager.onDestroy();
        personaRespond = null;
        super.onDestroy();
    }

    /**
     * Runtime exceptions from dismissing are ignored, and the field is cleared in every case so
     * that the next dismiss is a no-op.
     */
    private void dismissRefuseDialog() {
        if (refuseDialog == null) {
            return;
        }
        try {
            refuseDialog.dismiss();
        } catch (RuntimeException ignored) {
        } finally {
            refuseDialog = null;
        }
    }

    private void scheduleProfileRefresh(long delayMillis) {
        // Removing before posting keeps at most one refresh pending, so a burst of events causes a
        // single request after the last delay.
        ZyBaseAgent.HANDLER.removeCallbacks(refreshProfileRunnable);
        ZyBaseAgent.HANDLER.postDelayed(refreshProfileRunnable, delayMillis);
    }

    private void personalSvListener() {
        // UI5 and UI19 layouts get no scroll listener, so their top bar alpha is never changed
        // here.
        switch (InitConfig.UI_TYPE) {
            case UI5:
            case UI19:
                return;
            default:
        }
        View personalSv = findViewById(R.id.personalSv);

        personalSv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int sc = scrollY;
            // Scroll offset is capped at 255 to fit an alpha range. Example: scrollY 400 gives
            // 255, 120 stays 120; negative values are skipped.
            if (sc > 255) {
                sc = 255;
            }
            if (sc >= 0) {
                if (helper != null) {
                    helper.updateTopViewAlpha(PersonaHomePage2.this, sc);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdatePersonalEve(UpdatePersonalEve showLoadEve) {
        // Only update type 0 refreshes, delayed by one second; a newer event inside that second
        // restarts the delay.
        if (showLoadEve.getUpdateType() == 0)
            scheduleProfileRefresh(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVideoPageEventCallback(VideoPageEventRsp rsp) {
        PageEventType eventType = rsp.getEventType();
        switch (eventType) {
            // Follow changes made on the video page are copied into the cached profile (0 on
            // cancel, 1 on start) and the like button is redrawn without a request.
            case VIDEO_PAGE_FOLLOW_CANCEL:
                if (helper != null) {
                    if (personaRespond != null) {
                        personaRespond.setZ(0);
                        helper.loadLike(this, userId, personaRespond);
                    }
                }
                break;
            case VIDEO_PAGE_FOLLOW_START:
                if (helper != null) {
                    if (personaRespond != null) {
                        personaRespond.setZ(1);
                        helper.loadLike(this, userId, personaRespond);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示账号不可用弹窗
     */
    private void showForbidDialog(PersonaRespond p, String msg) {
        // The unfollow button is offered only when the follow value is 1 or 2; otherwise a null
        // label is passed.
        boolean canUnfollow = p.getZ() == 1 || p.getZ() == 2;
        CommonAccountUnavailableDialog dialog = CommonAccountUnavailableDialog.Companion.newInstance(String.valueOf(userId), msg,
                canUnfollow ? "取消喜欢" : null, "他人主页");
        dialog.setOnNegativeBtnClick(commonAccountUnavailableDialog -> {
            // Tapping it sends the follow change and, only on success, closes the dialog and
            // leaves the page; with no helper the tap does nothing.
            if (helper != null) {
                helper.updateFollow(this, userId, p, new RequestBack() {
                    @Override
                    public void onSuccess(Object data, String msg, int code, int t1) {
                        super.onSuccess(data, msg, code, t1);
                        commonAccountUnavailableDialog.dismiss();
                        backOut();
                    }
                });
            }
            // The listener is a Kotlin function type, so it must return null for its Unit result.
            return null;
        });
        dialog.show(getSupportFragmentManager(), "CommonAccountUnavailableDialog");
    }
}
