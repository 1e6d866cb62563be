// The app's BannerCustomChatLeftDown: one of the BannerCustom pagers, declared in its own layouts.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class BannerCustomChatLeftDown extends BannerCustom {
    public BannerCustomChatLeftDown(Context context) {
        super(context);
    }

    public BannerCustomChatLeftDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
