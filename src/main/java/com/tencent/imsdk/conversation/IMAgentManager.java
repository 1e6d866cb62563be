/*
 * Sends pin and delete requests for IMConversation wrappers to the Tencent IM conversation manager
 * and, on SDK success, announces the change on the default EventBus so lists can update. Single
 * operations post a ConversationOperation. Bulk deletion splits ids into batches of at most
 * deleteMaxCount, issues one SDK call per batch and posts an EventDeleteConversationList with that
 * batch's wrappers. Bulk failures are only logged with their code and description.
 */
package com.tencent.imsdk.conversation;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.event.ConversationOperation;
import zyxd.fish.live.event.EventDeleteConversationList;

public class IMAgentManager {
    /**
     * Batch size for bulk deletion; each deleteConversationList call receives at most this many
     * ids.
     */
    private static int deleteMaxCount = 100;

    public static void setPinned(IMConversation conversation) {
        if (conversation == null) {
            return;
        }
        // Toggles: the requested state is the opposite of what the wrapped SDK conversation
        // currently reports.
        boolean isPinned = !conversation.isPinned();
        V2TIMCallback callback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The pin event carries 0 and no conversation, while single deletion below posts 1
                // with the deleted wrapper.
                EventBus.getDefault().post(new ConversationOperation(0, null));

            }
            @Override
            public void onError(int code, String desc) {

            }
        };
        V2TIMManager.getConversationManager().pinConversation(conversation.getConversation().getConversationID(), isPinned, callback);
    }

    //删除会话
    public static void deleteConversation(IMConversation conversation) {
        if (conversation == null) {
            return;
        }
        // getConversation never returns null because it creates an empty V2TIMConversation, so the
        // id itself can still be null and is checked before calling the SDK.
        String conId = conversation.getConversation().getConversationID();
        if (conId == null) {
            return;
        }
        V2TIMCallback delete = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                List<V2TIMConversation> tempList = new ArrayList<>();
                tempList.add(conversation.getConversation());
                EventBus.getDefault().post(new ConversationOperation(1, conversation));

            }
            @Override
            public void onError(int code, String desc) {

            }
        };
        V2TIMManager.getConversationManager().deleteConversation(conId, delete);
    }

    /**
     * 批量删除
     * @param list
     */
    public static void deleteConversation(List<IMConversation> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // conIdCaCheList and conCacheList are parallel: batch i of ids and batch i of wrappers are
        // always added together, so the success callback can find its wrappers by index.
        List<List<String>> conIdCaCheList = new ArrayList<>();//删除的临时id集合（临时缓存）

        List<List<IMConversation>> conCacheList = new ArrayList<>();//删除的临时集合（临时缓存）
        List<String> conIdCacheList = new ArrayList<>();//删除的id集合（100条一条）
        List<IMConversation> conversationCacheList = new ArrayList<>();//用来更新本地列表数据（100条一条）
        for (int sum = 0; sum < list.size(); sum++) {
            IMConversation imC = list.get(sum);
            V2TIMConversation conversation = imC.getConversation();
            if (conversation != null) {
                String id = conversation.getConversationID();
                // Entries with no SDK conversation or an empty id are skipped and appear in no
                // batch or event.
                if (!TextUtils.isEmpty(id)) {
                    // A full batch is closed only when the next id arrives; for example, 250 ids
                    // give batches of 100, 100 and 50, and the last one is added after the loop.
                    if (conIdCacheList.size() == deleteMaxCount) {
                        conIdCaCheList.add(conIdCacheList);
                        conCacheList.add(conversationCacheList);
                        conIdCacheList = new ArrayList<>();
                        conversationCacheList = new ArrayList<>();
                    }
                    conIdCacheList.add(id);
                    conversationCacheList.add(imC);
                }
            }
        }
        //最后一批不超过100个
        if (conIdCacheList.size() <= deleteMaxCount) {
            if (conIdCacheList.size() > 0) {
                conIdCaCheList.add(conIdCacheList);
            }
        }
        if (conversationCacheList.size() <= deleteMaxCount) {
            if (conversationCacheList.size() > 0) {
                conCacheList.add(conversationCacheList);
            }
        }

        // Nothing to delete when every entry was skipped.
        if (conIdCaCheList.size() == 0) {
            return;
        }
        for (int perPageNum = 0; perPageNum < conIdCaCheList.size(); perPageNum++) {
            List<String> conIddList = conIdCaCheList.get(perPageNum);
            // Copied into an effectively final local so the anonymous callback sees this batch's
            // index.
            int index = perPageNum;
            V2TIMManager.getConversationManager().deleteConversationList(conIddList, true, new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {

                @Override
                public void onSuccess(List<V2TIMConversationOperationResult> v2TIMConversationResultList) {
                    //删除成功
                    if (index < conCacheList.size()) {
                        List<IMConversation> templist = conCacheList.get(index);
                        EventBus.getDefault().post(new EventDeleteConversationList(templist));
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    //删除失败
                    LogUtil.e("delete","当前删除会话失败：" + code + "_" + desc);
                }
            });
        }

    }
}
