// The app's BannerCustomChatLeftUp: one of the BannerCustom pagers, declared in its own layouts.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class BannerCustomChatLeftUp extends BannerCustom {
    public BannerCustomChatLeftUp(Context context) {
        super(context);
    }

    public BannerCustomChatLeftUp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
