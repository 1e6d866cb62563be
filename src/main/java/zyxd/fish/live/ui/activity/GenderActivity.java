/*
 * Runs the gender step of registration, showing one of three layouts picked by
 * InitConfig.getPkgGender. Value 0 shows a layout whose button submits sex 0, value 1 one whose
 * button submits sex 1, and value 2 a two-choice layout where the user taps male or female and
 * then next. The choice is held in genderFlag and in CacheData's sex field, and onResume reloads
 * it from the cache. uploadInfo sends the sex to the server and, on success, opens
 * NickNameActivity. Top-bar back and system back both go through back(), which may show a stay
 * dialog before backLastPage leaves.
 */
package zyxd.fish.live.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.NickNameResp;
import com.callenia.baselibrary.bean.Perfect;
import com.callenia.baselibrary.bean.PerfectRespond;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.trakerpoint.TrackerPoint;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Cache;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.callback.EventCallback;
import zyxd.fish.live.callback.EventType;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.request.RequestUserBaseInfo;
import zyxd.fish.live.ui.view.BaseView;
import zyxd.fish.live.ui.view.DialogTypeTwo;
import zyxd.fish.live.ui.view.SecondStayDialog;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DataUtil;

public class GenderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are bound only by initBaseView, so they stay null unless the pkg gender value is
     * 2; onResume and onClick only reach them in that layout.
     */
    private LinearLayout boyClick, girlClick;
    private ImageView boyIv, girlIv;
    private TextView boyTv, girlTv;
    /**
     * -1 means nothing chosen yet, and the two-choice next button refuses to submit while it holds
     * this value; 1 is male and 0 is female, matching CacheData's sex.
     */
    private int genderFlag = -1;
    private TextView nextClick;

    @Override
    protected int attachLayoutRes() {
        return R.layout.threexdjy_activity_gender_page_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZyBaseAgent.cacheRegisterPage(this, "GenderActivity");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initBackView();
        // A value other than 0, 1 or 2 makes none of the three sections visible and binds no
        // listeners, leaving only the back bar set up.
        int pkgType = InitConfig.getPkgGender(this);
        switch (pkgType) {
            case 0:
                initBaseViewThree();
                findViewById(R.id.gender_page_type_three).setVisibility(View.VISIBLE);
                break;
            case 1:
                initBaseViewTwo();
                findViewById(R.id.gender_page_type_two).setVisibility(View.VISIBLE);
                break;
            case 2:
                initBaseView();
                findViewById(R.id.gender_page_type_one).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void start() {

    }

    private void initBackView() {
        // Cleared while this page is open; backLastPage sets it back to true when the user leaves.
        Cache.getInstance().save("outLoginPage", false);
        AppUtil.initBackView(this, "本人性别", 0, false, new EventCallback() {
            @Override
            public void callback(EventType eventType) {
                back();
            }
        });
    }

    private void initBaseView() {
        nextClick = findViewById(R.id.gender_next);
        boyClick = findViewById(R.id.gender_man_click);
        girlClick = findViewById(R.id.gender_women_click);

        // All three listeners route to onClick below, which tells them apart by view id.
        nextClick.setOnClickListener(this::onClick);
        boyClick.setOnClickListener(this::onClick);
        girlClick.setOnClickListener(this::onClick);

        boyIv = findViewById(R.id.gender_man_icon);
        girlIv = findViewById(R.id.gender_women_icon);

        boyTv = findViewById(R.id.gender_man_tv);
        girlTv = findViewById(R.id.gender_women_tv);
    }

    private void initBaseViewTwo() {
        TextView textView = findViewById(R.id.gender_type_two_next);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This layout has no choice to make: its button fixes sex 1 and submits at once.
                TrackerPoint.INSTANCE.track("FILL_GENDER", "性别选择点位", false);
                CacheData.INSTANCE.setMSex(1);
                genderFlag = 1;
                CacheData.INSTANCE.setMSex(1);
                uploadInfo();
            }
        });

        TextView customer = findViewById(R.id.gender_type_two_customer);
        customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.trackEvent(GenderActivity.this, "click_NoMaleBT");
                // Each tap opens a new dialog whose callback dismisses it, whatever int it
                // reports.
                DialogTypeTwo two = new DialogTypeTwo(GenderActivity.this);
                two.show();
                two.setCallback(new BaseView.Callback() {
                    @Override
                    public void onCallback(int t) {
                        two.dismiss();
                    }
                });
            }
        });
    }

    private void initBaseViewThree() {
        TextView next = findViewById(R.id.gender_type_three_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the single-button layout above, but fixed to sex 0.
                TrackerPoint.INSTANCE.track("FILL_GENDER", "性别选择点位", false);
                CacheData.INSTANCE.setMSex(0);
                genderFlag = 0;
                CacheData.INSTANCE.setMSex(0);
                uploadInfo();
            }
        });

        TextView customer = findViewById(R.id.gender_type_three_customer);
        customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.trackEvent(GenderActivity.this, "click_NoFemaleBT");
                DialogTypeTwo two = new DialogTypeTwo(GenderActivity.this);
                two.show();
                two.setCallback(new BaseView.Callback() {
                    @Override
                    public void onCallback(int t) {
                        two.dismiss();
                    }
                });
            }
        });
    }

    private void uploadInfo() {
        // Only the user id and sex are filled in; the other Perfect fields go as empty strings. On
        // code 0 the response's auth tag, when present, becomes the cached verify type, which
        // IconActivity later reads to pick its flow. Code 2 is silent, and any other code shows
        // the server's tips.
        RequestUserBaseInfo.request(new Perfect(CacheData.INSTANCE.getMUserId(), "", "", CacheData.INSTANCE.getMSex(), "", ""), (obj, tips, code, type) -> {
            if (code == 0) {
                if (obj != null) {
                    PerfectRespond respond = (PerfectRespond) obj;
                    CacheData.INSTANCE.setVerifyType(respond.getAuthTag());
                }
                AppUtil.trackEvent(GenderActivity.this, "click_NextStepBT_InGenderPage");
                AppUtils.startActivity(GenderActivity.this, NickNameActivity.class, false);
            } else if (code != 2) {
                AppUtil.showToast(GenderActivity.this, tips);
            }
        });
    }

    /**
     * Fetches a random nickname after each gender tap and caches it through DataUtil; responses
     * that are not a NickNameResp are ignored.
     */
    private void updateRandomName() {
        RequestManager.getRandomNickName(new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int type) {
                super.onSuccess(data, msg, code, type);
                if (data instanceof NickNameResp) {
                    NickNameResp nameResp = (NickNameResp) data;
                    DataUtil.cacheNickName(GenderActivity.this, nameResp.getA());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gender_man_click:
                AppUtil.trackEvent(this, "click_MaleBT_InGenderPage");
                updateBoyState();
                updateRandomName();
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_MaleBT_InGenderPage.getEventID());
                break;
            case R.id.gender_women_click:
                AppUtil.trackEvent(this, "click_FemaleBT_InGenderPage");
                updateGirlState();
                updateRandomName();
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_FemaleBT_InGenderPage.getEventID());
                break;
            case R.id.gender_next:
                AppUtil.trackEvent(this, "click_NextStepBT_InGenderPage");
                TrackerPoint.INSTANCE.track("FILL_GENDER", "性别选择点位", false);
                // With nothing chosen, the button is disabled for 2000 ms after the toast, so
                // rapid taps cannot queue more toasts; the posted runnable re-enables it.
                if (genderFlag == -1) {
                    nextClick.setClickable(false);
                    AppUtil.showToast(this, "请选择你的性别");
                    ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nextClick.setClickable(true);
                        }
                    }, 2000);
                } else {
                    uploadInfo();
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_NextStepBT_InGenderPage.getEventID());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks male as chosen and swaps both icons and text colors so exactly one option looks
     * selected. It needs the two-choice views bound, so it must only run in that layout.
     */
    private void updateBoyState() {
        CacheData.INSTANCE.setMSex(1);
        genderFlag = 1;
        CacheData.INSTANCE.setMSex(1);
        boyIv.setBackgroundResource(R.mipmap.threexdjy_man_check_icon);
        boyTv.setTextColor(Color.parseColor("#874AFF"));

        girlIv.setBackgroundResource(R.mipmap.threexdjy_women_uncheck_icon);
        girlTv.setTextColor(Color.parseColor("#333333"));
    }

    private void updateGirlState() {
        CacheData.INSTANCE.setMSex(0);
        genderFlag = 0;
        CacheData.INSTANCE.setMSex(0);
        boyIv.setBackgroundResource(R.mipmap.threexdjy_man_uncheck_icon);
        boyTv.setTextColor(Color.parseColor("#333333"));

        girlIv.setBackgroundResource(R.mipmap.threexdjy_women_check_icon);
        girlTv.setTextColor(Color.parseColor("#FF4AD2"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the cached sex, so returning from a later page shows the earlier choice. A
        // cached value other than 0 or 1 leaves the icons untouched but still replaces genderFlag.
        genderFlag = CacheData.INSTANCE.getMSex();
        if (InitConfig.getPkgGender(this) == 2) {
            switch (genderFlag) {
                case 0:
                    updateGirlState();
                    break;
                case 1:
                    updateBoyState();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // The return event is reported before the stay-dialog decision, so it is sent even if the
        // user then chooses to stay.
        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_ReturnBT_InGenderPage.getEventID());
        if (CacheData.INSTANCE.isSecondStaySex()) {
            // When the stay dialog applies, leaving happens only through its callback; otherwise
            // the page is left at once.
            new SecondStayDialog().showRegisterSexStayDialog(this,
                    valueExtra -> backLastPage());
        } else {
            backLastPage();
        }
    }

    private void backLastPage() {
        // The default back handling runs first. Then the page marks that the login page was left,
        // and for a WeChat login it reopens the login activity instead of just calling finish.
        super.onBackPressed();
        AppUtil.trackEvent(this, "click_ReturnBT_InGenderPage");
        Constants.fromMyVerify = true;
        Cache.getInstance().save("outLoginPage", true);
        if (CacheData3.INSTANCE.isLoginByWeChat()) {
            AppUtil.startLoginActivity(this, null, true, 3);
        } else {
            finish();
        }
    }
}
