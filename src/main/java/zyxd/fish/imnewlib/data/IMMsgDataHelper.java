/*
 * Keeps the message list for one open chat page in step with the IM SDK. History, either cached or
 * fetched, goes through parseInitData. That step sorts it, runs gift checks on fetched history,
 * and adds local placeholder messages: a profile card at the top, a half-screen marker and a
 * prompt to start talking at the end. New, updated, revoked and deleted messages then edit the
 * same CopyOnWriteArrayList in place, and most edits end in notifyDataChange, which hands the live
 * list to the result callback on the UI thread. A static, size-capped list of reply records is
 * shared by all instances and is applied to fetched history by message uuid. release writes the
 * chat user's info into a stored message before it clears the list, so it needs the list still
 * filled when called.
 */
package zyxd.fish.imnewlib.data;

import android.text.TextUtils;

import com.callenia.baselibrary.animation.gift.GiftAnimationQueue;
import com.callenia.baselibrary.animation.gift.GiftAnimationTask;
import com.callenia.baselibrary.animation.gift.GiftAnimationType;
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean;
import com.callenia.baselibrary.bean.GiftInfoBean;
import com.callenia.baselibrary.bean.GiftMsg;
import com.callenia.baselibrary.bean.IMCloudInfo;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.RedPkgTaskInfo;
import com.callenia.baselibrary.bean.chatReplyMsgData;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.HistoryMsgCallback;
import com.callenia.baselibrary.event.EventIncomeDiamondTask;
import com.callenia.baselibrary.manager.GiftAnimation;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ConstantsIM;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import zyxd.fish.imnewlib.bean.IMNCallModel;
import zyxd.fish.imnewlib.bean.IMNCardInfoBean;
import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;
import zyxd.fish.imnewlib.callback.IMHistoryResultCallback;
import zyxd.fish.imnewlib.callback.IMUserInfoCallback;
import zyxd.fish.imnewlib.chatpage.ChatPagePresenter;
import zyxd.fish.imnewlib.chatpage.IMNChatActivity;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgHelper;
import zyxd.fish.imnewlib.manager.RedPkgBoyHelper;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.IMNMsgParser;

public class IMMsgDataHelper implements IMMsgDataHelperImpl {

    /**
     * Upper bound for replyMsglist; addReplyMessages trims the oldest entries past it.
     */
    private static final int MAX_REPLY_MSG_CACHE_SIZE = 100;
    /**
     * Shared by every instance; the static helpers here lock on the list itself, and release
     * clears it under the same lock.
     */
    public static List<chatReplyMsgData> replyMsglist = new ArrayList<>();
    private final static String TAG = "IMMsgDataHelper";
    /**
     * Local-only messages that are never sent: emptySmallMsg is the prompt shown before the user
     * has spoken, cardInfoMsg the profile card at the top, halfScreenMsg the marker kept at the
     * end of long lists. Each one is recognized later by the mark or tag in its local custom data.
     */
    private V2TIMMessage emptySmallMsg, cardInfoMsg, halfScreenMsg;
    /**
     * One event object is reused for every diamond task post; only its data is replaced before
     * each post.
     */
    private EventIncomeDiamondTask diamondTaskEvent = new EventIncomeDiamondTask("");
    private impageinfo userBaseInfo;
    /**
     * isRemoveHalfScreen stays true once the half-screen marker is removed, so rebuilds do not add
     * it again; hasSendMsgSelf turns true the first time an own message is seen and is only reset
     * by release.
     */
    private boolean isRemoveHalfScreen, hasSendMsgSelf;
    private ChatPagePresenter chatPagePresenter;
    private IMUserInfoCallback initCallback;
    private IMHistoryResultCallback resultCallback;
    private HistoryMsgCallback msgCallbackCache;
    private IMNewMsgHelper newMsgHelper;
    private IMHistoryMsgHelper historyMsgHelper;
    /**
     * The live list handed to the UI callback; copy-on-write lets the UI iterate while other
     * threads add or replace messages.
     */
    private CopyOnWriteArrayList<V2TIMMessage> dataList = new CopyOnWriteArrayList<>();

    /**
     * Appends, then drops from the front so the newest 100 remain. For example, 95 cached plus 10
     * new gives 105, the excess is 5, and the first five entries are removed. Null or empty input
     * does nothing.
     */
    public static void addReplyMessages(List<chatReplyMsgData> messages) {
        if (messages == null || messages.isEmpty()) return;
        synchronized (replyMsglist) {
            replyMsglist.addAll(messages);
            int excess = replyMsglist.size() - MAX_REPLY_MSG_CACHE_SIZE;
            if (excess > 0) replyMsglist.subList(0, excess).clear();
        }
    }

    /**
     * Returns a copy so callers can loop outside the lock while other threads keep adding.
     */
    public static List<chatReplyMsgData> snapshotReplyMessages() {
        synchronized (replyMsglist) {
            return new ArrayList<>(replyMsglist);
        }
    }

