package com.callenia.baselibrary.callback;

/**
 * Listener type of ConversationUpdateCallback.setCallback (which keeps none); no member is called.
 */
public interface CallbackMessage {
}
