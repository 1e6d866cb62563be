/*
 * Sets up the invite code field on the nickname page and submits the profile form. initInviteCode
 * labels the field as required or optional according to needInviteCode, fills it from the cached
 * invite info and reports an event on focus changes. clickNextPage checks the same flag and, when
 * it is set, requires a non-empty code. It then sends the nickname, the cached user id and sex,
 * the birthday and the code through RequestUserBaseInfo, and on success moves on to the home
 * screen or to IconActivity.
 */
package zyxd.fish.live.page;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.callenia.baselibrary.bean.AppInitResult;
import com.callenia.baselibrary.bean.Perfect;
import com.callenia.baselibrary.bean.PerfectRespond;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheDataUtils;
import com.zenvivik.jml.R;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestUserBaseInfo;
import zyxd.fish.live.ui.activity.IconActivity;
import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.ToastUtil;

//页面管理
public class NickNamePageManager {
    //初始化邀请码
    public void initInviteCode(Activity a) {
        TextView inviteCodeTitle = a.findViewById(R.id.inviteCodeTitle);
        EditText promoteInputTwo = a.findViewById(R.id.promoteInputTwo);
        // In required mode the title shows the label as text; in optional mode it shows the label
        // as a hint and uses a grey text colour.
        if (needInviteCode()) {
            promoteInputTwo.setHint("必填");
            inviteCodeTitle.setHint("");
            inviteCodeTitle.setText("邀请码");
        } else {
            promoteInputTwo.setHint("选填");
            inviteCodeTitle.setHint("邀请码");
            inviteCodeTitle.setText("");
            inviteCodeTitle.setTextColor(Color.parseColor("#333333"));
        }
        //填充邀请码
        String inviteInfo = CacheDataUtils.INSTANCE.getInviteInfo();
        // A cached code fills the field and is copied to CacheData; a null or empty value leaves
        // both unchanged.
        if (!TextUtils.isEmpty(inviteInfo)) {
            promoteInputTwo.setText(inviteInfo);
            CacheData.INSTANCE.setMInviteUserId(inviteInfo);
        }

        //监听输入框
        promoteInputTwo.setOnFocusChangeListener((v, hasFocus) -> {
            // The listener fires on both gaining and losing focus, so the event is reported on
            // each change.
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_InvitationCode_InNicknamePage.getEventID());
        });
    }

    //是否需要邀请码
    public boolean needInviteCode() {
        AppInitResult appInitResult = AppInit.getInitInfo();
        // Without init data the code is treated as optional.
        if (appInitResult == null) {
            return false;
        } else {
            return appInitResult.getA();
        }
    }

    public void clickNextPage(Activity a, String nickStr, String birthdayStr, boolean isEdit) {
        // Stays empty when no code is required, so the request then carries an empty code even if
        // the field was filled in.
        String inviteInfo = "";
        //预处理数据
        //如果需要邀请码：
        if (needInviteCode()) {
            EditText promoteInputTwo = a.findViewById(R.id.promoteInputTwo);
            inviteInfo = AppUtils.getEditText(promoteInputTwo);
            // A blank required code stops the method before any request is sent.
            if (TextUtils.isEmpty(inviteInfo)) {
                ToastUtil.showToast("请填写邀请码");
                return;
            } else {
                CacheData.INSTANCE.setMInviteUserId(inviteInfo);
            }
        }
        RequestUserBaseInfo.request(new Perfect(CacheData.INSTANCE.getMUserId(), "",
                nickStr, CacheData.INSTANCE.getMSex(), AppUtils.getBirthDay(birthdayStr), inviteInfo), (obj, msg, code, flag) -> {
            // Code 0 is success; when obj is null the verify type is left unchanged.
            if (code == 0) {
                if (obj != null) {
                    PerfectRespond respond = (PerfectRespond) obj;
                    // The verify type is copied from the response only when the cached sex is 1.
                    if (CacheData.INSTANCE.getMSex() == 1) {
                        CacheData.INSTANCE.setVerifyType(respond.getAuthTag());
                    }
                }

                // In edit mode the method goes to the home screen and closes this activity;
                // otherwise it opens IconActivity through AppUtils.startActivity.
                if (isEdit) {
                    try {
                        MFGT.INSTANCE.gotoHomeActivity(a);
                        a.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.startActivity(a, IconActivity.class, false);
                }

            } else {
                // Failures with codes 2 and 7 show no toast; any other non-zero code shows the
                // server message.
                if (code != 2 && code != 7) {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }
}
