/*
 * Registration screen where the user fills in a nickname and an age, with an optional inviter id,
 * before moving on. initView wires the widgets and sets a starting age, and onResume restores the
 * cached nickname or asks the server for a random one. The next button validates the entries,
 * stores them in CacheData and local storage, then hands them to
 * NickNamePageManager.clickNextPage. Back navigation may first show a retention dialog, chosen by
 * the cached sex and its JSON config. CacheData.INSTANCE is the shared state read and written
 * throughout: sex, age, nickname and invite id.
 */
package zyxd.fish.live.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.KeepPopupData;
import com.callenia.baselibrary.bean.NickNameResp;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.trakerpoint.TrackerPoint;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.SystemUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.page.NickNamePageManager;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.view.DialogAgeView;
import zyxd.fish.live.ui.view.SecondStayDialog;
import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DataUtil;

/**
 * 昵称和年龄页面
 */
public class NickNameActivity extends BaseActivity {

    /**
     * Helper that builds the invite-code section and performs the hand-off to the next page; null
     * until onCreate assigns it.
     */
    private NickNamePageManager pageManager;

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned only after super.onCreate returns, so code reached before this point sees null,
        // which is why initTt and the upload overload check it.
        pageManager = new NickNamePageManager();
        ZyBaseAgent.cacheRegisterPage(this, "NickNameActivity");
    }

    @Override
    public void initView() {
        initTt();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.threexdjy_activity_nick_name_layout;
    }

    @Override
    public void start() {

    }

    private void initAge() {
        // The fallback age depends on the cached sex: 27 when sex is 0, otherwise 33.
        long defaultAge = CacheData.INSTANCE.getMSex() == 0 ? 27L : 33L;
        long age;
        String birthday = AppInit.birthdayDefault();
        if (!TextUtils.isEmpty(birthday)) {
            // Only a value with exactly three "/"-separated parts is used, and its first part is
            // taken as the birth year; any other shape falls back to the default age.
            String[] birthdayList = birthday.split("/");
            if (birthdayList.length == 3) {
                birthday = birthdayList[0];
                long curYear = AppUtils.toLong(SystemUtil.getDate(System.currentTimeMillis(), "yyyy"));
                long birthdayYear = AppUtils.toLong(birthday);
                // A zero from either conversion counts as invalid, as does a birth year not
                // earlier than the current year; otherwise the age is the difference of the two
                // years.
                if (curYear != 0 && birthdayYear != 0 && curYear > birthdayYear) {
                    age = curYear - birthdayYear;
                } else {
                    age = defaultAge;
                }
            } else {
                age = defaultAge;
            }
        } else {
            age = defaultAge;
        }

        TextView nickNameBirthTtTv = findViewById(R.id.nickNameBirthTtTv);
        // The age is shown as a plain number, and this text is what uploadInfo later reads and
        // submits as the birthday value.
        nickNameBirthTtTv.setText(String.valueOf(age));
        nickNameBirthTtTv.setTextColor(Color.parseColor("#333333"));
    }

    private void initTt() {
        initAge();
        // 头部你好文本
        initHelloTt();
        // 头部返回键布局
        initTtBackView();
        if (pageManager != null) {
            // 邀请码布局
            pageManager.initInviteCode(this);
        }

        // 昵称和出生日期布局
        findViewById(R.id.nickNameContainerTwo).setVisibility(View.VISIBLE);
        ImageView nickNameRefresh = findViewById(R.id.nickNameRefresh);
        RelativeLayout nickNameTtBirthClick = findViewById(R.id.nickNameTtBirthClick);
        TextView nickNameBirthTtTv = findViewById(R.id.nickNameBirthTtTv);
        TextView nickNameNextTt = findViewById(R.id.nickNameNextTt);
        TextView nickGenNameTv = findViewById(R.id.nickGenName);
        EditText nickNameTtTv = findViewById(R.id.nickNameTtTv);

        // The refresh runs only when AppUtils.updateViewTime(1000) returns true.
        nickNameRefresh.setOnClickListener(v -> {
            if (AppUtils.updateViewTime(1000)) {
                updateNickName();
            }
        });

        nickNameTtBirthClick.setOnClickListener(v -> {
            // The cursor is hidden and the keyboard closed before the age picker opens; tapping
            // the name field shows the cursor again.
            nickNameTtTv.setCursorVisible(false);
            AppUtil.trackEvent(NickNameActivity.this, "clickAgeBT");
            AppUtils.closeKeyBord(NickNameActivity.this, nickNameTtBirthClick);//收起键盘
            selectBirthDay(nickNameBirthTtTv);
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.clickAgeBT.getEventID());
        });

        // 提交
        nickNameNextTt.setOnClickListener(v -> {
            TrackerPoint.INSTANCE.track("FILL_NICKNAME_AND_AGE", "填写昵称和生日点位", false);
            AppUtil.trackEvent(NickNameActivity.this, "click_NextStepBT_InNicknamePage");
            // 上传数据
            if (InitConfig.isPromote()) {
                // 邀请人输入框
                EditText editText = findViewById(R.id.promoteInputTwo);
                String inviId = AppUtil.getEditText(editText);
                // The inviter id is cached only on promote builds and only when non-empty, so an
                // empty box leaves any earlier cached id in place.
                if (!TextUtils.isEmpty(inviId)) {
                    CacheData.INSTANCE.setMInviteUserId(inviId);
                }
            }
            // false marks a normal submit, as opposed to the one triggered from the retention
            // dialog in back().
            uploadInfo(false);
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_NextstepBT_InNicknamePage.getEventID());
        });
        // 生成用户昵称
        nickGenNameTv.setOnClickListener(v -> {
            if (AppUtils.updateViewTime(1000)) {
                updateNickName();
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.clickRandomUsername.getEventID());
            }
        });
        nickNameTtTv.setOnClickListener(v -> {
            // Re-enables the cursor that the age-picker click hid.
            nickNameTtTv.setCursorVisible(true);
            AppUtil.trackEvent(NickNameActivity.this, "clickUsernameInputBox");
        });

        nickNameTtTv.setOnFocusChangeListener((v, hasFocus) -> {
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_NicknamelB_InNicknamePage.getEventID());
        });

        initInviteTwo();
    }

    private void initInviteTwo(){
        // When the invite input is disabled, INVISIBLE keeps the layout space, and the method
        // returns before the promote check; if it is enabled on a non-promote build, the layout's
        // own visibility stays.
        if (!InitConfig.showInviteInput()) {
            findViewById(R.id.promoteTwoParent).setVisibility(View.INVISIBLE);
            return;
        }
        if (InitConfig.isPromote()) {
            findViewById(R.id.promoteTwoParent).setVisibility(View.VISIBLE);
        }
    }

    private void initHelloTt() {
        TextView nickHellTtTv = findViewById(R.id.nickHellTt);
        if (CacheData.INSTANCE.getMSex() == 0) {
            nickHellTtTv.setText("女士您好！请完善信息");
        } else {
            nickHellTtTv.setText("先生您好！请完善信息");
        }
    }

    private void initTtBackView() {
        AppUtil.initBackView(this, "个人信息", 0, false, "", type -> back());
    }

    /**
     * 更新昵称
     */
    private void updateNickName() {
        AppUtil.trackEvent(NickNameActivity.this, "clickRandomUsername");
        requestNickName();
    }


    /**
     * 点击生日选择框
     */
    private void selectBirthDay(TextView textView) {
        DialogAgeView dialogAgeView = new DialogAgeView(this);
        // The text is updated and the dialog dismissed only for a non-empty selection; the report
        // event is sent on every callback.
        dialogAgeView.setCallback((i, s, o) -> {
            if (!TextUtils.isEmpty(s)) {
                // The picked string replaces the age computed in initAge and becomes the value
                // submitted.
                textView.setText(s);
                textView.setTextColor(Color.parseColor("#333333"));
                AppUtil.trackEvent(NickNameActivity.this, "clickChooseAgeBT");
                dialogAgeView.dismiss();
            }
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.clickChooseAgeBT.getEventID());
        });
        dialogAgeView.show();
    }

    /**
     * 请求昵称
     */
    private void requestNickName() {
        RequestManager.getRandomNickName(new RequestBack() {

            @Override
            public void onSuccess(Object object, String msg, int code, int paramsType) {
                super.onSuccess(object, msg, code, paramsType);
                if (object instanceof NickNameResp) {
                    String name = ((NickNameResp) object).getA();
                    // The name goes to local storage before the emptiness check, so an empty
                    // server value is cached too, while the field is left untouched.
                    DataUtil.cacheNickName(NickNameActivity.this, name);
                    if (!TextUtils.isEmpty(name)) {
                        EditText nameTv = findViewById(R.id.nickNameTtTv);
                        nameTv.setText(name);
                    }
                }
            }
        });
    }


    /**
     * 上传数据
     */
    private void uploadInfo(boolean isfromBackDialog) {
        // Checks run in order (empty name, name shorter than two characters, empty age), and each
        // failure shows a toast and stops; for example, a one-character name is rejected before
        // the age is read.
        EditText nameTv = findViewById(R.id.nickNameTtTv);
        String nickName = AppUtils.getEditText(nameTv);
        if (TextUtils.isEmpty(nickName)) {
            AppUtil.showToast(NickNameActivity.this, "请输入你的昵称");
            return;
        }
        if (nickName.length() < 2) {
            AppUtil.showToast(NickNameActivity.this, "昵称请输入2-10个汉字");
            return;
        }
        TextView birthTv = findViewById(R.id.nickNameBirthTtTv);
        String birthDay = AppUtils.getStringByTv(birthTv);
        if (TextUtils.isEmpty(birthDay)) {
            AppUtil.showToast(NickNameActivity.this, "请输入你的年龄");
            return;
        }
        // Values are stored in CacheData and local storage before the hand-off, which lets
        // onResume restore them when the user comes back.
        CacheData.INSTANCE.setMAge(birthDay);
        CacheData.INSTANCE.setMNick(nickName);
        DataUtil.cacheNickName(this, nickName);
        uploadInfo(nickName, birthDay, isfromBackDialog);
    }

    private void uploadInfo(String nickName, String birthday, boolean isbackDialog) {
        // Nothing is submitted if pageManager is still null.
        if (pageManager != null) {
            pageManager.clickNextPage(NickNameActivity.this, nickName, birthday, isbackDialog);
        }
    }

    /**
     * Restores the locally cached nickname when the field is empty; only when none is cached is a
     * random one requested, so returning to the page keeps a user's name instead of replacing it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String nickName = DataUtil.getNickName(this);
        EditText nickNameTv = findViewById(R.id.nickNameTtTv);
        if (!TextUtils.isEmpty(AppUtils.getEditText(nickNameTv))) {
            // 输入框已有昵称，保留
        } else if (!TextUtils.isEmpty(nickName)) {
            nickNameTv.setText(nickName);
        } else {
            requestNickName();
        }
        // When an age is cached, it overwrites whatever age text the view currently shows,
        // including the one initAge set.
        String birthday = CacheData.INSTANCE.getMAge();
        if (!TextUtils.isEmpty(birthday)) {
            TextView nameTv = findViewById(R.id.nickNameBirthTtTv);
            nameTv.setText(birthday);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // The return-button event is reported on every back attempt, whether or not the dialog
        // follows.
        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_ReturnBT_InNicknamePage.getEventID());
        if (isShowSecondStay()) {
            // For sex 0, any dialog result leaves the page; otherwise result 0 resubmits with the
            // back-dialog flag, which can still stop on validation and keep the user here.
            if (CacheData.INSTANCE.getMSex() == 0) {
                new SecondStayDialog().showRegisterInfoStayDialog(this, i -> backLastPage());
            } else {
                new SecondStayDialog().showRegisterInfoStayManDialog(this, i -> {
                    if (i == 0) { // 点击确定，提交资料
                        uploadInfo(true);
                    } else {  // 其它选择，返回上一页
                        backLastPage();
                    }
                });
            }
            return;
        }
        backLastPage();
    }

    private void backLastPage() {
        // Runs the base back handling, logs the event, then finishes explicitly.
        super.onBackPressed();
        AppUtil.trackEvent(NickNameActivity.this, "click_ReturnBT_InNicknamePage");
        finish();
    }

    /**
     * Reads the sex-specific retention config and returns its visible flag; an empty config or a
     * null parse result means no dialog.
     */
    private Boolean isShowSecondStay() {
        String data;
        if (CacheData.INSTANCE.getMSex() == 0) {
            data = CacheData.INSTANCE.getSecondStayInfo();
        } else {
            data = CacheData.INSTANCE.getSecondStayInfoMan();
        }
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        KeepPopupData secondStayDialog = new SecondStayDialog().fromJsonKeepData(data);
        if (secondStayDialog != null) {
            return secondStayDialog.getVisible();
        }
        return false;
    }
}
