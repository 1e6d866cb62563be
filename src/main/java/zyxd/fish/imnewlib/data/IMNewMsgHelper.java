/*
 * Routes chat-page messaging callbacks (new messages, revocations, read receipts and edits),
 * filtering by sender and content before handing them to an IMMsgDataHelper or posting them on the
 * EventBus. onRecvNewMessage is a chain of early returns: sender check, task and typing custom
 * data, then a substring filter, and only after those come the red-packet countdown and the data
 * helper. init drops the previous listener and helper reference before storing a soft reference to
 * the new helper. The callbacks act on the helper passed to each call, not on the stored
 * reference.
 */
package zyxd.fish.imnewlib.data;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.LiveRoomMsg;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.c2cmsgData2;
import com.callenia.baselibrary.event.IMessageEvent;
import com.callenia.baselibrary.event.RedpackretEve;
import com.callenia.baselibrary.event.TaskC2CEve;
import com.callenia.baselibrary.eventbus.EventReceiveMsgEvent;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.LogUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.lang.ref.SoftReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.imnewlib.callback.IMNReceiverMsgResult;
import zyxd.fish.imnewlib.init.IMNInitSdk;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.IMNMsgParser;

public class IMNewMsgHelper {

    private static final String TAG = "IMNewMsgHelper_";
    private IMNReceiverMsgResult receiverMsgListener;
    /**
     * Soft reference, so the helper can be reclaimed under memory pressure; clearDataHelper clears
     * it and sets it to null.
     */
    private SoftReference<IMMsgDataHelper> dataHelperRef;


    private EventReceiveMsgEvent receiveMsgEvent;
    /**
     * onRecvNewMessage drops a message when its parsed content contains any of these substrings.
     */
    private final String[] filterMsgList = new String[]{"gbsxt", "dksxt", "gameGifType", "InsufficientBalance", "answerHeart"};

    /**
     * Repeat calls do nothing once the reference is null.
     */
    private void clearDataHelper() {
        if (dataHelperRef != null) {
            dataHelperRef.clear();
            dataHelperRef = null;
        }
    }

