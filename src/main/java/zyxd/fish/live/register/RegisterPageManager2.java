/*
 * Runs a registration screen: each public method takes the activity, finds its views, fills them
 * from the shared static fields in RegisterPageData (falling back to stored values and gender
 * defaults), and attaches listeners that write the user's edits back into those fields. Submitting
 * starts from the next button or from the stay branch of the back dialog. It validates the input,
 * then uploadIcon uploads a local avatar file and builds its URL, uploadUserInfo gets a
 * YiDunHelper token, and startRegister sends a PerfectNew request. On success the profile is
 * cached and the user goes to the home page or a verification page, depending on gender and the
 * response. Gender 1 is handled as male, 0 as female and -1 as not chosen yet. Changing it resets
 * the birthday, may replace the nickname and default avatar, and shows the hobby-tab picker only
 * for 1.
 */
package zyxd.fish.live.register;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.MyHobbyoption;
import com.callenia.baselibrary.bean.PerfectNew;
import com.callenia.baselibrary.bean.PerfectRespond;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.callback.CallbackString;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.manager.YiDunHelper;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.CacheDataUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.MMKVCommonKey;
import com.callenia.baselibrary.utils.MMKVCommonUtils;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.UploadIconManager;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;
import com.daltavia.pins_account.helper.AppAccountHelper;
import com.daltavia.pins_common.interf.IAccountState;
import com.daltavia.pins_common.manager.GlobalAppConfigManager;

import java.io.File;
import java.util.List;

import zyxd.fish.live.adapter.RegisterMyHobbyAdapter;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.dialog.UploadAvatarTipDialogDialog;
import zyxd.fish.live.manager.GDTManager;
import zyxd.fish.live.manager.IMLoginManager;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.request.RequestOss;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.ui.activity.VerifyCentrePage;
import zyxd.fish.live.ui.view.DateDialog;
import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ToastUtil;
import zyxd.fish.live.utils.UploadListener;
import zyxd.fish.live.utils.UploadUtils;

public class RegisterPageManager2 {

    /**
     * Log tag used when the built avatar URL is logged in uploadIcon.
     */
    private final String TAG = "RegisterPageManager2_";

    public RegisterPageManager2() {
    }

    /**
     * Wires the top-left back control. Both tracking events fire before the finishing check, and
     * doBack makes the actual stay-or-leave decision.
     */
    public void initTopBack(Activity activity) {
        activity.findViewById(R.id.topBackLeftClick).setOnClickListener(view -> {
            AppUtil.trackEvent(activity, "click_ReturnBT_inRegisterPage_Style2_UI1zyq_np");
            AppUtil.trackEvent(activity, "click_ReturnBT_inRegisterPage_Style2_UI4");
            if (activity != null && !activity.isFinishing()) {
                doBack(activity);
            }
        });
    }

