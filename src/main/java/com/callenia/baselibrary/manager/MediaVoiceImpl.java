/*
 * Declares voice playback by URL with an int callback, plus starting and stopping ring and message
 * sounds.
 */
package com.callenia.baselibrary.manager;

import com.callenia.baselibrary.callback.CallbackInt;

public interface MediaVoiceImpl {
    void init();
    void playVoice(String url , CallbackInt callbackInt);
    void stopVoice();
    void playCalling();
    void playMsgMbg();
    void stopCalling();
}
