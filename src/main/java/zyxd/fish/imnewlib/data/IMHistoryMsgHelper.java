/*
 * Loads a one-to-one chat's history from the IM SDK in pages of twenty, each request naming the
 * message to page back from. The field lastMessage is that cursor: each successful page stores its
 * last element there and the next older-page request passes it, so initHistoryMsg or recycle must
 * reset it before paging another peer. Each request's callback is held in a field until it
 * succeeds. Empty cloud replies are retried through the shared retryCount, and results reach the
 * caller through the IMHistoryMsgCallback or HistoryMsgCallback it passed.
 */
package zyxd.fish.imnewlib.data;

import android.text.TextUtils;

import com.callenia.baselibrary.callback.HistoryMsgCallback;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;
import zyxd.fish.imnewlib.callback.IMHistoryMsgCallback;
import zyxd.fish.imnewlib.chatpage.ChatPagePresenter;
import zyxd.fish.imnewlib.chatpage.IMNChatActivity;
import zyxd.fish.imnewlib.chatpage.parser.IMNChatMsgType;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.IMNMsgParser;

public class IMHistoryMsgHelper implements IMHistoryMsgManagerImpl {

    private static final String TAG = "IMChatPageMsgManager_";

    private boolean hasInit = false;
    /**
     * Paging cursor: the last message of the latest page, or null when no page has set it.
     */
    private V2TIMMessage lastMessage;
    private V2TIMValueCallback<List<V2TIMMessage>> initHistoryMsgCallback;
    private V2TIMValueCallback<List<V2TIMMessage>> moreHistoryMsgCallback;
    private V2TIMValueCallback<List<V2TIMMessage>> localHistoryMsgCallback;
    /**
     * Counts consecutive empty cloud replies across all retry paths. The check retryCount <= 3
     * allows four retries, so with five empty replies in a row the fifth is delivered and the
     * count returns to 0.
     */
    private int retryCount;
    /**
     * Messages gathered since the last reset, seeded by the first page; the dataList variant of
     * getMoreHistoryMsg returns the whole list and uses it to detect a repeated single message.
     */
    private List<V2TIMMessage> lastDataList = new ArrayList<>();

    /**
     * Clears the cursor, retry count, gathered messages and pending callback references.
     */
    public void recycle() {
        retryCount = 0;
        initHistoryMsgCallback = null;
        moreHistoryMsgCallback = null;
        localHistoryMsgCallback = null;
        lastDataList.clear();
        lastMessage = null;
    }

    /**
     * Requests the first page of cloud history for targetId; an empty targetId returns without a
     * request.
     */
    public void initHistoryMsg(String targetId, IMHistoryMsgCallback msgListCallback) {
        if (TextUtils.isEmpty(targetId)) return;
        // This reset also runs on each retry, so a retried first page starts from an empty list.
        lastMessage = null;
        hasInit = false;
        lastDataList.clear();
        initHistoryMsgCallback = null;
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        //拉取云端历史
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        option.setCount(20);
        option.setUserID(targetId);
        option.setLastMsg(null);
        // The callback must be stored in the field before the next line reads it; swapping the two
        // lines would pass the null set above.
        initHistoryMsgCallback(targetId, msgListCallback);
        V2TIMManager.getMessageManager().getHistoryMessageList(option, initHistoryMsgCallback);
    }

    /**
     * Same request as the targetId overload, for Constants.chatPageUserId; retries go through the
     * targetId overload with the id read at this call.
     */
    public void initHistoryMsg(IMHistoryMsgCallback msgListCallback) {
        if (TextUtils.isEmpty(Constants.chatPageUserId)) return;
        lastMessage = null;
        hasInit = false;
        lastDataList.clear();
        initHistoryMsgCallback = null;
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        //拉取云端历史
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        option.setCount(20);
        option.setUserID(Constants.chatPageUserId);
        option.setLastMsg(null);
        initHistoryMsgCallback(Constants.chatPageUserId, msgListCallback);
        V2TIMManager.getMessageManager().getHistoryMessageList(option, initHistoryMsgCallback);
    }

