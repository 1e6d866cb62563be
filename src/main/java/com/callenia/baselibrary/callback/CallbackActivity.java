package com.callenia.baselibrary.callback;

import android.app.Activity;

/**
 * Callback with an activity.
 */
public interface CallbackActivity {
    void back(Activity activity);
}
