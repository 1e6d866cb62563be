/*
 * Answers the chat page's and video page's requests for the home page. Every answer to a chat-page
 * request is built in callbackChatPageResult and posted on the default EventBus with the caller's
 * flag and request id. createRequest, getNextUser and the picture-warning callback all end there.
 * The guard, more-menu, picture and gift prompts use the activity from ZyBaseAgent.getActivity(),
 * and most of them stop when that page is finishing. The video-page actions read the target user
 * id from the event's data.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.CancelFollow;
import com.callenia.baselibrary.bean.Follow;
import com.callenia.baselibrary.bean.GuardInfo;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.event.ChatPageEventRsp;
import com.callenia.baselibrary.event.VideoPageEventRes;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.DialogHelper;
import zyxd.fish.live.utils.MFGT;

/**
 * The home page's side of the chat page and video page events: each answer goes back to the chat
 * page as a ChatPageEventRsp with the request's flag and id; the guard, more, hello, picture and
 * gift prompts open the app's own dialogs; the video page's actions open chat, call, profile and
 * follow.
 */
public class HomePageEventManager {

    public void onResume() {
    }

    /** The answer to the chat page's request [requestId] of [flag]. */
    protected void callbackChatPageResult(Object data, String msg, int code, int flag, long requestId) {
        // The flag and requestId let the chat page tell which pending request this answer closes.
        // If no subscriber is registered on the default bus, nothing receives it.
        ChatPageEventRsp rsp = new ChatPageEventRsp();
        rsp.setData(data);
        rsp.setMsg(msg);
        rsp.setCode(code);
        rsp.setFlag(flag);
        rsp.setRequestId(requestId);
        EventBus.getDefault().post(rsp);
    }

    /** A request whose answer (the flag comes back as its sub code) goes to the chat page. */
    protected RequestBack createRequest(long requestId) {
        // The RequestBack's subCode is forwarded as the flag. A request built here must carry the
        // chat page's flag as its sub code so the answer reaches the right handler.
        return new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int subCode) {
                // RequestBack's own onSuccess still runs before the answer is forwarded.
                super.onSuccess(data, msg, code, subCode);
                callbackChatPageResult(data, msg, code, subCode, requestId);
            }

