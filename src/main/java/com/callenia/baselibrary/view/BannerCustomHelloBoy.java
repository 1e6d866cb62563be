// The app's BannerCustomHelloBoy: one of the BannerCustom pagers, declared in its own layouts.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class BannerCustomHelloBoy extends BannerCustom {
    public BannerCustomHelloBoy(Context context) {
        super(context);
    }

    public BannerCustomHelloBoy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
