// The app's BannerCustomPersona: one of the BannerCustom pagers, declared in its own layouts.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class BannerCustomPersona extends BannerCustom {
    public BannerCustomPersona(Context context) {
        super(context);
    }

    public BannerCustomPersona(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
