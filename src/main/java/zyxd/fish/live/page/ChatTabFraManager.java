package zyxd.fish.live.page;

import zyxd.fish.live.manager.ConversationFraHelper;

/**
 * Holds the chat tab's helper and the conversation list's helper while their fragments live, so
 * other code reaches them without a fragment reference.
 */
public class ChatTabFraManager {
    private static ChatTabFraHelper helper;
    private static ConversationFraHelper conversationFraHelper;

    public static void setHelper(ChatTabFraHelper h) {
        helper = h;
    }

    public static ChatTabFraHelper getHelper() {
        return helper;
    }

    public static void setConversationFraHelper(ConversationFraHelper h) {
        conversationFraHelper = h;
    }

    public static ConversationFraHelper getConversationFraHelper() {
        return conversationFraHelper;
    }

    /** Releases the tab helper and forgets both helpers (the tab ends, or the user logs out). */
    public static void release() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
        conversationFraHelper = null;
    }
}