            @Override
            public void onFail(String msg, int code, int subCode) {
                super.onFail(msg, code, subCode);
                // Failures go back with null data, keeping the server's msg and code.
                callbackChatPageResult(null, msg, code, subCode, requestId);
            }
        };
    }

    /** The next conversation with unread messages after [userId]'s, or code -1 when there is none. */
    protected void getNextUser(String msg, int flag, String userId, long requestId) {
        // Only the first page of the conversation list is scanned: index 0, at most 100
        // conversations.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                if (result != null && result.getConversationList() != null) {
                    for (V2TIMConversation conversation : result.getConversationList()) {
                        // The first conversation in list order wins if it has unread messages, has
                        // a user id and is not the one for userId. For example, with [A (2
                        // unread), B (0 unread)] and userId A, A is skipped and B has no unread,
                        // so the answer is code -1.
                        if (conversation.getUnreadCount() > 0 && !TextUtils.isEmpty(conversation.getUserID())
                                && !TextUtils.equals(conversation.getUserID(), userId)) {
                            callbackChatPageResult(conversation, msg, 0, flag, requestId);
                            return;
                        }
                    }
                }
                // This is also reached for a null list or an empty list: null data and code -1
                // with the original msg.
                callbackChatPageResult(null, msg, -1, flag, requestId);
            }

            @Override
            public void onError(int code, String desc) {
                // On an SDK error the SDK's description replaces msg, still with code -1. The chat
                // page therefore sees an error the same way as "no next user".
                callbackChatPageResult(null, desc, -1, flag, requestId);
            }
        });
    }

    private static int otherId(String msg) {
        // The partner id comes from msg, or from Constants.chatPageUserId when msg is empty. The
        // long is narrowed to int for the guard calls.
        return (int) AppUtils.toLong(TextUtils.isEmpty(msg) ? Constants.chatPageUserId : msg);
    }

    /** The guard (守护) purchase for the chat partner: a new guard, or a renewal after its confirm. */
    protected void showGuardDialog(impageinfo info, String msg) {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        GuardInfo guardInfo = info != null ? info.getGuardInfo() : null;
        // Nothing is shown when the activity is finishing or the page info carries no guard info.
        if (AppUtils.isPageFinish(activity) || guardInfo == null) return;
        // The balance passed to the dialog is the one currently cached in CacheData.
        new GuardManager().showGuardDialog(activity, guardInfo, otherId(msg), CacheData.INSTANCE.getMUserBalance(), 1);
    }

    protected void guardInit(impageinfo info, String msg) {
        // The guard entry and the bottom guard button lead to the same dialog.
        showGuardDialog(info, msg);
    }

    protected void guardBottom(impageinfo info, String msg) {
        showGuardDialog(info, msg);
    }

    /** The partner's guard card accepted: [data] holds the card message, the partner's info and id. */
    protected void guardAgreeSureDialog(Object data, long requestId) {
        // The data must be a list of at least three items: index 1 is the partner's impageinfo and
        // index 2 is the partner id. Anything shorter or of another type is ignored silently.
        if (!(data instanceof List) || ((List<?>) data).size() < 3) return;
        List<?> list = (List<?>) data;
        Object info = list.get(1);
        // A non-impageinfo value at index 1 becomes null, which showGuardDialog then drops. The id
        // is turned into text for otherId.
        showGuardDialog(info instanceof impageinfo ? (impageinfo) info : null, String.valueOf(list.get(2)));
    }

    protected void guardRefuse(String msg) {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) return;
        new GuardManager().refuseGuardBack(activity, otherId(msg), 20, null);
    }

    protected void showMoreDialog(Object data, String msg) {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity) || !(data instanceof impageinfo)) return;
        // msg carries the partner id as text, converted with AppUtils.toLong.
        DialogShowMore.showMoreDialog(activity, (impageinfo) data, AppUtils.toLong(msg));
    }

    protected void cancelHideDialog(String msg) {
        new VipCenterManager().showCancelHideDialog(ZyBaseAgent.getActivity(), msg);
    }

    protected void helloEdit() {
        MFGT.INSTANCE.gotoEditHelloHiAt(ZyBaseAgent.getActivity(), true, false, 0);
    }

    /** The picture warning before choosing a picture; its button code goes back to the chat page. */
    protected void sendImageWarring(FragmentActivity activity, String msg, int flag, long requestId) {
        // The dialog's button code goes back as the answer's code, with empty msg and null data.
        // CacheData's chat_img_tag is handed to the dialog.
        new DialogHelper().showSendPictureWarring(activity, msg, CacheData.INSTANCE.getChat_img_tag(),
                code -> callbackChatPageResult(null, "", code, flag, requestId));
    }

    /** The intimacy needed for pictures; its button code (2 the gift button) goes back through [back]. */
    protected void showSendPictureIntimacyTips(String msg, int flag, RequestBack back) {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) return;
        // Unlike sendImageWarring, the choice goes to the caller's RequestBack with flag as its
        // sub code. If back came from createRequest, the answer still reaches the chat page.
        new DialogHelper().showSendPictureIntimacyTips(activity, msg, "送礼物", "去聊天",
                code -> back.onSuccess(null, "", code, flag));
    }

    protected void forbidSendGift(FragmentActivity activity, String msg) {
        ToastUtil.showToast(msg);
    }

    private static long videoUserId(VideoPageEventRes res) {
        Object data = res.getData();
        // A Number is taken as a long directly; any other value is turned into text and parsed. A
        // null data therefore arrives at AppUtils.toLong as the text "null".
        return data instanceof Number ? ((Number) data).longValue() : AppUtils.toLong(String.valueOf(data));
    }

    protected void videoPageStartChatPage(VideoPageEventRes res) {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity) || !(res.getData() instanceof List)) return;
        // The event's list is copied before reading. Its first three entries are passed in order
        // as the three text arguments of startChatActivity.
        List<?> user = new ArrayList<>((List<?>) res.getData());
        if (user.size() < 3) return;
        IMNAgent.startChatActivity(activity, String.valueOf(user.get(0)), String.valueOf(user.get(1)),
                String.valueOf(user.get(2)), "视频页");
    }

    protected void videoPageCall(VideoPageEventRes res) {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        // A call needs an AppCompatActivity; any other activity type drops the request.
        if (AppUtils.isPageFinish(activity) || !(activity instanceof AppCompatActivity)) return;
        new CallManager().callVideo((AppCompatActivity) activity, videoUserId(res), "视频页");
    }

    protected void videoPageStartPersonaPage(VideoPageEventRes res) {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) return;
        MFGT.INSTANCE.gotoUserInfoActivity(activity, videoUserId(res), "视频页");
    }

    protected void videoPageFollow(VideoPageEventRes res) {
        Activity activity = ZyBaseAgent.getActivity();
        List<Long> ids = new ArrayList<>();
        ids.add(videoUserId(res));
        // Follow takes a list of ids, here holding only the video-page user. No callbacks are
        // given, so the result is not reported back.
        RequestManager.follow(activity, new Follow(CacheData.INSTANCE.getMUserId(), ids), null, null);
    }

    protected void videoPageFollowCancel(VideoPageEventRes res) {
        Activity activity = ZyBaseAgent.getActivity();
        RequestManager.cancelFollow(activity, new CancelFollow(CacheData.INSTANCE.getMUserId(), videoUserId(res)), null, null);
    }
}
