/*
 * Handles the avatar step of registration. openAlbum lets the user pick an image and previews it,
 * but nothing is uploaded until next is tapped. submit then either uploads the file to "img/"
 * through UploadUtils, and this class as UploadListener builds iconUrlPath in uploadSuccess, or
 * skips straight to the profile request. uploadUserInfo sends the profile, and on success
 * doUploadBaseInfoLogic stores the avatar and routes the user by sex, verify type and login state.
 * iconLocalPath and iconUrlPath are shared across these callbacks: the first is set only by the
 * album pick, the second only by a successful upload.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.AppInitResult;
import com.callenia.baselibrary.bean.Perfect;
import com.callenia.baselibrary.loading.MyLoadView;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.trakerpoint.TrackerPoint;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Cache;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.UploadIconManager;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.callback.CallbackString;
import zyxd.fish.live.callback.EventCallback;
import zyxd.fish.live.callback.EventType;
import zyxd.fish.live.callback.NetCallback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.manager.LoginManger;
import zyxd.fish.live.manager.StartAppManager;
import zyxd.fish.live.mvp.contract.AddInfoContract;
import zyxd.fish.live.mvp.presenter.PerfectInfoPresenter;
import zyxd.fish.live.request.RequestOss;
import zyxd.fish.live.request.RequestUserBaseInfo;
import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DataUtil;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.UploadListener;
import zyxd.fish.live.utils.UploadUtils;

public class IconActivity extends BaseActivity implements UploadListener, AddInfoContract.View, View.OnClickListener, NetCallback {

    private TextView next;
    private ImageView iconIv;
    /**
     * iconLocalPath decides in submit whether an upload happens; iconUrlPath stays unset until
     * uploadSuccess builds it.
     */
    private String iconUrlPath, iconLocalPath;
    private LinearLayout uploadIcon;
    private MyLoadView loadDialog;//加载工具类
    private final PerfectInfoPresenter mPresenter = new PerfectInfoPresenter();

    @Override
    protected int attachLayoutRes() {
        return R.layout.threexdjy_activity_icon_page_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZyBaseAgent.cacheRegisterPage(this, "IconActivity");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mPresenter.attachView(this);
        initBaseView();
        initBackView();
        StartAppManager.getInstance().init("icon");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(int errorCode, int successCode, String errorMsg) {
        hideLoadingDialog();
    }

    @Override
    public void uploadProgress(long length, long cacheLength) {
    }

    /**
     * The remote URL is the source domain plus "img/", the user id, "_" and the file name, for
     * example domain + "img/" + "42_1700000000000.png". With an empty domain the flow stops,
     * closes the loading dialog and shows a toast.
     */
    @Override
    public void uploadSuccess(String filename, int type) {
        RequestOss.getSourceDomain(this, CacheData.INSTANCE.getMUserId(), new CallbackString() {
            @Override
            public void onCallback(String it) {
                if (TextUtils.isEmpty(it)) {
                    closeDialog();
                    AppUtil.showToast(IconActivity.this, "上传头像失败，请重试");
                    return;
                }
                iconUrlPath = it + "img/" + CacheData.INSTANCE.getMUserId() + "_" + filename;
                uploadUserInfo();
            }
        });
    }

    @Override
    public void uploadFail(String filename) {
        // A failed upload closes both loading indicators and shows no message, leaving the user on
        // the page to try again.
        hideLoadingDialog();
        closeDialog();
    }

    public void perfectInfoSuccess() {
    }

    @Override
    public void onSuccess(int type, String s) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flags that a female user is on this page; back, onBackPressed and onDestroy each clear
        // the flag again.
        if (CacheData.INSTANCE.getMSex() == 0) {
            CacheData3.INSTANCE.setIconGirlPage(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void start() {

    }

    /**
     * 基本信息填写
     */
    private void initBaseView() {
        next = findViewById(R.id.icon_page_next);
        iconIv = findViewById(R.id.icon_page_icon);
        // A male user first sees the image from the init result, if there is one, and a female
        // user sees the default girl image. With a null init result the image view keeps whatever
        // the layout set.
        if (CacheData.INSTANCE.getMSex() == 1) {
            AppInitResult result = AppInit.getInitInfo();
            if (result != null) {
                loadIcon(result.getE());
            }
        } else {
            iconIv.setImageResource(R.mipmap.threexdjy_default_girl_round_icon);
        }
        uploadIcon = findViewById(R.id.icon_page_upload);
        next.setOnClickListener(this);
        uploadIcon.setOnClickListener(this::onClick);
        TextView textView = findViewById(R.id.icon_remind);
        // The second half of the hint is wrapped in a font tag, so Html.fromHtml renders it in
        // red.
        textView.setText(Html.fromHtml("上传清晰露脸头像，<font color='#FF2828'>交友成功率提高200%</font>"));
    }

    private void initBackView() {
        Cache.getInstance().save("outLoginPage", false);
        // Sex values other than 1 and 0 get no back bar callback here.
        if (CacheData.INSTANCE.getMSex() == 1) {
            initBoyBackView();
        } else if (CacheData.INSTANCE.getMSex() == 0) {
            initGirlBackView();
        }
    }

    private void initBoyBackView() {
        // Both actions first set the verify flag and outLoginPage to true. The right-side action
        // skips the image upload and sends the profile directly, while any other bar event leaves
        // through back().
        AppUtil.initBackView(this, "本人头像", 0, false, "跳过", new EventCallback() {
            @Override
            public void callback(EventType eventType) {
                Constants.fromMyVerify = true;
                Cache.getInstance().save("outLoginPage", true);
                if (eventType == EventType.TOP_VIEW_RIGHT_ICON) {
                    uploadUserInfo();
                    AppUtil.trackEvent(IconActivity.this, "click_JumpOverBT_InAvatarPage");
                    TrackerPoint.INSTANCE.track("UPLOAD_AVATAR_AND_JUMP", "上传头像处点击跳过点位", false);
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_JumpOverBT_InAvatarPage.getEventID());
                } else {
                    back();
                }
            }
        });
    }

    private void initGirlBackView() {
        // Verify type 1 comes from the auth tag stored on the gender page. In that case the bar
        // gets no callback, and because onBackPressed only acts for sex 1, a female user has no
        // back route here.
        if (CacheData.INSTANCE.getVerifyType() == 1) {
            CacheData.INSTANCE.setNewVerifyGirlHeadLocal(true);
            AppUtil.initBackView(this, "本人头像", 0, false, true, "", "", null);
        } else {
            AppUtil.initBackView(this, "本人头像", 0, false, true, "", "", new EventCallback() {
                @Override
                public void callback(EventType eventType) {
                    back();
                }
            });
        }
    }

    private void submit() {
        // A female user must pick an image before continuing, while a male user may go on without
        // one, in which case only the profile is sent.
        if (CacheData.INSTANCE.getMSex() == 0) {
            if (TextUtils.isEmpty(iconLocalPath)) {
                AppUtil.showToast(this, "请上传你的头像");
                return;
            }
        }
        if (!TextUtils.isEmpty(iconLocalPath)) {
            showDialog();
            uploadIcon();
        } else {
            uploadUserInfo();
        }
    }

    private void showDialog() {
        // Any open dialog is closed first, so loadDialog only ever refers to the one being shown.
        // Exceptions, for example from showing on a finishing activity, are printed and swallowed.
        try {
            closeDialog();
            loadDialog = new MyLoadView(this);
            loadDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeDialog() {
        try {
            if (loadDialog != null) {
                loadDialog.dismiss();
                loadDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadIcon() {
        // The name is the current time in milliseconds plus ".png". The same name comes back in
        // uploadSuccess to build the remote URL, and this activity serves as both the upload
        // listener and the net callback.
        String filename = System.currentTimeMillis() + ".png";
        UploadUtils.INSTANCE.upload("img/", filename, iconLocalPath, 1, this, this, CacheData.INSTANCE.getMUserId(), null);
    }

    private void uploadUserInfo() {
        if (!TextUtils.isEmpty(iconUrlPath)) {
            DataUtil.cacheIcon(iconUrlPath);
        }
        // Besides the URL, the request carries the cached nickname, sex, invite user id and a
        // birthday derived from the cached age. The loading dialog closes whatever the result:
        // code 0 continues the flow, codes 2 and 7 are silent, and any other code shows the
        // server's tips.
        RequestUserBaseInfo.request(new Perfect(CacheData.INSTANCE.getMUserId(), iconUrlPath + "", CacheData.INSTANCE.getMNick(), CacheData.INSTANCE.getMSex(), com.callenia.baselibrary.utils.AppUtils.getBirthDay(CacheData.INSTANCE.getMAge()), CacheData.INSTANCE.getMInviteUserId()), (obj, tips, code, type) -> {
            closeDialog();
            if (code == 0) {
                doUploadBaseInfoLogic();
            } else if (code != 2 && code != 7) {
                AppUtil.showToast(IconActivity.this, tips);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_page_next:
                //防止多次点击
                if (com.callenia.baselibrary.utils.AppUtils.updateViewTime(3000)) {
                    submit();
                }
                AppUtil.trackEvent(this, "click_NextStepBT_InAvatarPage");
                TrackerPoint.INSTANCE.track("UPLOAD_AVATAR_AND_JUMP", "上传头像处点击下一步点位", false);
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_NextStepBT_InAvatarPage.getEventID());
                break;
            case R.id.icon_page_upload:
                openAlbum();
                AppUtil.trackEvent(this, "click_UploadAvatar_InAvatarPage");
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_UploadAvatar_InAvatarPage.getEventID());
                break;
            default:
                break;
        }
    }

    private void openAlbum() {
        // The picked local path is kept for submit and previewed right away; if no image is
        // picked, iconLocalPath stays as it was.
        com.callenia.baselibrary.callback.CallbackString callback = it -> {
            iconLocalPath = it;
            loadIcon(iconLocalPath);
        };
        UploadIconManager uploadIconManager = new UploadIconManager();
        uploadIconManager.getIconLocalPath(this, callback);
    }

    @Override
    public void onFail(int code, String msg) {
        hideLoadingDialog();
        closeDialog();
        AppUtil.showToast(this, msg);
    }

    private void doUploadBaseInfoLogic() {
        hideLoadingDialog();
        if (CacheData.INSTANCE.getMSex() == 0) {
            // A female user's current avatar is set to the default girl icon even after an upload,
            // while the uploaded URL goes only into the review field below; a male user's avatar
            // is set to the uploaded URL when there is one.
            CacheData.INSTANCE.setMAvatar(AppInit.defaultIconGirl());
        } else {
            if (!TextUtils.isEmpty(iconUrlPath)) {
                CacheData.INSTANCE.setMAvatar(iconUrlPath);
            }
        }
        CacheData.INSTANCE.setMAvatarReview(iconUrlPath);
        // Records that base info is complete before the user is routed away.
        AppUtils.cacheBaseInfoState(1);
        if (CacheData.INSTANCE.getMSex() == 1) {
            MFGT.INSTANCE.gotoHomeActivity(this);
            finish();
        } else if (CacheData.INSTANCE.getVerifyType() == 1) {
            // A cached phone number turns state 0 or 1 into 6. For example, state 0 with a phone
            // number becomes 6 and opens female real-name verification, while state 0 without one
            // opens the login activity. Any other state, such as 2, goes to the home activity.
            int realNameStatus = CacheData.INSTANCE.getLoginVerifyState();
            if (!TextUtils.isEmpty(CacheData.INSTANCE.getUserPhoneNumber())) {
                if (realNameStatus == 1 || realNameStatus == 0) {
                    realNameStatus = 6;
                }
            }
            if (realNameStatus == 1 || realNameStatus == 0) {
                LoginManger.startActivity(this, 1, false, false, "IconActivity");
            } else if (realNameStatus == 6) {
                AppUtil.goToRealNameVerifyWoman(this, "", "注册上传头像");
            } else {
                LoginManger.startHomeActivity(this, 6, true, 1);
            }
        } else {
            //不需要人像认证
            if (CacheData.INSTANCE.getLoginstate() == 1) {
                // Login state 1 goes back through the login manager, and any other value opens
                // male real-name verification.
                LoginManger.startActivity(this, 1, true);
            } else {
                AppUtil.goToRealNameVerifyMan(this, "", "注册上传头像", true, "");
            }
        }
    }

    private void loadIcon(String url) {
        // The placeholder, used while loading or on failure, matches the cached sex.
        int icon = CacheData.INSTANCE.getMSex() == 0 ? R.mipmap.threexdjy_default_girl_round_icon : R.mipmap.threexdjy_default_circle_avatar;
        GlideUtilNew.loadCircle(iconIv, url,
                icon);
    }

    @Override
    public void onBackPressed() {
        // Only a male user leaves on system back: the default handling runs, and then back()
        // clears the flag, tracks the event and calls finish.
        if (CacheData.INSTANCE.getMSex() == 1) {
            super.onBackPressed();
            CacheData3.INSTANCE.setIconGirlPage(false);
            back();
        }
    }

    private void back() {
        CacheData3.INSTANCE.setIconGirlPage(false);
        AppUtil.trackEvent(this, "click_ReturnBT_InAvatarPage");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the female-page flag however the activity ends, so it never outlives this page.
        CacheData3.INSTANCE.setIconGirlPage(false);
    }
}