    /**
     * Asks AppUtil.isShowSecondStay with the current gender, forcing an unset gender (-1) to 0
     * first so the dialog always gets 0 or 1. Callback value 0 continues registration for gender 1
     * (loading view, avatar upload, then request) and only tracks an event for other genders.
     * Value 1 tracks the exit, clears RegisterPageData for gender 1 only, and finishes the
     * activity. Exceptions are printed and swallowed, leaving the page open.
     */
    public void doBack(Activity activity) {
        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_ReturnBT_InGenderPage
                .getEventID());
        try {
            if (RegisterPageData.gender == -1) {
                RegisterPageData.gender = 0;
            }
            AppUtil.isShowSecondStay(activity, RegisterPageData.gender, i -> {
                if (i == 0) {
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm
                            .click_WaitBT_DetentionBox_InGenderPage.getEventID());
                    if (RegisterPageData.gender == 1) {
                        AppUtil.trackEvent(activity, "click_GetBT_Male_inRegisterPage_Style2_UI4");
                        MyLoadViewManager.show(activity);
                        // uploadUserInfo runs only when uploadIcon reports 1, meaning the avatar
                        // is ready or not required.
                        uploadIcon(activity, i1 -> {
                            if (i1 == 1) {
                                uploadUserInfo(activity);
                            }
                        });
                    } else {
                        AppUtil.trackEvent(activity, "click_GetBT_Female_inRegisterPage_Style2_UI4");
                    }
                } else if (i == 1) {
                    // isClickSubmit is set by clickNext and yiDunToken by uploadUserInfo, so the
                    // branch chosen here reflects how far the user got before quitting.
                    if (isClickSubmit) {
                        if (TextUtils.isEmpty(yiDunToken)) {
                            track(false, "用户放弃注册，已点击过提交注册，且易盾信息为null");
                        } else {
                            track(false, "用户放弃注册，已点击过提交注册");
                        }
                    } else {
                        track(false, "用户放弃注册，未点击提交注册资料");
                    }
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm
                            .click_QuitBT_DetentionBox_InGenderPage.getEventID());
                    if (RegisterPageData.gender == 1) {
                        // Only gender 1 discards the collected data before finishing; for gender 0
                        // the values stay in the static RegisterPageData fields.
                        RegisterPageData.recycle();
                        AppUtil.trackEvent(activity, "click_GiveUpBT_Male_inRegisterPage_Style2_UI4");
                    } else {
                        AppUtil.trackEvent(activity, "click_GiveUpBT_Female_inRegisterPage_Style2_UI4");
                    }
                    activity.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the avatar for this page and installs its click handler. An empty cached path is
     * first reloaded through RegisterPageData.getLocalIconPath(); if it is still empty, the
     * AppInit default icon for the current gender is used and shown.
     */
    public void choiceIcon(Activity activity) {
        ImageView icon = activity.findViewById(R.id.registerIcon2);
        if (TextUtils.isEmpty(RegisterPageData.localIconPath)) {
            RegisterPageData.localIconPath = RegisterPageData.getLocalIconPath();
            if (RegisterPageData.gender == 1 && TextUtils.isEmpty(RegisterPageData.localIconPath)) {
                RegisterPageData.localIconPath = AppInit.defaultIconBoy();
                loadIconPath(icon, RegisterPageData.localIconPath);
            }
            if (RegisterPageData.gender == 0 && TextUtils.isEmpty(RegisterPageData.localIconPath)) {
                RegisterPageData.localIconPath = AppInit.defaultIconGirl();
                loadIconPath(icon, RegisterPageData.localIconPath);
            }
        }
        // Paths containing "http" are treated as remote defaults. A local path is shown only if
        // the file still exists on disk; a deleted file leaves the view as it was.
        if (!TextUtils.isEmpty(RegisterPageData.localIconPath) && !RegisterPageData.localIconPath.contains("http")) {
            File f = new File(RegisterPageData.localIconPath);
            if (f.exists()) {
                loadIconPath(icon, RegisterPageData.localIconPath);
            }
        }
        icon.setOnClickListener(v -> {
            AppUtil.trackEvent(activity, "click_UploadAvatarBT_inRegisterPage_Style2_UI4");
            AppUtil.trackEvent(activity, "click_UploadAvatarBT_inRegisterPage_Style2_UI1zyq_np");
            ServerReportUtil.getInstance().setReportEvent(EventReportEm
                    .click_UploadAvatar_InAvatarPage.getEventID());
            // Whether a tip dialog comes before picking is a per-gender AppInit setting; loadIcon
            // is reached either directly or from the dialog's callback.
            boolean showTip = RegisterPageData.gender == 0
                    ? AppInit.isShowAvatarDialogWoman() : AppInit.isShowAvatarDialogMan();
            if (showTip) {
                UploadAvatarTipDialogDialog.Companion.newInstance("RegisterPageStyle2",
                        RegisterPageData.gender, i -> loadIcon(activity, icon)).show(((FragmentActivity)
                        activity).getSupportFragmentManager(), "UploadAvatarTipDialogDialog");
            } else {
                loadIcon(activity, icon);
            }
        });
    }

    /**
     * Asks UploadIconManager for a local image path, stores it as the avatar to upload and
     * displays it. Nothing is uploaded here; that happens at submit time in uploadIcon.
     */
    public void loadIcon(Activity activity, ImageView icon) {
        new UploadIconManager().getIconLocalPath(activity, path -> {
            RegisterPageData.localIconPath = path;
            loadIconPath(icon, path);
        });
    }

    /**
     * The nickname comes from the in-memory value, then RegisterPageData.getNickName(), and only
     * if both are empty from a freshly requested random name.
     */
    public void editNickName(Activity activity) {
        EditText etName = activity.findViewById(R.id.registerEtName2);
        if (TextUtils.isEmpty(RegisterPageData.nickName)) {
            RegisterPageData.nickName = RegisterPageData.getNickName();
        }
        if (TextUtils.isEmpty(RegisterPageData.nickName)) {
            startRandomNickName(activity);
        } else {
            etName.setText(RegisterPageData.nickName);
        }
        etName.setOnFocusChangeListener((v, b) -> {
            if (b) {
                AppUtil.trackEvent(activity, "click_NicknameInputBox_inRegisterPage_Style2_UI4");
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_NicknamelB_InNicknamePage
                        .getEventID());
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // editName holds only text the user typed. When the new text equals the last
                // random name, it came from startRandomNickName and editName is cleared; any other
                // text clears randomName instead. For example, random name "A" leaves editName ""
                // and randomName "A", and typing "AB" gives editName "AB" and randomName "".
                // nickName always follows the field and is what clickNext validates and
                // startRegister sends.
                if (editable != null) {
                    RegisterPageData.editName = editable.toString();
                    RegisterPageData.nickName = RegisterPageData.editName;
                    if (TextUtils.equals(RegisterPageData.editName, RegisterPageData.randomName)) {
                        RegisterPageData.editName = "";
                    } else {
                        RegisterPageData.randomName = "";
                    }
                }
            }
        });
    }

    /**
     * The random-name button replaces the field even when the user has typed a name.
     */
    public void randomNickName(Activity activity) {
        activity.findViewById(R.id.registerRandomName2).setOnClickListener(v -> {
            AppUtil.trackEvent(activity, "click_RandomNicknameBT_inRegisterPage_Style2_UI4");
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.clickRandomUsername.getEventID());
            startRandomNickName(activity);
        });
    }

