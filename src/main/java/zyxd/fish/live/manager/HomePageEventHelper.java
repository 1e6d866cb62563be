/*
 * Routes events sent from the private chat page and the video page to the code that acts on them.
 * receiveChatPageEvent switches on an integer flag. Some cases send a RequestManager request
 * wrapped by createRequest(requestId). Some open a page or dialog on ZyBaseAgent's current
 * activity once it is confirmed not finishing. Others reply straight away through
 * callbackChatPageResult with the same flag and requestId, so the chat page can match the answer
 * to its request. receiveVideoPageEvent maps each PageEventType to a videoPage handler.
 */
package zyxd.fish.live.manager;

import android.text.TextUtils;
import android.widget.HorizontalScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.ImQuestionRequest;
import com.callenia.baselibrary.bean.SendGift;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.bean.sendImMessageRequest;
import com.callenia.baselibrary.dialog.CommonAccountUnavailableDialog;
import com.callenia.baselibrary.event.ChatPageEventRes;
import com.callenia.baselibrary.event.PageEventType;
import com.callenia.baselibrary.event.VideoPageEventRes;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.BannerLocation;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.daltavia.frame.utils.ActivityUtils;

import zyxd.fish.live.callback.Callback;
import zyxd.fish.live.data.BannerInitData;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.VipMemberCenterActivity;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogUtil;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.SettingUtil;

public class HomePageEventHelper extends HomePageEventManager {


