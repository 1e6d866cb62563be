package com.callenia.baselibrary.callback;

import com.callenia.baselibrary.bean.PersonaRespond;

/**
 * Callback with a user's home page data.
 */
public interface CallBackPersonaRes {
    void onCallBack(PersonaRespond personaRespond);
}
