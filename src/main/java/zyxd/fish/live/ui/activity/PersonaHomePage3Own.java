/*
 * Shows one user's profile page, the user id coming from the launching intent, as seen by the
 * logged-in account. Creation picks a layout from InitConfig.UI_TYPE, registers a fresh
 * PersonaCentreHelper with PersonaCentreManager, resolves the viewer id and wires the back and
 * scroll listeners. Every onResume requests the profile through RequestPersonHome, and a
 * successful PersonaRespond is handed to initUserInfoValue, which either opens the ban dialog or
 * has the helper fill each section. Two EventBus subscriptions feed back into this cycle: one
 * queues a dialog for the next resume, the other re-requests the profile. onDestroy releases the
 * helper and the request.
 */
package zyxd.fish.live.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.PersonaRespond;
import com.callenia.baselibrary.dialog.CommonAccountUnavailableDialog;
import com.callenia.baselibrary.event.UpdatePersonalEve;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.utils.ImageLoaderUtils;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.callback.RequestCallback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.event.calltolog;
import zyxd.fish.live.manager.EditInfoClickManager;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.page.PersonaCentreHelper;
import zyxd.fish.live.page.PersonaCentreManager;
import zyxd.fish.live.request.RequestPersonHome;
import zyxd.fish.live.ui.view.YuJDialog;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DataUtil;

public class PersonaHomePage3Own extends BasePage {
    private static String TAG = "pageHome----";
    /**
     * Renders every profile section. It is created lazily by initHelper, nulled in onDestroy, and
     * re-created on demand if a response arrives after that.
     */
    private PersonaCentreHelper helper;
    private long myId;
    private LinearLayout personEditTip;
    /**
     * Set by the calltolog event and consumed once by the next onResume.
     */
    private boolean showDialog;
    private long userId;
    /**
     * Length of the voice signature from the last response. onPause uses it to decide whether
     * playback needs stopping.
     */
    private int voiceTime;
    /**
     * Only ever cleared here, in resetRes and onDestroy. resetRes also sets it to null, so later
     * users must null-check it.
     */
    private LinkedHashMap<String, String> detailList = new LinkedHashMap<>();

