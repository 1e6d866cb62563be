/*
 * Drives the verification centre screen, which has three rows: phone, real-name, and video or
 * real-person. All three rows share one layout made of a description, a status button, a right
 * icon and a reward label. initView first paints every row in its not-started state.
 * loadVerifyInfoOld or loadVerifyInfoNew then fetches the server state, caches it in CacheData and
 * repaints each row through updateView or updateViewRealManNew. Each repaint decides whether the
 * row gets the setClickListener handler, which routes taps by view id to the matching verification
 * flow.
 */
package zyxd.fish.live.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.bean.RealNameObj;
import com.callenia.baselibrary.bean.UserAuthInfoRespond;
import com.callenia.baselibrary.bean.certifiInfo;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Cache;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.zenvivik.jml.R;
import com.daltavia.frame.utils.ArmsUtils;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.manager.LoginManger;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.SettingUtil;
import zyxd.fish.live.utils.ToastUtil;

/**
 * Keeps no view references; each method finds rows by id on the Activity it is given, so that
 * layout must contain verifyParentPhone, verifyParentName and verifyParentVideo.
 */
public class VerifyCentrePageManager implements VerifyCentrePageImpl {

    /**
     * Row type codes for updateView; they must match its case labels 1, 2 and 3, which choose the
     * default tip text when no reason is given.
     */
    private final int VERIFY_PHONE = 1;
    private final int VERIFY_NAME = 2;
    private final int VERIFY_PERSON = 3;
    private String idCardAddH5;
    /**
     * Taken from the new endpoint's response and passed to both real-name flows at tap time; it
     * stays false until loadVerifyInfoNew succeeds, so taps before that pass false.
     */
    private boolean artificialSubmitAuthSwitch = false;

    @Override
    public void initView(Activity activity) {
        idCardAddH5 = "";
        View parentPhone = activity.findViewById(R.id.verifyParentPhone);
        // With the phone limit on, the row is hidden and not initialised here, though the loaders
        // still repaint its hidden views afterwards.
        if (ConfigValue.isLimitPhone()) {
            parentPhone.setVisibility(View.GONE);
        }else{
            parentPhone.setVisibility(View.VISIBLE);
            ((ImageView) parentPhone.findViewById(R.id.verifyCentreIcon)).setBackgroundResource(R.mipmap.threexdjy_verify_icon_phone);
            ((TextView) parentPhone.findViewById(R.id.verifyCentreTypeTitle)).setText("手机认证");
            // An empty reason with status 0 renders the start state and attaches the click
            // listener, so each row is tappable before any server data arrives.
            updateView(activity, parentPhone, "", 0, VERIFY_PHONE);
        }
        // 实名认证
        View parentName = activity.findViewById(R.id.verifyParentName);
        ((ImageView) parentName.findViewById(R.id.verifyCentreIcon)).setBackgroundResource(R.mipmap.threexdjy_verify_icon_name);
        ((TextView) parentName.findViewById(R.id.verifyCentreTypeTitle)).setText("实名认证");
        updateView(activity, parentName, "", 0, VERIFY_NAME);

        // 视频认证
        View parentVideo = activity.findViewById(R.id.verifyParentVideo);
        ImageView iconVideo = parentVideo.findViewById(R.id.verifyCentreIcon);
        TextView titleVideo = parentVideo.findViewById(R.id.verifyCentreTypeTitle);
        // Verify type 1 switches the third row to the real-person renderer, which uses its own
        // status numbering; setClickListener checks the same value to pick which page a tap opens.
        if (CacheData.INSTANCE.getVerifyType() == 1) {
            updateViewRealManNew(activity, parentVideo, "", 0);
            titleVideo.setText("真人认证");
            iconVideo.setBackgroundResource(R.mipmap.threexdjy_verify_icon_person);
        } else {
            updateView(activity, parentVideo, "", 0, VERIFY_PERSON);
            titleVideo.setText("视频认证");
            iconVideo.setBackgroundResource(R.mipmap.threexdjy_verify_icon_video);
        }
    }