    /**
     * Adds nothing to the superclass behaviour; it only delegates.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 接收私聊页面的事件
     */
    public void receiveChatPageEvent(ChatPageEventRes chatRes) {
        // The event fields are copied into finals so the lambdas and the anonymous Callback below
        // can capture them, including requestId for replies sent later.
        final long requestId = chatRes.getRequestId();
        final int flag = chatRes.getFlag();
        final int code = chatRes.getCode();
        final String msg = chatRes.getMsg();
        final Object object = chatRes.getData();
        switch (flag) {
            case 46:
                // The target user comes from Constants.chatPageUserId, not from the event.
                getNextUser(msg, flag, Constants.chatPageUserId, requestId);
                break;

            case 1:
                // The message text holds the numeric id and is parsed with AppUtils.toLong before
                // the request is sent.
                RequestManager.requestGiftListNew(AppUtils.toLong(chatRes.getMsg()), null, flag, createRequest(requestId));
                break;

            case 2:
                // A payload of any other type sends nothing, and no reply is made for this
                // requestId.
                if (object instanceof SendGift) {
                    RequestManager.reportGift((SendGift) object, null, flag, createRequest(requestId));
                }
                break;

            case 4:
                if (!AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
                    // The compressed path is returned as the data, with the original path as the
                    // message and code 0.
                    AppUtil.compressImage(msg, path -> callbackChatPageResult(path, msg, 0, flag, requestId));
                }
                break;

            case 3:
                // The payload is cast directly, so events with this flag must carry a
                // sendImMessageRequest.
                RequestManager.reportIMMessage((sendImMessageRequest) object, null, flag, createRequest(requestId));
                break;

            case 45:
                if (object instanceof ImQuestionRequest) {
                    RequestManager.requestQuestion((ImQuestionRequest) object, null, flag, createRequest(requestId));
                }
                break;


            case 48:
                if (code > 0 && !TextUtils.isEmpty(msg)) {

                }
                break;
            case 29:
                FragmentActivity chatPageActivity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(chatPageActivity)) {
                    // The recharge success flag is cleared before the VIP centre opens, so a value
                    // from an earlier visit does not carry into this one.
                    CacheData.INSTANCE.setRechargeVipSuccess(false);
                    AppUtils.startActivity(chatPageActivity, VipMemberCenterActivity.class, false);
                }

                break;
            case 8: //开通守护知己
                // Cases 8, 52 and 54 cast the payload to impageinfo without checking its type, so
                // those events must carry one.
                guardInit((impageinfo) object, msg);

                break;
            case 9:
                guardAgreeSureDialog(object, requestId);

                break;
            case 52:
                guardBottom((impageinfo) object, msg);

                break;
            case 54: {
                showGuardDialog((impageinfo) object, msg);
                break;
            }
            case 32:
                guardRefuse(msg);

                break;

            case 10:
                DialogUtil.showRechargeDialog(chatRes.getSource());

                break;
            case 11:
                showMoreDialog(object, msg);

                break;
            case 35:
                // Code 0 tears the scroll helper down; any other code shows it on the
                // HorizontalScrollView passed as data.
                if (code == 0) {
                    ChatScrollManager.onDestroy();
                } else {
                    FragmentActivity activity = ZyBaseAgent.getActivity();
                    if (!AppUtils.isPageFinish(activity)) {
                        ChatScrollManager.show(activity, (HorizontalScrollView) object, false);
                    }
                }

                break;
            case 41:
                RequestManager.requestChatPageIntimacy(AppUtils.toLong(msg), null, flag, createRequest(requestId));
                break;
            case 43:
                // No id is needed here, so only the flag and the wrapped request are passed.
                RequestManager.requestServerTime(null, flag, createRequest(requestId));
                break;
            case 49:
                cancelHideDialog(msg);
                break;
            case 17:
                helloEdit();
                break;
            case 21:
                FragmentActivity activity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(activity)) {
                    sendImageWarring(activity, msg, flag, requestId);
                } else {
                    // A finished page still gets a reply: code -1 with null data, so the waiting
                    // requestId is resolved.
                    callbackChatPageResult(null, "", -1, flag, requestId);
                }
                break;
            case 28:
                // forbidGift returning false gives an immediate -1 reply. When it returns true,
                // the reply with code 0 comes later through the callback.
                if (!MyDialogManager.forbidGift(new Callback() {
                    @Override
                    public void onCallback() {
                        callbackChatPageResult(null, "", 0, flag, requestId);
                    }
                })) {
                    callbackChatPageResult(null, "", -1, flag, requestId);
                }
                break;
            case 34: {
                FragmentActivity giftActivity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(giftActivity)) {
                    forbidSendGift(giftActivity, msg);
                }
                break;
            }
            case 20:
                FragmentActivity mActivity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(mActivity)) {
                    AppUtil.showRefuseDialog(mActivity, msg, 1);
                }
                break;
            case 12:
                FragmentActivity riskActivity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(riskActivity)) {
                    // Opens the web page named by msg under a fixed title; cases 40 and 42 do the
                    // same with their own titles, and 42 uses the user-id variant.
                    AppUtil.jumpToMyWebPage(riskActivity, msg, "风险提示", false);
                }
                break;
            case 51:
                FragmentActivity pageActivity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(pageActivity)) {
                    SettingUtil.INSTANCE.dealWithErrorReqToast(code, pageActivity, msg, false);
                }
                break;
            case 40: {
                FragmentActivity scamActivity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(scamActivity)) {
                    AppUtil.jumpToMyWebPage(scamActivity, msg, "防骗指南", false);
                }
                break;
            }
            case 42: {
                FragmentActivity intimacyActivity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(intimacyActivity)) {
                    AppUtil.jumpToMyWebPageUserId(intimacyActivity, msg, "亲密度规则", false);
                }
                break;

            }
            case 7: {
                FragmentActivity userInfoActivity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(userInfoActivity)) {
                    // msg carries the user id, parsed to a long; the literal marks the private
                    // chat page as the source.
                    MFGT.INSTANCE.gotoUserInfoActivity(userInfoActivity, AppUtils.toLong(msg), "私聊页");
                }
                break;

            }

            case 14:
                FragmentActivity videoActivity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(videoActivity)) {
                    // The current activity is cast to AppCompatActivity, and msg is parsed with
                    // AppUtil.toLong as the callee id.
                    new CallManager().callVideo((AppCompatActivity) videoActivity, AppUtil.toLong(chatRes.getMsg()), chatRes.getSource());
                }
                break;
            case 15:
                //请求Banner
                BannerInitData.getBannerInfo(BannerLocation.CHAT_PAGE_AD, list -> {
                    // A reply is sent only for a non-empty banner list; a null or empty list
                    // leaves this requestId without any answer.
                    if (list != null && list.size() > 0) {
                        callbackChatPageResult(list, "", 0, 15, requestId);
                    }
                });
                break;
            case 53:
                // Unlike the other page jumps, this uses the top activity from ActivityUtils and
                // does not check whether it is finishing.
                MFGT.INSTANCE.gotoFamilyHomeActivity(ActivityUtils.INSTANCE.getTopActivity(), msg);
                break;
            case 22:
                showSendPictureIntimacyTips(msg, flag, createRequest(requestId));
                break;
            case 23: {
                FragmentActivity accountActivity = ZyBaseAgent.getActivity();
                if (!AppUtils.isPageFinish(accountActivity) && accountActivity instanceof FragmentActivity) {
                    // The payload is passed as its string form, and msg is the second argument of
                    // the dialog.
                    CommonAccountUnavailableDialog.Companion.newInstance(String.valueOf(object), msg, "", "私聊页面")
                            .show(accountActivity.getSupportFragmentManager(), "CommonAccountUnavailableDialog");
                }
                break;
            }

            default:
                break;
        }
    }

    public void receiveVideoPageEvent(VideoPageEventRes res) {
        PageEventType type = res.getEventType();
        // Event types not listed here fall to default and are ignored.
        switch (type) {
            case VIDEO_PAGE_CHAT:
                videoPageStartChatPage(res);
                break;
            case VIDEO_PAGE_CALL_VIDEO:
                videoPageCall(res);
                break;
            case VIDEO_PAGE_CLICK_ICON:
                videoPageStartPersonaPage(res);
                break;
            case VIDEO_PAGE_FOLLOW_START:
                videoPageFollow(res);
                break;
            case VIDEO_PAGE_FOLLOW_CANCEL:
                videoPageFollowCancel(res);
                break;
            default:
                break;
        }
    }

}