    /**
     * 收到新消息
     *
     * @param message      消息
     * @param targetUserId 当前聊天对象（也是通过 userId 进行匹配的）
     * @param msgDataHelper msgDataHelper
     */
    public void onRecvNewMessage(V2TIMMessage message, String targetUserId, IMMsgDataHelper msgDataHelper) {
        // Continues only when the sender is the chat partner or the current user; TextUtils.equals
        // treats two nulls as equal, so a null targetUserId matches a message whose user ID is
        // null.
        if (!TextUtils.equals(targetUserId, message.getUserID())
                && !TextUtils.equals(message.getUserID(), AppUtils.getUserIdStr())) {
            return;
        }

        // 当前页面直接将消息设置为已读
        IMNAppUtil.setMessageAsRead(message);

        if (message.getCustomElem() != null && message.getCustomElem().getData() != null) {
            // Converts the raw bytes with the platform default charset.
            String data = new String(message.getCustomElem().getData());

            if (data.contains("TASK_C2C")) {
                LiveRoomMsg liveRoomMsg = new Gson().fromJson(data, LiveRoomMsg.class);
                // The generic body is written back to JSON and parsed as c2cmsgData2 to get a
                // typed object. The event is posted only for the open chat page's male ID, and the
                // message never reaches the data helper in either case.
                c2cmsgData2 body = new Gson().fromJson(new Gson().toJson(liveRoomMsg.getBody()), c2cmsgData2.class);
                if (Constants.chatPageUserId.equals(body.getMaleId())) {
                    EventBus.getDefault().post(new TaskC2CEve(body));
                }
                return;
            }

            // Typing indicators stop here and never reach the data helper.
            if (data.contains("user_typing_status")) { // 正在输入状态
                return;
            }
        }

        String content = IMNMsgParser.getContent(message);

        if (!TextUtils.isEmpty(content)) {
            // Null or empty content skips the filter; content "x answerHeart x" returns on the
            // fifth word.
            for (String filterWord : filterMsgList) {
                if (content.contains(filterWord)) {
                    return;
                }
            }
        }

        //拿到目前界面上的ID ,消息如果不是当前id 直接 不管
        if ((message.getCloudCustomData() != null)) {
            //消息的发送方ID如果与当前界面ID相同，修改红包倒计时时间
            if (message.getUserID().equals(Constants.chatPageUserId)) {
                // The countdown event is posted only when the value is positive: 30 posts
                // RedpackretEve(30), 0 posts nothing.
                String cloudCustomData = message.getCloudCustomData();
                MsgCustomInfoBean info = new Gson().fromJson(cloudCustomData, MsgCustomInfoBean.class);
                if (info != null) {
                    if (info.getReceiverRedPacketCountdown() > 0) {
                        EventBus.getDefault().post(new RedpackretEve(info.getReceiverRedPacketCountdown()));
                    }
                }
            }
        }


        if (msgDataHelper != null) {
            int type = message.getElemType();
            boolean isSelf = message.isSelf();
            if (type == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && isSelf) {
            }
            // The order matters: the message is added first, then red-packet tasks are checked,
            // then gifts.
            msgDataHelper.receiveNewMsg(message, false);

            msgDataHelper.receiveRedPkgTask(message);

            //礼物
            if (content.contains("chatGift") || content.contains("videoGift") || content.contains("GIFT")) {
                AppUtils.updateChatPageInfo(6);
                msgDataHelper.checkGift(message);
            } else if (content.contains("chatguard")) {
                if (content.contains("\"action\":22") || content.contains("\"action\":23")) {
                    AppUtils.updateChatPageInfo(7);
                }
            }

        }
    }

    /**
     * 消息被撤销
     *
     * @param msgKey
     * @param msgDataHelper
     */
    public void onRecvMessageRevoked(String msgKey, IMMsgDataHelper msgDataHelper) {
        LogUtil.logLogic(TAG, "撤回消息：" + msgKey);

        if (msgDataHelper != null) {
            msgDataHelper.receiveRevokeMsg(msgKey);
        }
    }

    /**
     * c2c会话消息已读
     *
     * @param receiptList
     */
    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList, IMMsgDataHelper msgDataHelper) {
        // Only the last index acts, so a non-empty list triggers one notifyDataChange(false, 1)
        // and an empty list triggers none.
        for (int i = 0; i < receiptList.size(); i++) {
            if (i == receiptList.size() - 1) {
                if (msgDataHelper != null) {
                    msgDataHelper.notifyDataChange(false, 1);
                }
            }
        }
    }

    public void onRecvMessageModified(V2TIMMessage message) {
        String content = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Only edited messages whose content holds one of these three markers are reposted as an
        // IMessageEvent.
        if (content.contains("ChatDiceQ") || content.contains("HotHeartQ") || content.contains("SUMMON_ONLINE")) {
            try {
                IMessageEvent event = new IMessageEvent();
                event.setMessage(message);
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 移除旧的消息接收器并保存新的数据助手
     */
    public void init(IMMsgDataHelper msgDataHelper, String targetUserId) {
        // Removing first means the old listener is detached before the new helper reference is
        // stored.
        removeReceiveListener();

        clearDataHelper();
        dataHelperRef = new SoftReference<>(msgDataHelper);
    }

    /**
     * 移除消息接收器
     */
    public void removeReceiveListener() {
        try {
            // The steps run in order; an exception at any one is printed and the remaining steps
            // are skipped.
            IMNInitSdk.getReceiveNewMsgHelper().removeAdvancedMsgListener(receiverMsgListener);

            clearDataHelper();

            receiverMsgListener = null;

            IMNInitSdk.releaseReceiverListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