    /**
     * Paints one row from a status code, a row type and an optional server reason. A non-empty
     * reason replaces the type's default tip: status 5 colours it with a fixed hex colour and
     * every other status with color_FF0000. The status switch then sets the button text, the right
     * icon and clickability; UI11 shows a text button plus an arrow, while other UI types use
     * icons or an outlined button. Example: reason "", status 3, type 2 gives the grey real-name
     * tip, the "未通过" button and an attached listener.
     */
    @Override
    public void updateView(Activity activity, View view, String reasonRefuse, int authStatus, int type) {
        if (view == null)
            return;
        TextView verifyCentreDesc = (TextView) view.findViewById(R.id.verifyCentreDesc);
        RoundTextView verifyCentreStart = (RoundTextView) view.findViewById(R.id.verifyCentreStart);
        ImageView ivRIGHT = (ImageView) view.findViewById(R.id.verifyCentreRightIcon);
        if (!TextUtils.isEmpty(reasonRefuse)) {
            int color = authStatus == 5 ? Color.parseColor("#FF9500") : ArmsUtils.INSTANCE.getColor(R.color.color_FF0000);
            verifyCentreDesc.setTextColor(color);
            verifyCentreDesc.setText(reasonRefuse);
        } else {
            // Type values outside 1 to 3 clear the description instead of showing a tip.
            switch (type) {
                case 1:
                    verifyCentreDesc.setText(AppUtils.getString(R.string.my_verify_tip_phone));
                    verifyCentreDesc.setTextColor(activity.getColor(R.color.color_8E8E93));
                    break;
                case 2:
                    verifyCentreDesc.setText(AppUtils.getString(R.string.my_verify_tip_real_name));
                    verifyCentreDesc.setTextColor(activity.getColor(R.color.color_8E8E93));
                    break;
                case 3:
                    verifyCentreDesc.setText(AppUtils.getString(R.string.my_verify_tip_video));
                    verifyCentreDesc.setTextColor(activity.getColor(R.color.color_8E8E93));
                    break;
                default:
                    verifyCentreDesc.setText("");
                    verifyCentreDesc.setTextColor(activity.getColor(R.color.color_8E8E93));
            }
        }
        // There is no default branch, so an unknown status keeps the button, icon and listener the
        // row already had; for example, -1 from loadVerifyInfoNew when real-name info is missing.
        switch (authStatus) {
            case 0:
                setClickListener(activity, view);
                verifyCentreStart.setVisibility(View.VISIBLE);
                if (InitConfig.UI_TYPE == AppUiType.UI11) {
                    ivRIGHT.setVisibility(View.VISIBLE);
                    verifyCentreStart.setText("待完成");
                    verifyCentreStart.setTextColor(activity.getColor(R.color.color_b857f4));
                    ivRIGHT.setBackgroundResource(AppUtils.getImageId("threexdjy_verify_icon_right"));
                } else {
                    ivRIGHT.setVisibility(View.GONE);
                    verifyCentreStart.setText("去认证");
                }
                break;
            // Under review: the listener is set to null after the reason check, so the row ends
            // with no click handler and shows the review label or icon.
            case 2:
                if (!TextUtils.isEmpty(reasonRefuse)) {
                    setClickListener(activity, view);
                } else {
                    view.setOnClickListener(null);
                }
                ivRIGHT.setVisibility(View.VISIBLE);
                view.setOnClickListener(null);
                if (InitConfig.UI_TYPE == AppUiType.UI11) {
                    verifyCentreStart.setVisibility(View.VISIBLE);
                    verifyCentreStart.setText("审核中");
                    verifyCentreStart.setTextColor(activity.getColor(R.color.color_b857f4));
                    ivRIGHT.setBackgroundResource(AppUtils.getImageId("threexdjy_verify_icon_right"));
                } else {
                    verifyCentreStart.setVisibility(View.GONE);
                    ivRIGHT.setBackgroundResource(R.mipmap.threexdjy_base_verify_review_ic);
                }
                break;
            // Verified: the click handler is removed and the done icon is shown in every UI type.
            case 1:
                ivRIGHT.setVisibility(View.VISIBLE);
                ivRIGHT.setBackgroundResource(R.mipmap.threexdjy_verify_icon_over);
                view.setOnClickListener(null);
                if (InitConfig.UI_TYPE == AppUiType.UI11) {
                    verifyCentreStart.setVisibility(View.VISIBLE);
                    verifyCentreStart.setText("已认证");
                    verifyCentreStart.setTextColor(Color.parseColor("#B9ABC4"));
                } else {
                    verifyCentreStart.setVisibility(View.GONE);
                }
                break;
            // Not passed: the row stays tappable; outside UI11 the button becomes an outlined box
            // in color_FF3B30 with a transparent fill, since both background colours are 0.
            case 3:
                setClickListener(activity, view);
                verifyCentreStart.setVisibility(View.VISIBLE);
                verifyCentreStart.setText("未通过");
                verifyCentreStart.setTextColor(activity.getColor(R.color.color_FF3B30));
                if (InitConfig.UI_TYPE == AppUiType.UI11) {
                    ivRIGHT.setVisibility(View.VISIBLE);
                    ivRIGHT.setBackgroundResource(AppUtils.getImageId("threexdjy_verify_icon_right"));
                } else {
                    verifyCentreStart.getDelegate().setStrokeColor(ArmsUtils.INSTANCE.getColor(R.color.color_FF3B30));
                    verifyCentreStart.getDelegate().setStrokeWidth(1);
                    verifyCentreStart.getDelegate().setBackgroundColors(new int[]{0, 0});
                    ivRIGHT.setVisibility(View.GONE);
                }
                break;
            // Awaiting more material: the row is tappable and styled like status 3, but in
            // color_FF9500.
            case 5:
                setClickListener(activity, view);
                verifyCentreStart.setVisibility(View.VISIBLE);
                verifyCentreStart.setText("待补充");
                verifyCentreStart.setTextColor(activity.getColor(R.color.color_FF9500));
                if (InitConfig.UI_TYPE == AppUiType.UI11) {
                    ivRIGHT.setVisibility(View.VISIBLE);
                    ivRIGHT.setBackgroundResource(AppUtils.getImageId("threexdjy_verify_icon_right"));
                } else {
                    verifyCentreStart.getDelegate().setStrokeColor(ArmsUtils.INSTANCE.getColor(R.color.color_FF9500));
                    verifyCentreStart.getDelegate().setStrokeWidth(1);
                    verifyCentreStart.getDelegate().setBackgroundColors(new int[]{0, 0});
                    ivRIGHT.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Real-person variant of updateView with its own numbering: 0 is the start state, 1 verified,
     * 3 and 4 under review, 2 not passed. A reason always shows in color_FF0000; otherwise the
     * fixed real-person tip is shown. Example: faceStatus 2 with a reason gives red reason text,
     * the "未通过" button and a tappable row. An unknown status leaves the button and icon untouched.
     */
    @Override
    public void updateViewRealManNew(Activity activity, View view, String reasonRefuse, int authStatus) {
        if (view == null)
            return;
        TextView verifyCentreDesc = (TextView) view.findViewById(R.id.verifyCentreDesc);
        RoundTextView verifyCentreStart = (RoundTextView) view.findViewById(R.id.verifyCentreStart);
        ImageView ivRIGHT = (ImageView) view.findViewById(R.id.verifyCentreRightIcon);
        if (!TextUtils.isEmpty(reasonRefuse)) {
            verifyCentreDesc.setTextColor(ArmsUtils.INSTANCE.getColor(R.color.color_FF0000));
            verifyCentreDesc.setText(reasonRefuse);
        } else {
            verifyCentreDesc.setTextColor(activity.getColor(R.color.color_8E8E93));
            verifyCentreDesc.setText(AppUtils.getString(R.string.my_verify_tip_real_man));
        }
        switch (authStatus) {
            case 0:
                setClickListener(activity, view);
                verifyCentreStart.setVisibility(View.VISIBLE);
                if (InitConfig.UI_TYPE == AppUiType.UI11) {
                    ivRIGHT.setVisibility(View.VISIBLE);
                    verifyCentreStart.setText("待完成");
                    verifyCentreStart.setTextColor(activity.getColor(R.color.color_b857f4));
                    ivRIGHT.setBackgroundResource(AppUtils.getImageId("threexdjy_verify_icon_right"));
                } else {
                    ivRIGHT.setVisibility(View.GONE);
                    verifyCentreStart.setText("去认证");
                }
                break;
            case 1:
                ivRIGHT.setVisibility(View.VISIBLE);
                ivRIGHT.setBackgroundResource(R.mipmap.threexdjy_verify_icon_over);
                view.setOnClickListener(null);
                if (InitConfig.UI_TYPE == AppUiType.UI11) {
                    verifyCentreStart.setVisibility(View.VISIBLE);
                    verifyCentreStart.setText("已认证");
                    verifyCentreStart.setTextColor(Color.parseColor("#B9ABC4"));
                } else {
                    verifyCentreStart.setVisibility(View.GONE);
                }
                break;
            // Whatever the reason check set, the handler is replaced by one that only shows a
            // waiting toast, so taps during review never reopen the flow.
            case 3:
            case 4:
                if (!TextUtils.isEmpty(reasonRefuse)) {
                    setClickListener(activity, view);
                } else {
                    view.setOnClickListener(null);
                }
                ivRIGHT.setVisibility(View.VISIBLE);
                view.setOnClickListener((v) -> {
                    ToastUtil.showToast("您的真人认正在审核中，请耐心等待");
                });
                if (InitConfig.UI_TYPE == AppUiType.UI11) {
                    verifyCentreStart.setVisibility(View.VISIBLE);
                    verifyCentreStart.setText("审核中");
                    verifyCentreStart.setTextColor(activity.getColor(R.color.color_b857f4));
                    ivRIGHT.setBackgroundResource(AppUtils.getImageId("threexdjy_verify_icon_right"));
                } else {
                    verifyCentreStart.setVisibility(View.GONE);
                    ivRIGHT.setBackgroundResource(R.mipmap.threexdjy_base_verify_review_ic);
                }
                break;
            // Not passed: tappable so the user can start again, styled the same way as status 3 in
            // updateView.
            case 2:
                setClickListener(activity, view);
                verifyCentreStart.setVisibility(View.VISIBLE);
                verifyCentreStart.setText("未通过");
                verifyCentreStart.setTextColor(activity.getColor(R.color.color_FF3B30));
                if (InitConfig.UI_TYPE == AppUiType.UI11) {
                    ivRIGHT.setVisibility(View.VISIBLE);
                    ivRIGHT.setBackgroundResource(AppUtils.getImageId("threexdjy_verify_icon_right"));
                } else {
                    verifyCentreStart.getDelegate().setStrokeColor(ArmsUtils.INSTANCE.getColor(R.color.color_FF3B30));
                    verifyCentreStart.getDelegate().setStrokeWidth(1);
                    verifyCentreStart.getDelegate().setBackgroundColors(new int[]{0, 0});
                    ivRIGHT.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 手机认证
     */
    private void getCertifiInfoPhone(Activity activity, int phoneStatus, String desPhone) {
        // The phone row only ever receives status 0 or 1, chosen by the caller from whether a
        // phone number came back.
        updateView(activity, activity.findViewById(R.id.verifyParentPhone), desPhone, phoneStatus, VERIFY_PHONE);
    }

    /**
     * 实名认证
     */
    private void getCertifiInfoName(Activity activity, int nameStatus, String desName) {
        // Passes the server state straight through, including -1 from loadVerifyInfoNew, which
        // matches no status case in updateView.
        updateView(activity, activity.findViewById(R.id.verifyParentName), desName, nameStatus, VERIFY_NAME);
    }

    /**
     * 真人视频认证
     */
    private void getCertifiInfoRealPerson(Activity activity, int realPersonStatus, String desPerson) {
        View parentVideo = activity.findViewById(R.id.verifyParentVideo);
        // Only the old loader calls this, and it always uses updateView numbering, whatever
        // getVerifyType returns.
        updateView(activity, parentVideo, desPerson, realPersonStatus, VERIFY_PERSON);
    }

    /**
     * Fetches state from the old endpoint and repaints all three rows. From certifiInfo, a is the
     * phone number, b and d are the real-name state and reason, and c and e are the video state
     * and reason; all of them are cached in CacheData. Phone gets status 1 when a is non-empty and
     * 0 otherwise.
     */
    @Override
    public void loadVerifyInfoOld(Activity activity) {
        RequestManager.getVerifyInfoOld(new RequestBack() {
            @Override
            public void onFail(String errorMsg, int code, int intStatus) {
                super.onFail(errorMsg, code, intStatus);
            }

            @Override
            public void onSuccess(Object result, String successMsg, int code, int intStatus) {
                super.onSuccess(result, successMsg, code, intStatus);
                if (result == null) {
                    return;
                }
                // Checked after the response arrives because the page may have been closed while
                // the request was in flight.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Non-zero codes go to dealWithError with the activity from ZyBaseAgent, and
                // nothing is repainted.
                if (code != 0) {
                    SettingUtil.INSTANCE.dealWithError(code, 0, ZyBaseAgent.getActivity(), successMsg);
                    return;
                }
                if (result instanceof certifiInfo) {
                    certifiInfo info = (certifiInfo) result;
                    int videoState, nameState;
                    String videoDes, nameDes, phoneDes;

                    //手机认证
                    CacheData.INSTANCE.setUserPhoneNumber(info.getA());
                    String phoneNum = info.getA();
                    if (TextUtils.isEmpty(phoneNum)) {
                        phoneDes = "";
                        getCertifiInfoPhone(activity, 0, phoneDes);
                    } else {
                        getCertifiInfoPhone(activity, 1, "");
                    }
                    //手机认证奖励
                    String rewardPhone = "";
                    // Reward text is fixed to empty for this endpoint, so setRewardView hides the
                    // reward label on all three rows.
                    View verifyParentPhone = activity.findViewById(R.id.verifyParentPhone);
                    setRewardView(verifyParentPhone, rewardPhone);

                    //实名认证
                    nameState = info.getB();
                    nameDes = info.getD();
                    View verifyParentName = activity.findViewById(R.id.verifyParentName);
                    CacheData.INSTANCE.setRealNameVerifyRefuse(nameDes);
                    CacheData.INSTANCE.setRealNameVerifyState(nameState);
                    getCertifiInfoName(activity, nameState, nameDes);
                    //实名认证奖励
                    String rewardName = "";
                    setRewardView(verifyParentName, rewardName);

                    //视频认证
                    videoState = info.getC();
                    videoDes = info.getE();
                    View verifyParentVideo = activity.findViewById(R.id.verifyParentVideo);
                    CacheData.INSTANCE.setVideoVerifyState(videoState);
                    CacheData.INSTANCE.setVideoVerifyRefuse(videoDes);
                    getCertifiInfoRealPerson(activity, videoState, videoDes);
                    //视频认证奖励
                    String rewardVideo = "";
                    setRewardView(verifyParentVideo, rewardVideo);
                    // A user who is not logged in is sent to HomePage only when phone, real-name
                    // and video are all done (b and c equal 1).
                    if (!TextUtils.isEmpty(phoneNum) && info.getB() == 1 && info.getC() == 1 && !CacheData.INSTANCE.isLogin()) {
                        AppUtils.startActivity(activity, HomePage.class, true);
                    }
                }
            }
        });
    }

    /**
     * Same early exits as the old loader, but reads UserAuthInfoRespond with its getters used as
     * they stand. getAuthStatus is taken as the phone number, getAvatar as the phone reward,
     * getFaceUrl is cached as the real name, and getFaceStatus and getIdCardFront give the video
     * state and reason. It also stores artificialSubmitAuthSwitch for later taps.
     */
    @Override
    public void loadVerifyInfoNew(Activity activity) {
        RequestManager.getVerifyInfoNew(new RequestBack() {
            @Override
            public void onFail(String errorMsg, int code, int intStatus) {
                super.onFail(errorMsg, code, intStatus);
            }

            @Override
            public void onSuccess(Object result, String successMsg, int code, int intStatus) {
                super.onSuccess(result, successMsg, code, intStatus);
                if (result == null) {
                    return;
                }
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (code != 0) {
                    SettingUtil.INSTANCE.dealWithError(code, 0, ZyBaseAgent.getActivity(), successMsg);
                    return;
                }
                if (result instanceof UserAuthInfoRespond) {
                    UserAuthInfoRespond respond = (UserAuthInfoRespond) result;
                    artificialSubmitAuthSwitch = respond.getArtificialSubmitAuthSwitch();
                    int videoState, nameState;
                    String videoDes, nameDes, phoneDes;
                    //手机认证
                    CacheData.INSTANCE.setUserPhoneNumber(respond.getAuthStatus());
                    String phoneNum = respond.getAuthStatus();
                    View verifyParentPhone = activity.findViewById(R.id.verifyParentPhone);
                    if (TextUtils.isEmpty(phoneNum)) {
                        phoneDes = "";
                        getCertifiInfoPhone(activity, 0, phoneDes);
                    } else {
                        getCertifiInfoPhone(activity, 1, "");
                    }
                    //手机认证奖励
                    String rewardPhone = respond.getAvatar();
                    setRewardView(verifyParentPhone, rewardPhone);
                    //认证Tag
                    if (respond.getAuthTag() != null && respond.getAuthTag() > 0) {
                        CacheData.INSTANCE.setAuthTag(respond.getAuthTag());
                    }
                    CacheData.INSTANCE.setRealName(respond.getFaceUrl());

                    //实名认证
                    View verifyParentName = activity.findViewById(R.id.verifyParentName);
                    RealNameObj RealNameObj = respond.getRealNameInfo();
                    // Missing real-name info maps to state -1 with no reason. A reason is kept
                    // only for states 3 and 5, so state 2 with reason "x" still shows the default
                    // tip.
                    if (RealNameObj != null) {
                        nameState = respond.getRealNameInfo().getA();
                        if (!TextUtils.isEmpty(respond.getRealNameInfo().getB()) && ((nameState == 3) || (nameState == 5))) {
                            nameDes = respond.getRealNameInfo().getB();
                        } else {
                            nameDes = "";
                        }
                    } else {
                        nameState = -1;
                        nameDes = "";
                    }
                    CacheData.INSTANCE.setRealNameVerifyState(nameState);
                    getCertifiInfoName(activity, nameState, nameDes);
                    //实名认证奖励
                    String rewardName = respond.getNameReward();
                    setRewardView(verifyParentName, rewardName);

                    //视频认证
                    videoState = respond.getFaceStatus();
                    videoDes = respond.getIdCardFront();
                    CacheData.INSTANCE.setVideoVerifyState(videoState);
                    CacheData.INSTANCE.setVideoVerifyRefuse(videoDes);
                    View parentVideo = activity.findViewById(R.id.verifyParentVideo);
                    // The video row always uses the real-person renderer here, regardless of
                    // getVerifyType, so faceStatus is read with that numbering.
                    updateViewRealManNew(activity, parentVideo, respond.getIdCardFront(), videoState);
                    //视频认证奖励
                    String rewardVideo = respond.getVideoReward();
                    setRewardView(parentVideo, rewardVideo);
                    // Only real-name status 1 is needed to move a user who is not logged in on to
                    // HomePage.
                    if (respond.getRealNameStatus() == 1 && !CacheData.INSTANCE.isLogin()) {
                        AppUtils.startActivity(activity, HomePage.class, true);
                    }
                }
            }
        });
    }

    /**
     * Installs one listener that dispatches on the clicked view's id, so taps on any view other
     * than the three rows do nothing. CacheData values and the switch are read at tap time, not
     * when the listener is attached.
     */
    @Override
    public void setClickListener(Activity activity, View view) {
        view.setOnClickListener(v -> {
            switch (v.getId()) {

                //真人认证
                case R.id.verifyParentVideo:
                    // Verify type 1 opens the real-person page; any other value opens LoginManger
                    // flow 3.
                    if (CacheData.INSTANCE.getVerifyType() == 1) {
                        AppUtil.startRealPersonPage();
                    } else {
                        LoginManger.startActivity(activity, 3, false, false, "VerifyCentrePage");
                    }
                    break;

                //手机认证
                case R.id.verifyParentPhone:
                    LoginManger.startActivity(activity, 1, false, false, "VerifyCentrePage");
                    break;

                case R.id.verifyParentName: {
                    // getMSex 0 combined with verify type 1 opens goToRealNameVerifyWoman; every
                    // other case opens goToRealNameVerifyMan.
                    if (CacheData.INSTANCE.getMSex() == 0 && CacheData.INSTANCE.getVerifyType() == 1) {
                        AppUtil.goToRealNameVerifyWoman(activity, "VerifyCentrePage", "认证中心", artificialSubmitAuthSwitch);
                    } else {
                        //实名认证
                        AppUtil.goToRealNameVerifyMan(activity, "", "认证中心", false, "VerifyCentrePage", artificialSubmitAuthSwitch);
                    }
                    break;
                }
            }
        });
    }


    /**
     * For a user who is not logged in, sets the fromMyVerify flag and the persisted "outLoginPage"
     * entry before finishing. Errors from finish are caught and printed.
     */
    @Override
    public void backOut(Activity activity) {
        if (!CacheData.INSTANCE.isLogin()) {
            Constants.fromMyVerify = true;
            Cache.getInstance().save("outLoginPage", true);
        }
        try {
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty or null content hides the reward label; the row view must be non-null, unlike
     * updateView, which returns early on null.
     */
    private void setRewardView(View view, String content) {
        TextView tvView = (TextView) view.findViewById(R.id.verifyCentreReward);
        if (TextUtils.isEmpty(content)) {
            tvView.setVisibility(View.GONE);
        } else {
            tvView.setVisibility(View.VISIBLE);
            tvView.setText(content);
        }
    }
}
