/*
 * Abstract base for conversation-list tasks in which every method is an empty default: methods
 * returning lists or a conversation give null, the boolean checks give false, getUserId gives an
 * empty string, and the void methods do nothing. Any real behaviour therefore comes from a
 * subclass that overrides them.
 */
package com.tencent.imsdk.conversation;

import java.util.List;

abstract class NewConversationTaskImpl {

    /**
     * Callers of this default must cope with a null list rather than an empty one.
     */
    protected List<Conversation> executeTaskByType(ConversationTask task) {
        return null;
    }

    protected List<IMConversation> sortConversation(ConversationTask conversationTask) {
        return null;

    }


    protected boolean isFinishTask(List<ConversationTask> tasks, int position) {
        return false;
    }

    protected void refreshConversationUi(int type) {
    }


    protected void updateChatTabUnreadCount(long unReadCount) {
    }

    protected void showPushInApp(List<Conversation> conversations) {

    }


    protected void initHeadConversation() {
    }

    public void preload(int size) {
    }

    public IMConversation getConversation(String id) {
        return null;
    }

    public boolean isEmptyConversation(IMConversation conversation) {
        return false;
    }

    protected boolean filter(Conversation conversation) {
        return false;
    }

    public void remove(List<Conversation> conversations, int removeType) {
    }

    public void update(List<Conversation> conversations, int refreshType) {

    }

    public void add(List<Conversation> conversations, int pushType) {

    }

    public void allRead(List<Conversation> conversations, int pushType) {

    }


    public boolean isSelf(Conversation conversation) {
        return false;
    }


    public void addHeadConversation(ConversationHeadType conversationHeadType) {
    }


    /**
     * Both getUserId overloads return an empty string, not null, when they are not overridden.
     */
    public String getUserId(IMConversation conversation) {
        return "";
    }

    public String getUserId(Conversation conversation) {
        return "";
    }


    public boolean isEmptyConversation(Conversation conversation) {
        return false;
    }
}
