// The app's BannerCustomGift: one of the BannerCustom pagers, declared in its own layouts.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class BannerCustomGift extends BannerCustom {
    public BannerCustomGift(Context context) {
        super(context);
    }

    public BannerCustomGift(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
