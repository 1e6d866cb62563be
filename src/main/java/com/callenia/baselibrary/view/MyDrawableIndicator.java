// The app's MyDrawableIndicator: Banner's DrawableIndicator with the two dot images.
package com.callenia.baselibrary.view;

import android.content.Context;

import com.youth.banner.indicator.DrawableIndicator;

public class MyDrawableIndicator extends DrawableIndicator {
    public MyDrawableIndicator(Context context, int normalResId, int selectedResId) {
        super(context, normalResId, selectedResId);
    }
}
