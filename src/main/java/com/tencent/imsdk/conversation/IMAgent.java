/*
 * Static entry point that forwards read-marking to IMMessageUtil and pin or delete requests to
 * IMAgentManager. It also holds process-wide call and chat flags that any caller can read or
 * change.
 */
package com.tencent.imsdk.conversation;

import com.tencent.imsdk.message.IMMessageUtil;

import java.util.List;

public class IMAgent {



    public static void setRead(String id, int type) {
        IMMessageUtil.setRead(id);
    }

    public static void setAllRead() {
        IMMessageUtil.setAllRead();
    }


    /**
     * These static flags are plain unsynchronized fields that start as 0 or false.
     */
    public static int callingType = 0;
    public static boolean isChatIng;//是否正在聊天
    public static boolean isUpdateConversation = false;//在聊天界面刷新会话

    public static void recycle(){

    }




    public static void setPinned(IMConversation conversation) {
        IMAgentManager.setPinned(conversation);
    }
    public static boolean isCalling;
    public static void deleteConversation(IMConversation conversation) {
        IMAgentManager.deleteConversation(conversation);
    }

    public static void deleteConversation(List<IMConversation> conversations) {
        IMAgentManager.deleteConversation(conversations);
    }

}
