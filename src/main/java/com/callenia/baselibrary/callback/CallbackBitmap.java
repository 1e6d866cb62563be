package com.callenia.baselibrary.callback;

import android.graphics.Bitmap;

/**
 * Callback with a loaded bitmap and the url it came from.
 */
public interface CallbackBitmap {
    void onBack(Bitmap bitmap, String url);
}
