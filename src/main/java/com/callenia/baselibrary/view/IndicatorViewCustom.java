// The app's IndicatorViewCustom: the dot indicator with a settable radius, as MyIndicatorView2.
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class IndicatorViewCustom extends MyIndicatorView2 {
    public IndicatorViewCustom(Context context) {
        super(context);
    }

    public IndicatorViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
