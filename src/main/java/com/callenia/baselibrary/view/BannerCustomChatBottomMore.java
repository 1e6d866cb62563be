// The app's BannerCustomChatBottomMore: one of the BannerCustom pagers, declared in its own layouts.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class BannerCustomChatBottomMore extends BannerCustom {
    public BannerCustomChatBottomMore(Context context) {
        super(context);
    }

    public BannerCustomChatBottomMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
