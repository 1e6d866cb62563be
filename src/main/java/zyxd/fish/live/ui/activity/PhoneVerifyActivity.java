/*
 * Binds a phone number to the current user. The number field drives two requests through
 * RegisterPresenter: a code request and a bind request. The presenter answers through this
 * activity's NetCallback methods. sendCode caches the number, locks the send button and starts a
 * one-second countdown on the shared ZyBaseAgent handler, while doSubmit caches the number again
 * and sends the bind. On a type 2 success the cached number becomes the account and phone number,
 * then backLastActivity picks the next screen from the fromActivity intent extra.
 */
package zyxd.fish.live.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.BindAccount;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.callback.NetCallback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.mvp.bean.Code;
import zyxd.fish.live.mvp.contract.RegisterContract;
import zyxd.fish.live.mvp.presenter.RegisterPresenter;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.CashRedPackageHelper;
import zyxd.fish.live.utils.DialogHelper;
import zyxd.fish.live.utils.MFGT;

/**
 * 手机号绑定界面
 */
public class PhoneVerifyActivity extends BaseActivity implements
        RegisterContract.View, View.OnClickListener, NetCallback {

    private TextView tvCountDown;
    /**
     * Seconds left on the resend countdown; countdownRunnable lowers it each tick and resets it to
     * 60 on reaching 1, so a later send starts a fresh minute.
     */
    private int allTime = 60;
    /**
     * Handles both the code request and the bind request; each request first registers this
     * activity as its NetCallback so replies reach onSuccess and onFail.
     */
    private RegisterPresenter codePresenter = new RegisterPresenter();
    private EditText codeInput, numberInput;
    private RelativeLayout sendCodeBt;
    /**
     * Kept so onDestroy can remove the pending tick from the shared handler.
     */
    private Runnable countdownRunnable;

    @Override
    protected int attachLayoutRes() {
        return R.layout.threexdjy_activity_phone_verify_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        codePresenter.attachView(this);
        tvCountDown = findViewById(R.id.tvPhoneVerifySendCode);
        codeInput = findViewById(R.id.phoneVerifyCodeInput);
        numberInput = findViewById(R.id.phoneVerifyNumInput);
        TextView submit = findViewById(R.id.phoneVerifySubmit);
        sendCodeBt = findViewById(R.id.phoneVerifySendCode);
        initBackView();
        submit.setOnClickListener(this);
        sendCodeBt.setOnClickListener(this);
    }

    private void initBackView() {
        AppUtil.initBackView(this, "手机认证", 0, false, type -> {
            backLastActivity();
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backLastActivity();
    }

    /**
     * Routes by the fromActivity extra. An absent or unknown value falls to the last branch, which
     * only finishes when CacheData reports verify type 1 and otherwise opens VerifyCentrePage.
     */
    private void backLastActivity() {
        String fromActivity = getIntent().getStringExtra("fromActivity");
        if ("VerifyCentrePage".equals(fromActivity) || "NewVerifyPage".equals(fromActivity)) {
            finish();
        } else if ("DailyRewardActivity".equals(fromActivity)) {
            AppUtils.startActivity(this, DailyRewardActivity.class, true);
        } else if ("mineBindPhoneTip".equals(fromActivity)) {
            jumpToMinePage();
        } else if ("AccountManagerActivity".equals(fromActivity)) {
            AppUtils.startActivity(this, AccountManagerActivity.class, true);
        } else if ("HomeGetRedPacketDialog".equals(fromActivity)) {

            // 完成绑定手机号，领取现金红包
            HomePagePresenter homePagePresenter = new HomePagePresenter(null);
            // Starts the cash red packet flow with a presenter built from a null argument, then
            // closes this screen.
            new CashRedPackageHelper(homePagePresenter).init(true);
            finish();
        } else {
            int verifyType = CacheData.INSTANCE.getVerifyType();
            if (verifyType == 1) {
                finish();
            } else {
                AppUtils.startActivity(this, VerifyCentrePage.class, true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phoneVerifySendCode:
                sendCode();
                break;
            case R.id.phoneVerifySubmit:
                doSubmit();
                break;
        }
    }

    /**
     * Both fields must be non-empty. The number is cached before the request so onSuccess can
     * later copy it into the account and phone fields.
     */
    private void doSubmit() {
        String number = AppUtils.getEditText(numberInput);
        if (TextUtils.isEmpty(number)) {
            AppUtil.showToast(this, "请输入手机号码");
            return;
        }
        String code = AppUtils.getEditText(codeInput);
        if (TextUtils.isEmpty(code)) {
            AppUtil.showToast(this, "验证码不能为空");
            return;
        }
        CacheData cache = CacheData.INSTANCE;
        cache.setLoginNumber(number);
        BindAccount bindAccount = new BindAccount(cache.getMUserId(),
                1,
                number,
                code,
                "",
                "");

        codePresenter.setNetCallback((NetCallback) this);
        codePresenter.bindAccount(bindAccount);
    }


    /**
     * The button is locked and the countdown started before the request goes out, so the lock
     * lasts the whole countdown whatever the reply is.
     */
    private void sendCode() {
        String number = AppUtils.getEditText(numberInput);
        if (TextUtils.isEmpty(number)) {
            AppUtil.showToast(this, "请输入手机号码");
            return;
        }
        CacheData.INSTANCE.setLoginNumber(number);
        Code code = new Code();
        code.setB(number);
        code.setC("jml_huawei");
        sendCodeBt.setClickable(false);
        countdown(tvCountDown);
        codePresenter.setNetCallback((NetCallback) this);
        codePresenter.getTelCode(code);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
    }

    /**
     * hideLoading does nothing here, so hideLoadingDialog is the call that actually removes the
     * dialog.
     */
    @Override
    public void showError(int errorCode, int what, String msg) {
        hideLoading();
        hideLoadingDialog();
    }

    @Override
    public void onFail(int type, String message) {
        hideLoading();
        hideLoadingDialog();
        // Type 3 gets a dialog carrying the server message; any other failure type is shown as a
        // toast.
        if (type == 3) {
            new DialogHelper().changePhoneSameDialog(this, message);
        } else {
            AppUtil.showToast(this, message);
        }

    }

    @Override
    public void onSuccess(int type, String message) {
        // Only type 2 caches the number and leaves the screen; other success types just clear the
        // loading dialog.
        if (type == 2) {
            CacheData cache = CacheData.INSTANCE;
            cache.setAccount(cache.getLoginNumber());
            cache.setUserPhoneNumber(cache.getLoginNumber());
            String fromActivity = getIntent().getStringExtra("fromActivity");
            backLastActivity();
        }
        hideLoading();
        hideLoadingDialog();
    }


    /**
     * Trace: the text shows 60 at first, then ticks take it from 59s down to 1s. The tick that
     * finds 1 resets it to 60, shows 重新发送 and unlocks the button, about sixty seconds after the
     * send.
     */
    private void countdown(TextView tv) {
        tv.setText("" + allTime);
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if (allTime == 1) {
                    allTime = 60;
                    tv.setText("重新发送");
                    sendCodeBt.setClickable(true);
                    ZyBaseAgent.HANDLER.removeCallbacks(this);
                } else {
                    allTime--;
                    tv.setText(allTime + "s");
                    ZyBaseAgent.HANDLER.postDelayed(this, 1000);
                }
            }

        };
        ZyBaseAgent.HANDLER.postDelayed(countdownRunnable, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so it cannot touch this screen's views after destruction.
        if (countdownRunnable != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(countdownRunnable);
        }
        super.onDestroy();
    }


    private void jumpToMinePage() {
        MFGT.INSTANCE.gotoMineTabFra(this);
    }

}
