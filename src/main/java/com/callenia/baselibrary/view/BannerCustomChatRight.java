// The app's BannerCustomChatRight: one of the BannerCustom pagers, declared in its own layouts.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class BannerCustomChatRight extends BannerCustom {
    public BannerCustomChatRight(Context context) {
        super(context);
    }

    public BannerCustomChatRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