    @Override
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
            case UI6:
            case UI17:
                setContentView(R.layout.threexdjy_fview_persona_home_layout);
                break;
            default:
                setContentView(R.layout.threexdjy_persona_home_layout);
                break;
        }
        // The helper must exist before the lines below read its flag and initBaseData calls
        // loadNextBtn on it.
        initHelper();
        ZyBaseAgent.cacheActivity(this);
        // Cleared so the first requestData call from onResume is not skipped.
        this.helper.isNoRequestInfo = Boolean.FALSE;
        findViewById(R.id.personaBanner).setBackgroundResource(R.drawable.threexdjy_bg_personal_default);
        back();
        initBaseData();
        personalSvListener();
    }

    /**
     * Creates and registers a helper only when none is held, so repeated calls keep the same
     * instance. The manager is released before the new helper is set.
     */
    private void initHelper() {
        if (this.helper == null) {
            PersonaCentreManager.release();
            this.helper = new PersonaCentreHelper();
            PersonaCentreManager.setHelper(this.helper);
        }
    }

    private void requestData() {
        PersonaCentreHelper personaCentreHelper = this.helper;
        // The helper can veto the network call through isNoRequestInfo. With no helper, the
        // request still goes out.
        if (personaCentreHelper != null && personaCentreHelper.isNoRequestInfo) {
            return;
        }
        RequestPersonHome.request(this.myId, this.userId, new RequestCallback() {
            @Override
            public void onFail(String msg, int code, int pos) {
                // Failures only show a toast with the message and code; the page keeps whatever it
                // showed before.
                AppUtil.showToast(PersonaHomePage3Own.this, "网络异常：" + msg + ' ' + code);
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int pos) {
                PersonaHomePage3Own.this.initUserInfoValue((PersonaRespond) data);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZyBaseAgent.cacheActivity(this);
        // The flag is reset before showing, so one event produces exactly one dialog.
        if (this.showDialog) {
            this.showDialog = false;
            YuJDialog yuJDialog = new YuJDialog(this, R.layout.threexdjy_dialg_refuse_view);
            yuJDialog.setOnClick(R.id.btn_surec, view -> yuJDialog.dismiss());
            yuJDialog.show();
        }
        // Runs on every resume, not only the first, so returning to the page refreshes the
        // profile.
        requestData();
    }

    private long getLoginUserId() {
        // Fallback source for the viewer id, read from private preferences. It returns 0 when
        // nothing was stored.
        return getSharedPreferences("kotlin_demo_file", MODE_PRIVATE).getLong("user_id", 0L);
    }

    private void initBaseData() {
        // The cached id is preferred; the stored preference is only consulted when the cache holds
        // 0.
        long mUserId = CacheData.INSTANCE.getMUserId();
        this.myId = mUserId;
        if (mUserId == 0) {
            long userId = getLoginUserId();
            this.myId = userId;
            if (userId == 0) {
                AppUtil.showToast(this, "应用异常，请退出重新登录！");
                // With no usable id, the method stops here, so userId stays 0 and the next button
                // is never loaded.
                return;
            }
            // Writes the recovered id back through DataUtil so later lookups need not fall back
            // again.
            DataUtil.cacheUserId(userId);
        }
        if (getIntent() != null) {
            // A missing extra leaves userId at 0.
            this.userId = getIntent().getLongExtra("userId", 0L);
        }
        findViewById(R.id.personChatView).setVisibility(View.GONE);
        PersonaCentreHelper personaCentreHelper = this.helper;
        if (personaCentreHelper != null) {
            personaCentreHelper.loadNextBtn(this, this.userId, 1);
        }
    }

    private void initUserInfoValue(PersonaRespond personaRespond) {
        // A banned account (getBan() == 1) gets only the dialog; none of the sections below are
        // filled.
        if (personaRespond.getBan() == 1) {
            showForbidDialog("对方违反平台相关规定，已被封号。谨防受骗！");
            return;
        }
        // Re-creates the helper if onDestroy nulled it before this response arrived.
        initHelper();
        Constants.addBlackState = personaRespond.getY();
        this.helper.loadTopView(this, personaRespond, this.userId, 1);
        this.helper.loadVideoCover(this, personaRespond, this.userId, 1);
        this.helper.loadDynamic(this, personaRespond, this.userId, 1);
        this.helper.loadAlbum(this, personaRespond, this.userId, 1);
        this.helper.loadBanner(this, personaRespond, this.userId, 1);
        this.helper.loadLoveSign(this, personaRespond, this.userId, 1);
        this.helper.loadVoiceSign(this, personaRespond, this.userId, 1);
        // Stored so onPause can stop a playing voice signature.
        this.voiceTime = personaRespond.getVoiceTime();
        this.helper.loadCardInfo(this, personaRespond, this.userId, 1);
        this.helper.loadLabelView(this, personaRespond, this.userId, 1);
        this.helper.loadBasicInfo(this, personaRespond, this.userId, 1);
        showEditTip(personaRespond);
        com.callenia.baselibrary.utils.CacheData.INSTANCE.setMixVideo(personaRespond.getMixedFlow());
        this.helper.loadCertifyInfo(this, personaRespond, this.userId);
        this.helper.loadOfficialTip(this, personaRespond, this.userId, 1);
        this.helper.loadLiveView(this, personaRespond, this.userId, 1);
        this.helper.loadMedalView(this, personaRespond, this.userId, 1);
        this.helper.loadCoupleHouse(this, personaRespond, this.userId, 1);
        this.helper.loadSelfIntroduce(this, personaRespond, this.userId, 1);
        this.helper.loadFamilyInfo(this, personaRespond, this.userId, 1);
        this.helper.loadFamilyGiftWallInfo(this, personaRespond, this.userId, 1);
        this.helper.loadChatRoomInfo(this, personaRespond, this.userId, 1);
        ImageView imageView = (ImageView) findViewById(R.id.ivPrivilege);
        String familyPrivilegeIcon = personaRespond.getFamilyPrivilegeIcon();
        // The privilege icon is shown only when the response carries a non-empty icon; otherwise
        // it is hidden.
        if (TextUtils.isEmpty(familyPrivilegeIcon)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.INSTANCE.loadIconNoBg(imageView, familyPrivilegeIcon);
        }
    }

    private void back() {
        // The on-screen back button and the system back path both end in resetRes.
        findViewById(R.id.personaBack).setOnClickListener(view -> resetRes());
    }

    @Override
    public void onBackPressed() {
        // Calls resetRes after the default back handling.
        super.onBackPressed();
        resetRes();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops only when there is a voice signature (positive length) and Constants.playVoice
        // reports it playing.
        if (this.voiceTime <= 0 || !Constants.playVoice) {
            return;
        }
        ImageView imageView1 = (ImageView) findViewById(R.id.personaVoicePause);
        ImageView imageView2 = (ImageView) findViewById(R.id.personaVoicePlay);
        // Shows the pause icon, hides the play icon, and has EditInfoClickManager stop playback on
        // the length label.
        imageView1.setVisibility(View.VISIBLE);
        imageView2.setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.personaVoiceLength);
        EditInfoClickManager.stopVoice(textView, this.voiceTime, imageView2);
    }

    /**
     * Drops the detail map, zeroes the viewed user id and finishes the activity.
     */
    private void resetRes() {
        LinkedHashMap<String, String> linkedHashMap = this.detailList;
        if (linkedHashMap != null) {
            linkedHashMap.clear();
            this.detailList = null;
        }
        this.userId = 0L;
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Opengift_(calltolog calltolog) {
        this.showDialog = true;
    }

    private void showEditTip(PersonaRespond personaRespond) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.personEditTip);
        this.personEditTip = linearLayout;
        // Visibility follows the global Constants.isBagTip flag rather than the response.
        if (Constants.isBagTip) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private void personalSvListener() {
        findViewById(R.id.personalSv).setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
            // The scroll offset drives the top bar alpha, capped at 255
            if (y > 255) {
                y = 255;
            }
            // Negative offsets are ignored. For example, a scroll of 400 is clamped to 255 and a
            // scroll of 100 passes as 100.
            if (y >= 0) {
                PersonaCentreHelper personaCentreHelper = this.helper;
                if (personaCentreHelper != null) {
                    personaCentreHelper.updateTopViewAlpha(this, y);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdatePersonalEve(UpdatePersonalEve event) {
        // Only update type 1 triggers a reload, posted on the shared handler with a one-second
        // delay.
        if (event.getUpdateType() == 1) {
            ZyBaseAgent.HANDLER.postDelayed(() -> requestData(), 1000L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PersonaCentreHelper personaCentreHelper = this.helper;
        if (personaCentreHelper != null) {
            // The flag is reset before release so it does not carry over.
            personaCentreHelper.isNoRequestInfo = Boolean.FALSE;
            PersonaCentreManager.release();
            this.helper = null;
        }
        LinkedHashMap<String, String> linkedHashMap = this.detailList;
        if (linkedHashMap != null) {
            linkedHashMap.clear();
        }
        this.personEditTip = null;
        // Lets RequestPersonHome drop its per-page state.
        RequestPersonHome.onDestroy();
    }

    private void showForbidDialog(String msg) {
        // Passes the viewed user id as text, the message, an empty string and a page label, and
        // shows the dialog under a fixed fragment tag.
        CommonAccountUnavailableDialog.Companion.newInstance(String.valueOf(this.userId), msg, "", "个人主页").show(getSupportFragmentManager(), "CommonAccountUnavailableDialog");
    }
}