    public static void removeReplyMessage(chatReplyMsgData message) {
        synchronized (replyMsglist) {
            replyMsglist.remove(message);
        }
    }

    /**
     * 用户基本信息
     */
    public void setUserBaseInfo(impageinfo userInfo) {
        // Only stores the reference; the card is not rebuilt until initCardInfoData runs again.
        this.userBaseInfo = userInfo;
    }

    @Override
    public void requestUserInfoRemote(IMUserInfoCallback callback) {

    }

    /**
     * Writes user info into the newest real message first, which needs dataList still filled. It
     * then clears the list, the shared reply cache, the placeholders, flags and callbacks,
     * detaches the receive listener, recycles the history helper and calls
     * GiftAnimation.onDestroy. Resetting isRemoveHalfScreen and hasSendMsgSelf lets a later chat
     * start from the empty state.
     */
    @Override
    public void release() {
        //把用户基本信息缓存到本地消息中
        cacheUserInfoToLocalMsg();
        dataList.clear();
        synchronized (replyMsglist) {
            replyMsglist.clear();
        }
        emptySmallMsg = null;
        cardInfoMsg = null;
        halfScreenMsg = null;
        userBaseInfo = null;
        isRemoveHalfScreen = false;
        hasSendMsgSelf = false;
        initCallback = null;
        resultCallback = null;
        msgCallbackCache = null;

        if (newMsgHelper != null) {
            newMsgHelper.removeReceiveListener();
            newMsgHelper = null;
        }

        if (historyMsgHelper != null) {
            historyMsgHelper.recycle();
            historyMsgHelper = null;
        }

        GiftAnimation.onDestroy();
    }

    @Override
    public boolean hasSendMsgSelf() {
        return hasSendMsgSelf;
    }

    @Override
    public impageinfo getChatUserInfo() {
        return userBaseInfo;
    }

    /**
     * Shows the locally cached history first; type 1 skips the gift check, so cached messages do
     * not start animations here. When logging is on, each message is passed through
     * IMNMsgParser.getContent and the result is dropped.
     */
    @Override
    public void requestMessageCache(ChatPagePresenter presenter, List<V2TIMMessage> msgList) {
        chatPagePresenter = presenter;
        if (ConfigValue.isOpenLog) {
            if (msgList != null && msgList.size() > 0) {
                for (V2TIMMessage msg : msgList) {
                    IMNMsgParser.getContent(msg);
                }
            }
        }
        parseInitData(msgList, 1);
    }