    /**
     * randomName is assigned before setText because setText fires the watcher from editNickName,
     * which must find the text equal to randomName to treat it as generated. An empty result
     * leaves the field and all fields unchanged. A non-empty name is also saved under
     * KEY_RANDOM_NICKNAME.
     */
    private void startRandomNickName(Activity activity) {
        RegisterPageData.getRandomNickName(randomNickName -> {
            if (!TextUtils.isEmpty(randomNickName)) {
                RegisterPageData.editName = "";
                RegisterPageData.randomName = randomNickName;
                RegisterPageData.nickName = randomNickName;
                SpUtils2.INSTANCE.putString(SpKey.KEY_RANDOM_NICKNAME, randomNickName);
                ((EditText) activity.findViewById(R.id.registerEtName2)).setText(RegisterPageData.randomName);
            }
        });
    }

    /**
     * A missing gender is loaded through RegisterPageData.getGender() and defaults to 1 if still
     * -1, so the page always opens with one gender selected.
     */
    public void choiceGender(Activity activity) {
        if (RegisterPageData.gender == -1) {
            RegisterPageData.gender = RegisterPageData.getGender();
            if (RegisterPageData.gender == -1) {
                RegisterPageData.gender = 1;
            }
        }
        View male = activity.findViewById(R.id.registerGenderBoy2);
        View female = activity.findViewById(R.id.registerGenderGirl2);
        updateChoiceGenderUi(activity, male, female);
        updateMyHobbyVisible(activity);
        // Switching gender resets the birthday to that gender's default and refreshes the buttons,
        // avatar and hobby row. A new random name is requested unless the user typed one: after a
        // generated name editName is empty, and when the user clears the field editName is empty
        // too, so both cases regenerate.
        male.setOnClickListener(v -> {
            AppUtil.trackEvent(activity, "click_MaleBT_inRegisterPage_Style2_UI4");
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_MaleBT_InGenderPage
                    .getEventID());
            RegisterPageData.gender = 1;
            resetBirthDay(activity);
            updateChoiceGenderUi(activity, male, female);
            updateMyHobbyVisible(activity);
            if (TextUtils.equals(RegisterPageData.randomName, RegisterPageData.editName)
                    || TextUtils.isEmpty(RegisterPageData.editName)) {
                startRandomNickName(activity);
            }
        });
        female.setOnClickListener(v -> {
            AppUtil.trackEvent(activity, "click_FemaleBT_inRegisterPage_Style2_UI4");
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_FemaleBT_InGenderPage
                    .getEventID());
            RegisterPageData.gender = 0;
            resetBirthDay(activity);
            updateChoiceGenderUi(activity, male, female);
            updateMyHobbyVisible(activity);
            if (TextUtils.equals(RegisterPageData.randomName, RegisterPageData.editName)
                    || TextUtils.isEmpty(RegisterPageData.editName)) {
                startRandomNickName(activity);
            }
        });
    }

    /**
     * Restyles both gender buttons for the current gender and shows the avatar. An empty or remote
     * ("http") avatar path is replaced with the new gender's default, so a locally picked image
     * survives gender switches while a default icon is swapped.
     */
    private void updateChoiceGenderUi(Activity activity, View male, View female) {
        ImageView icon = activity.findViewById(R.id.registerIcon2);
        TextView boyTxt = activity.findViewById(R.id.registerGenderBoyName2);
        ImageView iconBoy = activity.findViewById(R.id.registerGenderBoyIcon2);
        TextView girlTxt = activity.findViewById(R.id.registerGenderGirlName2);
        ImageView iconGirl = activity.findViewById(R.id.registerGenderGirlIcon2);
        int colorBoy = activity.getColor(R.color.register_gender_boy_selected_text_color);
        int colorGirl = activity.getColor(R.color.register_gender_girl_selected_text_color);
        int colorUnSelectGender = activity.getColor(R.color.register_gender_unselected_text_color);
        if (RegisterPageData.gender == 0) {
            male.setBackgroundResource(R.drawable.threexdjy_ui_four_register_gender_bg_boy_uncheck_2);
            female.setBackgroundResource(R.drawable.threexdjy_ui_four_register_gender_bg_girl_check_2);
            girlTxt.setTextColor(colorGirl);
            iconGirl.setBackgroundResource(R.mipmap.threexdjy_icon_female);
            boyTxt.setTextColor(colorUnSelectGender);
            iconBoy.setBackgroundResource(R.mipmap.threexdjy_icon_male_uncheck);
            if (TextUtils.isEmpty(RegisterPageData.localIconPath) || RegisterPageData.localIconPath.contains("http")) {
                RegisterPageData.localIconPath = AppInit.defaultIconGirl();
            }
        } else {
            male.setBackgroundResource(R.drawable.threexdjy_ui_four_register_gender_bg_boy_check_2);
            female.setBackgroundResource(R.drawable.threexdjy_ui_four_register_gender_bg_girl_uncheck_2);
            boyTxt.setTextColor(colorBoy);
            iconBoy.setBackgroundResource(R.mipmap.threexdjy_icon_male);
            girlTxt.setTextColor(colorUnSelectGender);
            iconGirl.setBackgroundResource(R.mipmap.threexdjy_icon_female_uncheck);
            if (TextUtils.isEmpty(RegisterPageData.localIconPath) || RegisterPageData.localIconPath.contains("http")) {
                RegisterPageData.localIconPath = AppInit.defaultIconBoy();
            }
        }
        loadIconPath(icon, RegisterPageData.localIconPath);
    }

    /**
     * The birthday comes from the in-memory value, then RegisterPageData.getBirthday(), then
     * 1990-01-01 for gender 1 or 1995-01-01 otherwise, so birth is never empty after this runs.
     */
    public void choiceBirth(Activity activity) {
        if (TextUtils.isEmpty(RegisterPageData.birth)) {
            RegisterPageData.birth = RegisterPageData.getBirthday();
        }
        LinearLayout birthParent = activity.findViewById(R.id.registerBirth2);
        TextView birthTxt = activity.findViewById(R.id.registerBirthDetail2);
        if (!TextUtils.isEmpty(RegisterPageData.birth)) {
            birthTxt.setText(RegisterPageData.birth);
        } else {
            if (RegisterPageData.gender == 1) {
                RegisterPageData.birth = "1990-01-01";
            } else {
                RegisterPageData.birth = "1995-01-01";
            }
            birthTxt.setText(RegisterPageData.birth);
        }
        birthParent.setOnClickListener(v -> {
            AppUtil.trackEvent(activity, "click_BirthdayInputBox_inRegisterPage_Style2_UI4");
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.clickAgeBT.getEventID());
            new DateDialog().show(activity, RegisterPageData.birth, new CallbackString() {
                @Override
                public void onBack(String s) {
                    // An empty dialog result falls back to AppInit.birthdayDefault() and is not
                    // persisted; a real date is also saved under KEY_UPLOAD_BIRTHDAY.
                    RegisterPageData.birth = s;
                    if (TextUtils.isEmpty(s)) {
                        RegisterPageData.birth = AppInit.birthdayDefault();
                    } else {
                        SpUtils2.INSTANCE.putString(SpKey.KEY_UPLOAD_BIRTHDAY, s);
                    }
                    birthTxt.setText(RegisterPageData.birth);
                }
            });
        });
    }

    /**
     * Called on every gender click, so a date chosen in the dialog is overwritten with the same
     * defaults choiceBirth uses.
     */
    private void resetBirthDay(Activity activity) {
        TextView birthTxt = activity.findViewById(R.id.registerBirthDetail2);
        if (RegisterPageData.gender == 1) {
            RegisterPageData.birth = "1990-01-01";
            birthTxt.setText("1990-01-01");
        } else {
            RegisterPageData.birth = "1995-01-01";
            birthTxt.setText("1995-01-01");
        }
    }

    /**
     * The invite code is filled from memory or RegisterPageData.getInviteCode(), but a non-empty
     * value from CacheDataUtils.getInviteInfo() overrides both. The hint marks the field required
     * or optional per AppInit.isNeedInviteCode(), which clickNext also checks.
     */
    public void editInviteCode(Activity activity) {
        EditText etName = activity.findViewById(R.id.registerInviteContent2);
        if (TextUtils.isEmpty(RegisterPageData.inviteCode)) {
            RegisterPageData.inviteCode = RegisterPageData.getInviteCode();
        }
        if (!TextUtils.isEmpty(RegisterPageData.inviteCode)) {
            etName.setText(RegisterPageData.inviteCode);
        }
        if (AppInit.isNeedInviteCode()) {
            etName.setHint("邀请码(必填)");
        } else {
            etName.setHint("邀请码(选填)");
        }
        String inviteInfo = CacheDataUtils.INSTANCE.getInviteInfo();
        if (!TextUtils.isEmpty(inviteInfo)) {
            etName.setText(inviteInfo);
            RegisterPageData.inviteCode = inviteInfo;
        }
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the field, is copied to
                // RegisterPageData.inviteCode, so an emptied field fails the required check in
                // clickNext.
                if (editable != null) {
                    RegisterPageData.inviteCode = editable.toString();
                }
            }
        });
        etName.setOnFocusChangeListener((v, b) -> {
            if (b) {
                AppUtil.trackEvent(activity, "click_InvitationCode_inRegisterPage_Style2_UI4");
                ServerReportUtil.getInstance().setReportEvent(EventReportEm
                        .click_InvitationCode_InNicknamePage.getEventID());
            }
        });
    }

    /**
     * Sets up the submit button. The touch listener shows a pressed overlay on down and hides it
     * on up, returning false so the click listener still fires. Validation runs in this order:
     * nickname, birthday, invite code (only when required), then a local avatar for gender 0
     * unless ConfigValue.girlAvatarNoChose(). The first failure shows a toast and stops.
     */
    public void clickNext(Activity activity) {
        View l = activity.findViewById(R.id.registerNextPress);
        FrameLayout r = activity.findViewById(R.id.registerNextParent);
        r.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                l.setVisibility(View.VISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                l.setVisibility(View.GONE);
            }
            return false;
        });
        r.setOnClickListener(v -> {
            // Set before validation so doBack knows a submit was attempted even when it failed.
            isClickSubmit = true;
            AppUtil.trackEvent(activity, "click_EnterAppBT_inRegisterPage_Style2_UI1zyq_np");
            AppUtil.trackEvent(activity, "click_EnterAppBT_inRegisterPage_Style2_UI4");
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_NextStepBT_InGenderPage
                    .getEventID());
            if (TextUtils.isEmpty(RegisterPageData.nickName)) {
                AppUtil.trackEvent(activity, "Enternamef_inRegisterPage_Style2_UI1zyq_np");
                ToastUtil.showToast("请填写昵称");
                track(false, "用户未填写昵称");
                return;
            }
            if (TextUtils.isEmpty(RegisterPageData.birth)) {
                AppUtil.trackEvent(activity, "Enterbrithdayf_inRegisterPage_Style2_UI1zyq_np");
                ToastUtil.showToast("请填写生日");
                track(false, "用户未填写生日");
                return;
            }
            if (AppInit.isNeedInviteCode()) {
                if (TextUtils.isEmpty(RegisterPageData.inviteCode)) {
                    AppUtil.trackEvent(activity, "Enteryaoqingmf_inRegisterPage_Style2_UI1zyq_np");
                    ToastUtil.showToast("请填写邀请码");
                    track(false, "用户未填写邀请码");
                    return;
                }
            }
            if (RegisterPageData.gender == 0) {
                if (!ConfigValue.girlAvatarNoChose()) {
                    // A remote ("http") path means the default icon is still in place, which
                    // counts as no avatar for this check.
                    if (TextUtils.isEmpty(RegisterPageData.localIconPath) || RegisterPageData.localIconPath.contains("http")) {
                        AppUtil.trackEvent(activity, "portraitf_inRegisterPage_Style2_UI1zyq_np");
                        ToastUtil.showToast("请上传头像");
                        track(false, "用户未上传头像");
                        return;
                    }
                }
            }
            // This loading view is closed by the failure paths in uploadIcon, uploadUserInfo and
            // startRegister, or by startRegister on success.
            MyLoadViewManager.show(activity);
            uploadIcon(activity, i -> {
                if (i == 1) {
                    uploadUserInfo(activity);
                }
            });
        });
    }

    private void track(Boolean success, String msg) {
        String cacheUrl = SpUtils2.INSTANCE.getString(SpKey.KEY_UPLOAD_ICON, "");
        int gender = RegisterPageData.gender;
        boolean isNickNameEdit = !TextUtils.equals(RegisterPageData.nickName,
                SpUtils2.INSTANCE.getString(SpKey.KEY_RANDOM_NICKNAME, ""));
        String birthDay = SpUtils2.INSTANCE.getString(SpKey.KEY_UPLOAD_BIRTHDAY, "");
    }

    /**
     * Set by clickNext and read by doBack.
     */
    private boolean isClickSubmit = false;
    /**
     * Token last received from YiDunHelper.register, stored in uploadUserInfo; doBack checks
     * whether it is empty.
     */
    private String yiDunToken = "";

    /**
     * Makes sure an avatar URL is ready and reports 1 through callback when registration may
     * continue. With an empty path, gender 0 without girlAvatarNoChose shows a toast and does not
     * call back; otherwise it calls back with 1 at once. A remote path for gender 1, or for gender
     * 0 with girlAvatarNoChose set, skips uploading and calls uploadUserInfo directly instead of
     * the callback.
     */
    public void uploadIcon(Activity activity, CallbackInt callback) {
        if (TextUtils.isEmpty(RegisterPageData.localIconPath)) {
            if (RegisterPageData.gender == 0) {
                if (!ConfigValue.girlAvatarNoChose()) {
                    ToastUtil.showToast("请上传头像");
                    track(false, "用户未上传头像");
                } else if (callback != null) {
                    callback.onBack(1);
                }
            } else if (callback != null) {
                callback.onBack(1);
            }
            return;
        }
        if (RegisterPageData.gender == 1) {
            if (RegisterPageData.localIconPath.contains("http")) {
                uploadUserInfo(activity);
                return;
            }
        }
        if (RegisterPageData.gender == 0 && ConfigValue.girlAvatarNoChose()) {
            if (RegisterPageData.localIconPath.contains("http")) {
                uploadUserInfo(activity);
                return;
            }
        }
        AppUtil.trackEvent(activity, "oss_portrait_inRegisterPage_Style2_UI1zyq_np");
        UploadListener uploadListener = new UploadListener() {
            @Override
            public void uploadSuccess(String s, int i) {
                // The upload returns only a name s, so the public URL is built from the user's
                // source domain: domain D, CacheData user id 42 and name N give D + "img/42_" + N.
                // The URL goes to iconUrlPath for startRegister and is saved under
                // KEY_UPLOAD_ICON. An empty domain stops with a toast and closes the loading view.
                RequestOss.getSourceDomain(activity, AppUtils.getUserId(), str -> {
                    if (TextUtils.isEmpty(str)) {
                        AppUtil.trackEvent(activity, "ossf_portrait_inRegisterPage_Style2_UI1zyq_np");
                        ToastUtil.showToast("图片上传异常");
                        track(false, "上传头像异常，获取前缀链接失败");
                        MyLoadViewManager.close();
                    } else {
                        RegisterPageData.iconUrlPath = str + "img/" + CacheData.INSTANCE.getMUserId() + "_" + s;
                        LogUtil.logLogic(TAG, "头像上传链接：" + RegisterPageData.iconUrlPath);
                        SpUtils2.INSTANCE.putString(SpKey.KEY_UPLOAD_ICON, RegisterPageData.iconUrlPath);
                        AppUtil.trackEvent(activity, "osss_portrait_inRegisterPage_Style2_UI1zyq_np");
                        callback.onBack(1);
                    }
                });
            }

            @Override
            public void uploadFail(String msg) {
                AppUtil.trackEvent(activity, "ossf_portrait_inRegisterPage_Style2_UI1zyq_np");
                ToastUtil.showToast("头像上传失败：" + msg);
                MyLoadViewManager.close();
                track(false, "上传头像失败：" + msg);
            }

            @Override
            public void uploadProgress(long l, long l1) {

            }
        };
        // The object name is the current time in milliseconds plus ".png", passed with the "img/"
        // folder to UploadUtils together with the local file path.
        String server = "img/";
        String time = System.currentTimeMillis() + ".png";
        UploadUtils.INSTANCE.upload(server, time, RegisterPageData.localIconPath, 1, uploadListener, activity, AppUtils.getUserId(), null);
    }

    /**
     * Normalises the birthday to dashes ("1990/01/01" becomes "1990-01-01") and forces an unset
     * gender to 1, then requests a token from YiDunHelper.register. The callback continues with
     * ZyBaseAgent.getActivity(), the current activity at that moment, not the argument. If that
     * page is finished, registration stops and the loading view closes.
     */
    public void uploadUserInfo(Activity activity) {
        String birth;
        if (!TextUtils.isEmpty(RegisterPageData.birth)) {
            birth = RegisterPageData.birth.replace("/", "-");
        } else {
            birth = "";
        }
        if (RegisterPageData.gender == -1) {
            RegisterPageData.gender = 1;
        }
        YiDunHelper.INSTANCE.register(s -> {
            if (!AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
                yiDunToken = s;
                startRegister(ZyBaseAgent.getActivity(), birth, s);
            } else {
                track(false, "获取易盾异常，拿不到当前activity");
                MyLoadViewManager.close();
            }
        });
    }

    /**
     * Sends the collected profile as a PerfectNew through RequestManager.completeBaseInfo. The
     * hobby tab id is first passed through RegisterMyHobbyRouter.normalizeRegisterTabId together
     * with the gender. The request reports through callbacks, so the track call after it runs
     * before either of them.
     */
    private void startRegister(Activity activity, String birth, String yiDunToken) {
        int tabId = RegisterMyHobbyRouter.INSTANCE.normalizeRegisterTabId(
                RegisterPageData.gender, myHobbyTabId);
        PerfectNew bean = new PerfectNew(
                CacheData.INSTANCE.getMUserId(),
                RegisterPageData.iconUrlPath,
                RegisterPageData.nickName,
                RegisterPageData.gender,
                birth,
                RegisterPageData.inviteCode,
                0,
                yiDunToken,
                tabId
        );
        AppUtil.trackEvent(activity, "request_inRegisterPage_Style2_UI1zyq_np");
        RequestManager.completeBaseInfo(bean, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int type) {
                super.onFail(msg, code, type);
                track(false, "上传注册信息失败：" + msg);
                AppUtil.trackEvent(activity, "requestf_inRegisterPage_Style2_UI1zyq_np");
                ToastUtil.showToast(msg);
                MyLoadViewManager.close();
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int type) {
                super.onSuccess(data, msg, code, type);
                GDTManager.INSTANCE.logAction("REGISTER");
                track(true, "上传注册信息成功");
                AppUtil.trackEvent(activity, "requests_inRegisterPage_Style2_UI1zyq_np");
                CacheData.INSTANCE.setMNick(RegisterPageData.nickName);
                CacheData.INSTANCE.setMSex(RegisterPageData.gender);
                if (CacheData.INSTANCE.getMSex() == 0) {
                    CacheData.INSTANCE.setMAvatar(AppInit.defaultIconGirl());
                } else {
                    CacheData.INSTANCE.setMAvatar(RegisterPageData.iconUrlPath);
                }
                CacheData.INSTANCE.setMAvatarReview(RegisterPageData.iconUrlPath);
                IMLoginManager.init();
                MyLoadViewManager.close();
                AppAccountHelper.INSTANCE.getAccountInfoBean().setSexType(CacheData.INSTANCE.getMSex());
                MMKVCommonUtils.INSTANCE.putInt(MMKVCommonKey.KEY_USER_SEX, CacheData.INSTANCE.getMSex());

                // The account state manager is optional in the global app config; when present it
                // is told the user has logged in.
                IAccountState accountStateManager = GlobalAppConfigManager.INSTANCE.getAppConfig().getAccountStateManager();
                if (accountStateManager != null) {
                    accountStateManager.onUserLogin("注册成功");
                }

                if (data != null && data instanceof PerfectRespond) {
                    PerfectRespond res = (PerfectRespond) data;
                    CacheData.INSTANCE.setVerifyType(res.getAuthTag());
                    if (RegisterPageData.gender == 1) {
                        RegisterPageData.recycle();
                        startHomeWithMyHobby(activity);
                    } else {
                        if (ConfigValue.isNewTrackRule()) {
                            CacheData3.INSTANCE.setNewRegister(true);
                        }
                        CacheData3.INSTANCE.setRegisterState(-1);
                        if (shouldStartVerifyCentreAfterRegister(res)) {
                            startVerifyCentreAfterRegister(activity);
                        } else {
                            AppUtils.startActivity(activity, HomePage.class, true);
                        }
                    }
                }
            }
        });
        track(false, "正在上传中");
    }

    /**
     * The UI types listed here show the avatar as a circle; every other type uses a rounded
     * rectangle with radius 12 on all corners.
     */
    private void loadIconPath(ImageView icon, String iconPath) {
        switch (InitConfig.UI_TYPE) {
            case UI12:
            case UI13:
            case UI24:
            case UI14:
            case UI20:
            case UI23:
            case UI25:
            case UI26:
                GlideUtilNew.loadCircleIcon(icon, iconPath);
                break;
            default:
                GlideUtilNew.loadRoundIcon(icon, iconPath, GlideEnum.ALL, 12);
                break;
        }
    }

    /**
     * Created once by setupMyHobbyAdapter; it stays null when there are no options, which keeps
     * the hobby row hidden.
     */
    private RegisterMyHobbyAdapter myHobbyAdapter;
    /**
     * Selected hobby tab, where 0 means none; updateMyHobbyVisible resets it to 0 whenever the row
     * is hidden.
     */
    private int myHobbyTabId = 0;

    /**
     * Builds the hobby-tab row from AppInit.getMyHobbyOptionMale() whatever the gender;
     * updateMyHobbyVisible then hides it unless gender is 1. A layout without the RecyclerView
     * makes this a no-op, and an empty or null list clears the adapter and tab id and hides the
     * row.
     */
    public void initMyHobby(Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.registerMyHobbyList);
        if (recyclerView == null) {
            return;
        }
        List<MyHobbyoption> options = AppInit.getMyHobbyOptionMale();
        if (options == null || options.isEmpty()) {
            myHobbyTabId = 0;
            myHobbyAdapter = null;
            recyclerView.setAdapter(null);
            View parent = activity.findViewById(R.id.registerMyHobbyParent);
            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            return;
        }
        myHobbyTabId = resolveDefaultMyHobbyTabId(options);
        setupMyHobbyAdapter(activity, recyclerView, options);
        updateMyHobbyVisible(activity);
    }

    /**
     * Picks the starting tab. The first item flagged as selected wins outright; otherwise tab id 1
     * if any item has it; otherwise the first non-zero tab id; 0 if none. Null items are skipped.
     * Example: ids 3, 1, 5 with none selected give 1; ids 3, 5 give 3; ids 0, 4 give 4, because a
     * 0 is never recorded as found.
     */
    private int resolveDefaultMyHobbyTabId(List<MyHobbyoption> options) {
        int firstValidTabId = 0;
        int realTabId = 0;
        for (MyHobbyoption item : options) {
            if (item == null) {
                continue;
            }
            if (item.getSelect()) {
                return item.getTabId();
            }
            if (firstValidTabId == 0) {
                firstValidTabId = item.getTabId();
            }
            if (realTabId == 0 && item.getTabId() == 1) {
                realTabId = item.getTabId();
            }
        }
        return realTabId != 0 ? realTabId : firstValidTabId;
    }

    /**
     * The horizontal layout manager is installed only if none exists, and the adapter is created
     * only once; later calls only replace its list. Tapping an item makes its tab id the selection
     * read by startRegister and startHomeWithMyHobby. The current tab id is pushed to the adapter
     * last so the highlight matches it.
     */
    private void setupMyHobbyAdapter(Activity activity, RecyclerView recyclerView, List<MyHobbyoption> options) {
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
        }
        if (myHobbyAdapter == null) {
            myHobbyAdapter = new RegisterMyHobbyAdapter(options);
            myHobbyAdapter.setOnItemClickListener((adapter, view, position) -> {
                MyHobbyoption item = myHobbyAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                myHobbyTabId = item.getTabId();
                myHobbyAdapter.setSelectedTabId(myHobbyTabId);
            });
            recyclerView.setAdapter(myHobbyAdapter);
        } else {
            myHobbyAdapter.setList(options);
        }
        myHobbyAdapter.setSelectedTabId(myHobbyTabId);
    }

    /**
     * Shows the hobby row only for gender 1 with a non-empty adapter. Hiding resets the tab id to
     * 0 and drops the compact width. Showing with no selection recomputes the default, so
     * switching to 0 and back to 1 restores the default tab rather than the earlier tap.
     */
    private void updateMyHobbyVisible(Activity activity) {
        View parent = activity.findViewById(R.id.registerMyHobbyParent);
        RecyclerView recyclerView = activity.findViewById(R.id.registerMyHobbyList);
        if (parent == null || recyclerView == null) {
            return;
        }
        boolean show = RegisterPageData.gender == 1
                && myHobbyAdapter != null
                && myHobbyAdapter.getItemCount() > 0;
        parent.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            myHobbyTabId = 0;
        } else if (myHobbyTabId == 0) {
            myHobbyTabId = resolveDefaultMyHobbyTabId(myHobbyAdapter.getData());
        }
        if (myHobbyAdapter != null) {
            if (show) {
                updateMyHobbyCompactItemWidth(recyclerView);
            } else {
                myHobbyAdapter.setCompactItemWidthPx(0);
            }
            myHobbyAdapter.setSelectedTabId(myHobbyTabId);
        }
    }

    /**
     * Compact width applies only when there are exactly two items. If the view has no width yet,
     * the calculation waits for the next pre-draw; the listener removes itself so it runs once,
     * and returning true lets that frame draw.
     */
    private void updateMyHobbyCompactItemWidth(RecyclerView recyclerView) {
        if (myHobbyAdapter == null) {
            return;
        }
        if (myHobbyAdapter.getData().size() != 2) {
            myHobbyAdapter.setCompactItemWidthPx(0);
            return;
        }
        if (recyclerView.getWidth() > 0) {
            applyMyHobbyCompactItemWidth(recyclerView);
            return;
        }
        // Width is not known yet; wait for the first draw pass.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (recyclerView.getViewTreeObserver().isAlive()) {
                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                applyMyHobbyCompactItemWidth(recyclerView);
                return true;
            }
        });
    }

    /**
     * Splits the padded width into two items around a 23dp gap, giving each its share only while
     * that share is below 146dp; otherwise 0 is set. Example at density 3: gap 69 px, cap 438 px;
     * 900 px available gives (900 - 69) / 2 = 415 px, while 1000 px gives 465, which reaches the
     * cap, so 0 is set. A non-positive available width leaves the current value unchanged.
     */
    private void applyMyHobbyCompactItemWidth(RecyclerView recyclerView) {
        if (myHobbyAdapter == null) {
            return;
        }
        if (myHobbyAdapter.getData().size() != 2) {
            myHobbyAdapter.setCompactItemWidthPx(0);
            return;
        }
        int availableWidth = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        float density = recyclerView.getResources().getDisplayMetrics().density;
        int gapPx = (int) (23f * density + 0.5f);
        int maxItemWidthPx = (int) (146f * density + 0.5f);
        int compactItemWidthPx = (availableWidth - gapPx) / 2;
        if (compactItemWidthPx <= 0 || compactItemWidthPx >= maxItemWidthPx) {
            myHobbyAdapter.setCompactItemWidthPx(0);
        } else {
            myHobbyAdapter.setCompactItemWidthPx(compactItemWidthPx);
        }
    }

    /**
     * myHobbyTabId is an instance field, not part of RegisterPageData, so it keeps its value
     * across the recycle() call made just before this. The static flag is set before HomePage is
     * launched.
     */
    private void startHomeWithMyHobby(Activity activity) {
        Constants.isFromRegisterToEntertainment = true;
        Intent intent = new Intent(activity, HomePage.class);
        intent.putExtra("myHobbyTabId",
                RegisterMyHobbyRouter.INSTANCE.normalizeRegisterTabId(
                        RegisterPageData.gender, myHobbyTabId));
        AppUtils.startActivity(activity, intent, true);
    }

    /**
     * Static and takes only the response: a null response yields false, otherwise the response's
     * getLoginAuthentication() decides.
     */
    static boolean shouldStartVerifyCentreAfterRegister(PerfectRespond res) {
        return res != null && res.getLoginAuthentication();
    }

    /**
     * Reached only for gender 0 after a successful register; the extra set to true goes with the
     * launch of VerifyCentrePage.
     */
    private void startVerifyCentreAfterRegister(Activity activity) {
        Intent intent = new Intent(activity, VerifyCentrePage.class);
        intent.putExtra("extra_back_home_after_register", true);
        AppUtils.startActivity(activity, intent, true);
    }
}
