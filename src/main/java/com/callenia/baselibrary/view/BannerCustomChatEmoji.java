// The app's BannerCustomChatEmoji: one of the BannerCustom pagers, declared in its own layouts.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class BannerCustomChatEmoji extends BannerCustom {
    public BannerCustomChatEmoji(Context context) {
        super(context);
    }

    public BannerCustomChatEmoji(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