    /**
     * Stores the user info, then asks IMHistoryMsgHelper for remote history; the helper is created
     * once and reused by getMoreMessage. The receive listener is set up right after the request,
     * without waiting for its result.
     */
    @Override
    public void requestMessageRemote(impageinfo userInfo) {
        this.userBaseInfo = userInfo;
        if (historyMsgHelper == null) historyMsgHelper = new IMHistoryMsgHelper();
        historyMsgHelper.initHistoryMsg(msgList -> {
            //在IM消息列表回调之后，需要将缓存的提醒消息的关键字段更新到IM消息列表中
            List<chatReplyMsgData> replyMessages = snapshotReplyMessages();
            if (!replyMessages.isEmpty()) {
                // The patch is posted to the handler and parseInitData below does not wait for it;
                // changed cloud data goes back to the SDK through IMSendMsgHelper.modifyMsg.
                ZyBaseAgent.HANDLER.post(() -> {
                    for (chatReplyMsgData messageData : replyMessages) {
                        for (V2TIMMessage message : msgList) {
                            if (message.getCloudCustomData() != null) {
                                String customData = message.getCloudCustomData();
                                if (!TextUtils.isEmpty(customData)) {
                                    MsgCustomInfoBean infoBean = new Gson().fromJson(customData, MsgCustomInfoBean.class);
                                    // Matching compares getA() with the message uuid. A match
                                    // copies getB() through getH() into the default and expire
                                    // content, expire time, default and expire icons, jump type
                                    // and jump url, then rewrites the cloud custom data as JSON.
                                    // Every reply record is compared with every message, so n
                                    // records and m messages take up to n times m JSON parses.
                                    if (messageData.getA().equals(infoBean.getUuid())) {
                                        infoBean.setDefaultContent(messageData.getB());
                                        infoBean.setExpireContent(messageData.getC());
                                        infoBean.setExpireTime(messageData.getD());
                                        infoBean.setDefaultIcon(messageData.getE());
                                        infoBean.setExpireIcon(messageData.getF());
                                        infoBean.setJumpType(messageData.getG());
                                        infoBean.setJumpUrl(messageData.getH());
                                        message.setCloudCustomData(new Gson().toJson(infoBean));
                                        IMSendMsgHelper helper = new IMSendMsgHelper();
                                        helper.modifyMsg(message);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            parseInitData(msgList, 2);
        });

        initReceiveNewMsg();

    }

    @Override
    public void initReceiveNewMsg() {
        // Keeps a single listener per instance, registered for the Constants.chatPageUserId value
        // at the time of the first call.
        if (newMsgHelper != null) return;
        newMsgHelper = new IMNewMsgHelper();
        newMsgHelper.init(this, Constants.chatPageUserId);
    }

    /**
     * Type 1 is the local cache and type 2 is remote history; only remote history runs the gift
     * check. The list is rebuilt from scratch, so any placeholders already in it are dropped and
     * added again below.
     */
    private void parseInitData(List<V2TIMMessage> initMsgList, int type) {
        //type 1:代表本地消息列表  2:代表网络消息列表
        if (type == 2) checkGift(initMsgList);//检测礼物消息

        dataList.clear();
        //排序一下
        if (initMsgList != null && initMsgList.size() > 0) {
            sortMessageList(initMsgList);
            dataList.addAll(initMsgList);
        }

        //判断是否需要添加名片
        initCardInfoData();
        // The card is added only when fewer than 20 entries exist. For example, 15 messages give
        // 16 entries with the card first. With 20 or more, the card comes later from
        // getMoreMessage when a page returns empty.
        if (dataList.size() < 20) dataList.add(0, cardInfoMsg);

        // Checked after the card is added, so the count includes it: 10 messages plus the card
        // make 11, which passes the more-than-10 test and appends the half-screen marker at the
        // end.
        initHafScreenData();
        if (halfScreenMsg != null && !isRemoveHalfScreen) dataList.add(halfScreenMsg);

        // notifyDataChange may also append the empty-chat prompt after the marker check.
        notifyDataChange(false, 1);
    }

    /**
     * 礼物动画检测
     */
    private void checkGift(List<V2TIMMessage> msgList) {
        // Only messages from the other side are checked here; own messages are skipped by isSelf.
        if (msgList == null || msgList.size() == 0) return;
        for (V2TIMMessage message : msgList) {
            if (message != null && !message.isSelf()) checkGift(message);
        }
    }

    /**
     * 礼物动画检测
     */
    public void checkGift(V2TIMMessage message) {
        //来电或接听状态下不检测礼物
        if (CacheData.INSTANCE.getIscall() || CacheData.INSTANCE.getIsanswer()) return;

        //在拉取历史消息时触发的请求，对礼物动效进行检测
        if (message.getLocalCustomInt() != 0) return;
        // Reached only when not in a call or answering, and only for messages whose local custom
        // int is still 0. That int serves as a checked marker and is set to 1 below, so a given
        // message object is handled once. The content text picks one of two branches: a chatGift
        // with action 8, or a GIFT business message.
        String customContent = IMNMsgParser.customContent(message);
        //如果是礼物消息---点赞情况
        if (customContent.contains("action\":8,\"businessID\":\"chatGift")) {
            // 检测是否已经点击过了
            if (message.getLocalCustomInt() == 0) {
                // The message is marked checked before any parsing that can fail, so a bad payload
                // is not tried again on this object.
                message.setLocalCustomInt(1);
                // The click state lives in the cloud info: the sender's flag is read for own
                // messages and the receiver's for others. Any non-zero value means the gift was
                // already clicked, and the method stops.
                IMCloudInfo imCloudInfo = IMNMsgParser.getCloudInfo(message);
                int imCloudClickState = 0;// 0 代表未点击 1代表已经点击
                if (imCloudInfo != null) {
                    imCloudClickState = message.isSelf() ? imCloudInfo.getSenderClickState() : imCloudInfo.getReceiverClickState();
                }
                //如果已经触发过了，直接返回，不再弹窗了
                if (imCloudClickState != 0) return;
                //没有点击过需要把自身的点击状态赋值为点击，再放入内容中
                MsgCustomInfoBean customInfoBean = IMNMsgParser.getCustomInfo(message);
                // When no custom info or cloud info exists yet, fresh objects are made so the
                // click flag can still be written back through modifyCloudInfo2 before the
                // animation is queued.
                customInfoBean = customInfoBean != null ? customInfoBean : new MsgCustomInfoBean();
                IMCloudInfo cloudInfo = customInfoBean.getCloudInfo();
                cloudInfo = cloudInfo != null ? cloudInfo : new IMCloudInfo();
                if (message.isSelf()) {
                    cloudInfo.setSenderClickState(1);
                } else {
                    cloudInfo.setReceiverClickState(1);
                }
                customInfoBean.setCloudInfo(cloudInfo);
                IMNMsgParser.modifyCloudInfo2(message, customInfoBean);
                IMNCallModel callModel;
                try {
                    // The gift sits in the videoGift string of the custom content, and its data
                    // field is parsed into GiftMsg. Any parse failure stops without playing,
                    // though the click flag has already been written.
                    callModel = new Gson().fromJson(customContent, IMNCallModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (callModel == null) return;
                String videoGiftStr = callModel.videoGift;
                GiftMsg giftMsg;
                try {
                    JSONObject jsonObject = new JSONObject(videoGiftStr);
                    String dataJson = jsonObject.optString("data");
                    giftMsg = new Gson().fromJson(dataJson, GiftMsg.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (giftMsg == null) return;
                IMNChatActivity chatPage = IMNAppUtil.getChatPage();
                if (chatPage == null) return;
                // Type 2 plays an SVGA whose url is giftUrl plus giftId plus ".svga"; for example,
                // base "gifts/" and id 12 give "gifts/12.svga". It is skipped when the chat page
                // is finishing or no gift queue exists. Type 3 builds the ".mp4" url the same way
                // from GiftMsg, and other types queue nothing.
                if (giftMsg.getGiftType() == 2) {
                    if (AppUtils.isPageFinish(chatPage)) {
                        return;
                    }
                    // This branch reads videoGift again through AppUtils and takes the url and id
                    // from the resulting GiftInfoBean, not from giftMsg.
                    String videoGift = AppUtils.getJsonValue(customContent, "videoGift");
                    if (TextUtils.isEmpty(videoGift)) return;
                    GiftInfoBean giftInfoBean = AppUtils.parseGift(videoGift);
                    if (giftInfoBean == null) return;
                    String url = giftInfoBean.getGiftUrl() + giftInfoBean.getGiftId() + ".svga";
                    GiftAnimationQueue queue = IMNAppUtil.getGiftAnimationQueue();
                    if (queue != null) {
                        queue.enqueue(new GiftAnimationTask(url, GiftAnimationType.SVGA, String.valueOf(giftInfoBean.getGiftId()), 1, "IMNChatActivity", false, 5));
                    }
                } else if (giftMsg.getGiftType() == 3) {
                    String url = giftMsg.getGiftUrl() + giftMsg.getGiftId() + ".mp4";
                    GiftAnimationQueue queue = IMNAppUtil.getGiftAnimationQueue();
                    if (queue != null) {
                        queue.enqueue(new GiftAnimationTask(url, GiftAnimationType.MP4, String.valueOf(giftMsg.getGiftId()), 1, "IMNChatActivity", false, 4));
                    }
                }
            }
        } else if (customContent.contains("businessID\":\"GIFT")) {
            //如果是聊天中赠送礼物消息，无论是自己还是对方，都需要执行礼物动画
            if (message.getLocalCustomInt() == 0) {
                // Unlike the chatGift branch, no click state is kept here. The body of a
                // CommonNewCustomImMsgBean gives the GiftMsg, and its showUrl is queued as SVGA
                // for type 2 or MP4 for type 3. Parse errors are logged and nothing plays.
                message.setLocalCustomInt(1);

                try {
                    Gson gson = new Gson();
                    CommonNewCustomImMsgBean<GiftMsg> commonNewCustomImMsgBean = gson.fromJson(customContent, new TypeToken<CommonNewCustomImMsgBean<GiftMsg>>() {
                    }.getType());
                    GiftMsg giftMsg = commonNewCustomImMsgBean.getBody();
                    if (giftMsg != null && (giftMsg.getGiftType() == 2 || giftMsg.getGiftType() == 3)) {
                        GiftAnimationType giftAnimationType = GiftAnimationType.SVGA;
                        if (giftMsg.getGiftType() == 3) {
                            giftAnimationType = GiftAnimationType.MP4;
                        }
                        GiftAnimationQueue giftAnimationQueue = IMNAppUtil.getGiftAnimationQueue();
                        if (giftAnimationQueue != null) {
                            // 入队
                            giftAnimationQueue.enqueue(new GiftAnimationTask(giftMsg.getShowUrl(), giftAnimationType, String.valueOf(giftMsg.getGiftId()), 1, "IMNChatActivity", false, 1));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Answers from memory without any request: the held info, or null when none is held.
     */
    @Override
    public void requestUserInfoCache(IMUserInfoCallback callback) {
        if (userBaseInfo != null && callback != null) {
            callback.onCallback(userBaseInfo);
        } else {
            if (callback != null) callback.onCallback(null);
        }
    }

    /**
     * Loads the next older page and puts it before what is shown. An empty or null page is taken
     * as the start of history, so the profile card goes to index 0 unless the first entry's local
     * data already carries cardInfoMsgTag. Both cases refresh with refreshAll true. Does nothing
     * until requestMessageRemote has created the history helper.
     */
    @Override
    public void getMoreMessage() {
        if (historyMsgHelper == null) return;
        historyMsgHelper.getMoreHistoryMsg(msgList -> {
            if (msgList != null && msgList.size() > 0) {
                dataList.addAll(0, msgList);
                // As with the first load, the list overload skips own messages in the page.
                checkGift(msgList);//检测礼物消息
            }
            if (msgList == null || msgList.size() == 0) {
                initCardInfoData();
                if (dataList != null && dataList.size() > 0) {
                    String localCustomData = dataList.get(0).getLocalCustomData();
                    if (TextUtils.isEmpty(localCustomData) || !localCustomData.contains("cardInfoMsgTag")) {
                        dataList.add(0, cardInfoMsg);
                    }
                }
            }
            notifyDataChange(true, 2);
        });
    }

    /**
     * Rebuilds the card on every call so it reflects the current userBaseInfo. With no info, the
     * card holds only the name and icon from Constants; otherwise it carries the profile fields.
     * Both forms set msgType 11 and the cardInfoMsgTag mark that other methods search for.
     */
    @Override
    public void initCardInfoData() {
        impageinfo info = userBaseInfo;
        if (info == null) {
            cardInfoMsg = new V2TIMMessage();
            IMNCardInfoBean bean = new IMNCardInfoBean();
            bean.setMsgType(11);
            bean.setName(Constants.chatPageUserName);
            bean.setIconPath(Constants.chatPageUserIcon);
            bean.setTag("cardInfoMsgTag");
            IMNMsgLocalBean imnMsgLocalBean = new IMNMsgLocalBean();
            imnMsgLocalBean.setCardInfo(bean);
            imnMsgLocalBean.setMark("cardInfoMsgTag");
            imnMsgLocalBean.setMsgType(11);
            String localData = new Gson().toJson(imnMsgLocalBean);
            cardInfoMsg.setLocalCustomData(localData);
            return;
        }
        cardInfoMsg = new V2TIMMessage();
        IMNCardInfoBean cardInfo = new IMNCardInfoBean();
        cardInfo.setIconPath(info.getAvatar());
        cardInfo.setAge(info.getAge());
        cardInfo.setName(info.getTName());
        cardInfo.setGender(info.getSex());
        cardInfo.setOutstanding(info.isSuperUser());
        cardInfo.setCity(info.getCity());
        // Hometown is filled from getProvince, just as Outstanding comes from isSuperUser above.
        cardInfo.setHometown(info.getProvince());
        cardInfo.setProfession(info.getJob());
        cardInfo.setCharacter(info.getCharacter());//性格标签
        cardInfo.setMsgType(11);
        cardInfo.setSign(info.getSignature());
        cardInfo.setTag("cardInfoMsgTag");
        cardInfo.setShowAddress(info.getShowAddress());

        try {
            IMNMsgLocalBean msgLocalBean = new IMNMsgLocalBean();
            msgLocalBean.setMark("cardInfoMsgTag");
            msgLocalBean.setMsgType(11);
            msgLocalBean.setCardInfo(cardInfo);
            String localData = new Gson().toJson(msgLocalBean);
            cardInfoMsg.setLocalCustomData(localData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing once the user has removed the marker, or while the list has 10 entries or
     * fewer. Otherwise a fresh marker with msgType 50 and mark initHafScreenData replaces any
     * earlier one; callers add it to the list themselves.
     */
    @Override
    public void initHafScreenData() {
        if (isRemoveHalfScreen) return;

        if (dataList.size() <= 10) return;

        halfScreenMsg = new V2TIMMessage();
        IMNMsgLocalBean msgLocalBean = new IMNMsgLocalBean();
        msgLocalBean.setMsgType(50);
        msgLocalBean.setMark("initHafScreenData");
        try {
            String localData = new Gson().toJson(msgLocalBean);
            halfScreenMsg.setLocalCustomData(localData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Built once and reused; msgType 54 and mark initEmptySmallData let cacheUserInfoToLocalMsg
     * skip it.
     */
    public void initEmptySmallData() {
        if (emptySmallMsg != null) return;

        emptySmallMsg = new V2TIMMessage();
        IMNMsgLocalBean msgLocalBean = new IMNMsgLocalBean();
        msgLocalBean.setMsgType(54);
        msgLocalBean.setMark("initEmptySmallData");
        try {
            String localData = new Gson().toJson(msgLocalBean);
            emptySmallMsg.setLocalCustomData(localData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while a half-screen marker object is held.
     */
    public boolean showHalfMsg() {
        return halfScreenMsg != null;
    }

    /**
     * Sets isRemoveHalfScreen before dropping the marker, so later rebuilds in parseInitData and
     * initHafScreenData leave it out. The screen is refreshed only when the list is non-empty.
     */
    @Override
    public void removeHalfScreenMsg() {
        if (halfScreenMsg != null) {
            isRemoveHalfScreen = true;
            if (dataList != null && dataList.size() > 0) {
                dataList.remove(halfScreenMsg);
                notifyDataChange(false, 3);
            }
            halfScreenMsg = null;
        }
    }

    /**
     * Removes the prompt without notifying; callers that need the screen updated refresh
     * afterward, as receiveNewMsg does.
     */
    @Override
    public void removeEmptySmallMsg() {
        if (emptySmallMsg != null) {
            if (dataList != null && dataList.size() > 0) dataList.remove(emptySmallMsg);
            emptySmallMsg = null;
        }
    }

    /**
     * Local removal only, so the message stays in the SDK store. A null message or empty list
     * returns early; a message not in the list is ignored but still triggers a refresh.
     */
    @Override
    public void removeMessageLocal(V2TIMMessage removeMsg) {
        if (removeMsg == null) return;
        if (dataList == null) return;
        if (dataList.size() == 0) return;
        try {
            dataList.remove(removeMsg);
            notifyDataChange(false, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes through the SDK first and drops the message from dataList only on success; on error
     * the list is left unchanged.
     */
    @Override
    public void removeMessageRemote(V2TIMMessage removeMsg) {
        if (removeMsg == null) return;
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(removeMsg), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                removeMessageLocal(removeMsg);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * The first own message seen here hides the quick-reply guide with code 3. A message without
     * an ID is matched only when its local custom int is 3, and then by object identity; other
     * ID-less messages are ignored. With an ID, the first entry with the same ID is replaced by
     * the new object at the same index. The loop reads a snapshot and writes to dataList by index.
     */
    @Override
    public void updateMessage(V2TIMMessage updateMsg, int type) {

        if (updateMsg == null) return;
        if (dataList == null) return;
        if (dataList.size() == 0) return;
        if (!hasSendMsgSelf && updateMsg.isSelf()) {
            hasSendMsgSelf = true;
            if (chatPagePresenter != null)
                chatPagePresenter.hideQuickHelleGirl(3);//关闭引导
        }
        String msgID = updateMsg.getMsgID();
        if (TextUtils.isEmpty(msgID)) {
            if (updateMsg.getLocalCustomInt() == 3) {//说明是同步IM获取到的ID,匹配内存对象更新
                try {
                    CopyOnWriteArrayList<V2TIMMessage> copyList = new CopyOnWriteArrayList<>(dataList);
                    for (int i = 0; i < copyList.size(); i++) {
                        V2TIMMessage message = copyList.get(i);
                        if (message == null) continue;
                        if (message == updateMsg) {
                            dataList.set(i, updateMsg);
                            break;
                        }
                    }
                    notifyDataChange(false, 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        try {
            //msgId一般来说都会存在
            CopyOnWriteArrayList<V2TIMMessage> copyList = new CopyOnWriteArrayList<>(dataList);
            for (int i = 0; i < copyList.size(); i++) {
                V2TIMMessage message = copyList.get(i);
                if (message == null) continue;
                if (TextUtils.equals(message.getMsgID(), msgID)) {
                    dataList.set(i, updateMsg);
                    break;
                }
            }
            notifyDataChange(false, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same ID-based replacement as the two-argument form, but with no identity case and no notify,
     * so the caller must refresh the screen.
     */
    public void updateMessage(V2TIMMessage updateMsg) {
        if (updateMsg == null) return;
        if (dataList == null) return;
        if (dataList.size() == 0) return;

        if (!hasSendMsgSelf && updateMsg.isSelf()) {
            hasSendMsgSelf = true;
            if (chatPagePresenter != null)
                chatPagePresenter.hideQuickHelleGirl(4);//关闭引导
        }

        String msgID = updateMsg.getMsgID();
        if (TextUtils.isEmpty(msgID)) return;

        try {
            //msgId一般来说都会存在
            CopyOnWriteArrayList<V2TIMMessage> copyList = new CopyOnWriteArrayList<>(dataList);
            for (int i = 0; i < copyList.size(); i++) {
                V2TIMMessage message = copyList.get(i);
                if (message == null) continue;
                if (TextUtils.equals(message.getMsgID(), msgID)) {
                    dataList.set(i, updateMsg);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the message to the presenter's RedPkgBoyHelper only when the chat user's getP2() is
     * true, a presenter is attached, and its RedPkgTaskInfo is absent or getL_Finish() is false.
     */
    public void receiveRedPkgTask(V2TIMMessage message) {
        if (message == null) return;
        // 聊天页的红包任务开启且任务未完成时，才去处理红包任务
        impageinfo info = userBaseInfo;
        if (info != null) {
            if (info.getP2()) {
                if (chatPagePresenter != null) {
                    RedPkgBoyHelper helper = chatPagePresenter.getRedPkgHelper();
                    RedPkgTaskInfo info1 = chatPagePresenter.getRedPkgInfo();
                    boolean finishTask = info1 != null && info1.getL_Finish();
                    if (!finishTask) helper.receiver(chatPagePresenter, message);
                }
            }
        }
    }

    @Override
    public void receiveNewMsg(V2TIMMessage newMsg, boolean isMergeChatMsg) {
        if (newMsg == null) return;
        String content = IMNMsgParser.getContent(newMsg);
        //如果对方或我们任何一方挂断了电话，更新聊天页信息
        if (!TextUtils.isEmpty(content) && content.contains("{\\\"cmd\\\":\\\"hangup\\\"")) {
            AppUtils.updateChatPageInfo(5);
        }
        //自己发送了消息，则关闭快捷对话引导
        if (newMsg.isSelf()) {
            if (chatPagePresenter != null) chatPagePresenter.hideQuickHelleGirl(5);
        }
        // Stores the first new message on the presenter only while none is stored.
        if (chatPagePresenter != null && chatPagePresenter.getLastMessageInit() == null) {
            chatPagePresenter.setLastMessageInit(newMsg);
        }

        // The first own message ends the empty state: the prompt is removed and the guide hidden,
        // and hasSendMsgSelf keeps addEmptySmallMsg from adding the prompt again.
        if (!hasSendMsgSelf && newMsg.isSelf()) {
            hasSendMsgSelf = true;
            if (emptySmallMsg != null) removeEmptySmallMsg();
            if (chatPagePresenter != null) chatPagePresenter.hideQuickHelleGirl(6);//关闭引导
        }
        // The half-screen marker is kept as the last entry, so the new message goes just before
        // it. For example, with 12 entries the message lands at index 11 and the marker moves to
        // 12. With an empty list and a marker held, the message is not added.
        if (halfScreenMsg != null) {
            if (dataList.size() > 0) {
                dataList.add(dataList.size() - 1, newMsg);
            }
        } else {
            dataList.add(newMsg);
        }
        //把关系值主动写在用户基本信息里
        String customData = newMsg.getCloudCustomData();
        // Relation fields from the cloud data are written into userBaseInfo. Intimacy replaces the
        // score only when positive, so a 0 does not reset it; the relation UI flag, description
        // and progress are copied as they are.
        if (!TextUtils.isEmpty(customData)) {
            try {
                MsgCustomInfoBean customInfoBean = new Gson().fromJson(customData, MsgCustomInfoBean.class);
                if (userBaseInfo != null) {
                    if (customInfoBean.getIntimacy() > 0) {
                        userBaseInfo.setScore(customInfoBean.getIntimacy());
                    }
                    userBaseInfo.setShowRelationUI(customInfoBean.isShowRelationUI());
                    userBaseInfo.setRelationDesc(customInfoBean.getRelationDesc());
                    userBaseInfo.setRelationProgress(customInfoBean.getRelationProgress());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        notifyDataChange(false, 6);

        //开启了钻石任务时发送钻石任务事件
        impageinfo info = IMNAppUtil.getUserInfo();
        if (info != null) {
            if (info.getR4()) {
                diamondTaskEvent.setData(content);
                EventBus.getDefault().post(diamondTaskEvent);
            }
        }
    }

    /**
     * Marks the matching message as revoked by replacing its whole local custom data with a bean
     * of msgType 12, so earlier local data on it is lost. The screen is refreshed even when no ID
     * matched.
     */
    @Override
    public void receiveRevokeMsg(String messageID) {
        try {
            //msgId一般来说都会存在
            CopyOnWriteArrayList<V2TIMMessage> copyList = new CopyOnWriteArrayList<>(dataList);
            for (int i = 0; i < copyList.size(); i++) {
                V2TIMMessage message = copyList.get(i);
                if (message == null) continue;
                if (TextUtils.equals(message.getMsgID(), messageID)) {
                    IMNMsgLocalBean bean = new IMNMsgLocalBean();
                    bean.setMsgType(12);
                    String json = new Gson().toJson(bean);
                    message.setLocalCustomData(json);
                    dataList.set(i, message);
                    break;
                }
            }
            notifyDataChange(false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the empty-chat prompt only while the user has sent nothing, no half-screen marker is
     * held, and the chat user has at least one quick reply text. Removing and then adding keeps a
     * single copy and moves it to the end on each call.
     */
    @Override
    public void addEmptySmallMsg() {

        //如果用户自己没有发过消息，需要添加自带的鼓励说话的打招呼样式
        if (hasSendMsgSelf || halfScreenMsg != null) return;
        impageinfo info = userBaseInfo;
        if (info == null) return;
        List<String> textList = info.getQuickReplyTextList();
        if (textList == null || textList.size() <= 0) return;
        initEmptySmallData();
        dataList.remove(emptySmallMsg);
        dataList.add(emptySmallMsg);
    }

    public void setInitCallback(IMUserInfoCallback callback) {
        initCallback = callback;
    }

    /**
     * This is the callback notifyDataChange delivers the list to.
     */
    public void setResultCallback(IMHistoryResultCallback callback) {
        resultCallback = callback;
    }

    /**
     * Runs addEmptySmallMsg first, so every refresh re-checks the prompt and keeps it last. The
     * callback receives the live list, not a copy. Off the UI thread the call is posted to
     * ZyBaseAgent.HANDLER, and the callback field is read again when the post runs, so one cleared
     * by release in between is skipped.
     */
    public void notifyDataChange(boolean refreshAll, int type) {
        addEmptySmallMsg();
        if (AppUtils.isUiThread()) {
            if (resultCallback != null) resultCallback.onCallback(dataList, refreshAll);
        } else {
            ZyBaseAgent.HANDLER.post(() -> {
                if (resultCallback != null) resultCallback.onCallback(dataList, refreshAll);
            });
        }
    }

    /**
     * Sorts the caller's list in place by time, oldest first. A 10-digit timestamp is scaled by
     * 1000, so 1234567890 becomes 1234567890000. A positive timestamp in the message's local bean
     * overrides the SDK value. Collections.sort is stable, so equal times keep their input order.
     * The comparator also sets hasSendMsgSelf and hides the guide with code 7 once it meets an own
     * message.
     */
    private void sortMessageList(List<V2TIMMessage> initMsgList) {
        try {
            Collections.sort(initMsgList, (o1, o2) -> {
                long ot1 = o1.getTimestamp();
                long ot2 = o2.getTimestamp();
                //此处进行时间排序
                if (!hasSendMsgSelf) {
                    if (o1.isSelf() || o2.isSelf()) {
                        hasSendMsgSelf = true;
                        if (chatPagePresenter != null)
                            chatPagePresenter.hideQuickHelleGirl(7);//关闭引导
                    }
                }
                ot1 = String.valueOf(ot1).length() == 10 ? ot1 * 1000 : ot1;
                ot2 = String.valueOf(ot2).length() == 10 ? ot2 * 1000 : ot2;
                IMNMsgLocalBean localBean1 = IMNMsgParser.getMsgLocalBean(o1);
                if (localBean1 != null && localBean1.getTimeStamp() > 0) {
                    ot1 = localBean1.getTimeStamp();
                }
                IMNMsgLocalBean localBean2 = IMNMsgParser.getMsgLocalBean(o2);
                if (localBean2 != null && localBean2.getTimeStamp() > 0) {
                    ot2 = localBean2.getTimeStamp();
                }
                if (ot1 != ot2) return Long.compare(ot1, ot2);
                return 0;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks from the newest entry backward to find where to store userBaseInfo. It skips the card,
     * half-screen and prompt placeholders, beans of msgType 50, and local data that lacks the text
     * IMNMsgLocalBean. A message with empty local data is taken as it is. The chosen message gets
     * the bean with the user info set, serialized into its local custom data, and the search stops
     * there.
     */
    @Override
    public void cacheUserInfoToLocalMsg() {
        if (dataList.size() <= 0) return;
        CopyOnWriteArrayList<V2TIMMessage> copyDataList = new CopyOnWriteArrayList<>(dataList);
        //从最后一条消息开始查找
        Collections.reverse(copyDataList);

        IMNMsgLocalBean bean = null;
        for (V2TIMMessage message : copyDataList) {
            String localCustomData = message.getLocalCustomData();
            if (!TextUtils.isEmpty(localCustomData)) {
                if (localCustomData.contains("IMNMsgLocalBean")) {
                    if (localCustomData.contains("cardInfoMsgTag") || localCustomData.contains("initHafScreenData") || localCustomData.contains("initEmptySmallData")) {
                        continue;
                    } else {
                        try {
                            bean = new Gson().fromJson(localCustomData, IMNMsgLocalBean.class);
                            if (bean.getMsgType() == 50) {
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    continue;
                }
            }
            // Used when no bean has been parsed yet.
            if (bean == null) bean = new IMNMsgLocalBean();
            bean.setUserInfo(userBaseInfo);
            String imMsgLocalBeanStr = new Gson().toJson(bean);
            message.setLocalCustomData(imMsgLocalBeanStr);
            break;

        }
    }

    /**
     * Returns the live list; changes made through it do not call notifyDataChange.
     */
    public CopyOnWriteArrayList<V2TIMMessage> getDataList() {
        return dataList;
    }

    /**
     * Sets the chat user's score to the given intimacy, then updates the chat page info with code
     * 8 even when no user info is held.
     */
    public void updateGiftIntimacy(long intimacy) {
        impageinfo info = getChatUserInfo();
        if (info != null) {
            info.setScore(intimacy);
        }
        AppUtils.updateChatPageInfo(8);
    }

    /**
     * 删除聊天内推荐卡片
     */
    public void removeChatSuggestionCard() {
        // Does nothing while ConstantsIM.hasIcebreakerMsg is false.
        if (!ConstantsIM.hasIcebreakerMsg) return;//不存在 聊天内推荐卡片
        if (dataList == null) return;
        if (dataList.size() == 0) return;

        try {
            V2TIMMessage suggestionCardMsg = null;
            // The card is found by decoding each custom element's bytes with the platform default
            // charset and looking for type AI_CHAT_ASSISTANT; only the first match is taken.
            for (V2TIMMessage message : dataList) {
                if (message == null) continue;
                if (message.getCustomElem() == null) continue;
                if (message.getCustomElem().getData() == null) continue;
                try {
                    String content = new String(message.getCustomElem().getData());
                    if (content.contains("\"type\":\"AI_CHAT_ASSISTANT\"")) {
                        suggestionCardMsg = message;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Local removal and refresh happen at once. On success the remote delete later calls
            // removeMessageLocal, which finds nothing to remove but refreshes again. The flag is
            // cleared so later calls return early.
            if (suggestionCardMsg != null) {
                dataList.remove(suggestionCardMsg);
                removeMessageRemote(suggestionCardMsg);
                notifyDataChange(false, 4);
                ConstantsIM.hasIcebreakerMsg = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