    /**
     * Builds the first-page callback and stores it without sending anything. On success the page's
     * last message becomes the cursor. An empty page repeats initHistoryMsg while retries remain;
     * otherwise the page, which may be null or empty, is added to lastDataList and passed on.
     */
    public void initHistoryMsgCallback(String targetId, IMHistoryMsgCallback msgListCallback) {
        initHistoryMsgCallback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                initHistoryMsgCallback = null;
                int imHistorySize = v2TIMMessages != null ? v2TIMMessages.size() : 0;
                if (imHistorySize > 0) {
                    lastMessage = v2TIMMessages.get(imHistorySize - 1);
                }
                if (imHistorySize == 0 && retryCount <= 3) {
                    retryCount++;
                    initHistoryMsg(targetId, msgListCallback);
                } else {
                    if (imHistorySize > 0) {
                        lastDataList.addAll(v2TIMMessages);
                    }
                    retryCount = 0;
                    if (msgListCallback != null) {
                        msgListCallback.onCallback(v2TIMMessages);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }

        };
    }

    /**
     * Reads one page from the local message store for Constants.chatPageUserId. The cursor is
     * reset first and then set from the result, an error reports null, and an empty result is
     * passed on without any retry.
     */
    public void getHistoryMsgLocal(HistoryMsgCallback callback) {
        lastMessage = null;
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        //拉取本地历史
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG);
        option.setCount(20);
        option.setUserID(Constants.chatPageUserId);
        option.setLastMsg(null);
        localHistoryMsgCallback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                localHistoryMsgCallback = null;
                if (v2TIMMessages != null && v2TIMMessages.size() > 0) {
                    lastMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                }
                if (callback != null) {
                    callback.onBack(v2TIMMessages);
                }
            }

            @Override
            public void onError(int code, String desc) {
                localHistoryMsgCallback = null;
                if (callback != null) {
                    callback.onBack(null);
                }
            }
        };
        V2TIMManager.getMessageManager().getHistoryMessageList(option, localHistoryMsgCallback);
    }


    /**
     * With no cursor yet, it falls back to getLastMessage(dataList); if that finds nothing, the
     * request goes out with a null cursor.
     */
    public void getMoreHistoryMsg(List<V2TIMMessage> dataList, String targetId, IMHistoryMsgCallback msgListCallback) {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        //一次拉取20条
        option.setCount(20);
        option.setUserID(targetId);
        if (lastMessage == null) {
            lastMessage = getLastMessage(dataList);
        }
        if (lastMessage != null) {
            IMNMsgParser.getContent(lastMessage);
        }
        option.setLastMsg(lastMessage);
        moreHistoryMsgCallback = null;
        moreHistoryMsgCallback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                moreHistoryMsgCallback = null;
                int imHistorySize = v2TIMMessages != null ? v2TIMMessages.size() : 0;
                if (imHistorySize > 0) {
                    lastMessage = v2TIMMessages.get(imHistorySize - 1);
                }
                // The cursor is unchanged on an empty page, so the retry asks for the same range
                // with the same arguments.
                if (imHistorySize == 0 && retryCount <= 3) {
                    retryCount++;
                    getMoreHistoryMsg(dataList, targetId, msgListCallback);
                    return;
                }
                retryCount = 0;
                // A one-message page whose id is already in lastDataList is reported as the end of
                // history, although the page is still appended below.
                if (imHistorySize == 1 && lastDataList.size() > 0) {
                    for (V2TIMMessage msg : v2TIMMessages) {
                        for (V2TIMMessage lastData : lastDataList) {
                            if (TextUtils.equals(lastData.getMsgID(), msg.getMsgID())) {
                                imHistorySize = 0;
                            }
                        }
                    }
                }
                if (v2TIMMessages != null && v2TIMMessages.size() > 0)
                    lastDataList.addAll(v2TIMMessages);
                // imHistorySize是当前分页查询的消息集合的size,为0说明没有更多消息了
                if (imHistorySize == 0) {
                    if (msgListCallback != null) {
                        msgListCallback.onCallback(null);
                    }
                } else {
                    // Callers receive everything gathered so far, not just this page: a 20-message
                    // first page plus one 20-message older page gives 40.
                    if (msgListCallback != null) {
                        msgListCallback.onCallback(lastDataList);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }

        };
        V2TIMManager.getMessageManager().getHistoryMessageList(option, moreHistoryMsgCallback);
    }

    /**
     * True when the current request's cursor was borrowed from the open chat page instead of
     * coming from an earlier page.
     */
    private boolean lastMessageIsNull = false;

    /**
     * Requests an older page for Constants.chatPageUserId and delivers it reversed. With no
     * cursor, it borrows presenter.getLastMessageInit() when the chat page is open and has a
     * presenter.
     */
    public void getMoreHistoryMsg(IMHistoryMsgCallback msgListCallback) {
        //保存消息参数
        final V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        //拉取云端历史
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        option.setCount(20);
        option.setUserID(Constants.chatPageUserId);
        if (lastMessage == null) {
            lastMessageIsNull = true;
            IMNChatActivity act = IMNAppUtil.getChatPage();
            if (!AppUtils.isPageFinish(act)) {
                ChatPagePresenter presenter = act.getPresenter();
                if (presenter != null) {
                    lastMessage = presenter.getLastMessageInit();
                }
            }

        } else {
            lastMessageIsNull = false;
        }
        option.setLastMsg(lastMessage);
        moreHistoryMsgCallback = null;
        moreHistoryMsgCallback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                moreHistoryMsgCallback=null;
                V2TIMManager.getMessageManager().getHistoryMessageList(option, null);
                if (lastMessage == null) {
                    lastMessageIsNull = true;
                }
                if (v2TIMMessages != null && v2TIMMessages.size() != 0) {
                    // 记录分页查询的最后一条消息
                    lastMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                    Collections.reverse(v2TIMMessages);//取到的消息集合是新的在前面，要先反转在显示
                } else {
                    // Once retries are spent, the null or empty list itself goes to the callback.
                    if (retryCount <= 3) {
                        retryCount++;
                        getMoreHistoryMsg(msgListCallback);
                        return;
                    }
                }
                retryCount = 0;
                if (msgListCallback != null) {
                    // After a borrowed cursor the first non-empty page only advances the cursor.
                    // The re-entry finds lastMessage set and clears lastMessageIsNull, so the
                    // caller receives the next older page instead.
                    if (lastMessageIsNull && v2TIMMessages != null && v2TIMMessages.size() > 0) {
                        getMoreHistoryMsg(msgListCallback);
                        return;
                    }
                    msgListCallback.onCallback(v2TIMMessages);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }

        };
        //开始拉取
        V2TIMManager.getMessageManager().getHistoryMessageList(option, moreHistoryMsgCallback);
    }

    @Override
    public V2TIMMessage getLastMessage(List<V2TIMMessage> dataList) {
        if (dataList.size() == 0) {
            return null;
        }
        List<V2TIMMessage> dataListCache = new ArrayList<>(dataList);
        for (int i = 0; i < dataListCache.size(); i++) {
            //对消息集合进行循环过滤，以防中间某条消息不在获取消息的范围内，过滤后就是最新的消息了
            try {
                V2TIMMessage message = dataListCache.get(i);
                String localCustoms = message.getLocalCustomData();
                if (TextUtils.isEmpty(localCustoms)) {
                    return message;
                }
                IMNMsgLocalBean bean = new Gson().fromJson(localCustoms, IMNMsgLocalBean.class);
                //找到普通消息
                if (IMNChatMsgType.COMMON_MSG_LIST.contains(bean.getMsgType())) {
                    return message;
                }
                bean.getMsgType();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void parseHistoryMsg(List<V2TIMMessage> messageList) {

    }
}
