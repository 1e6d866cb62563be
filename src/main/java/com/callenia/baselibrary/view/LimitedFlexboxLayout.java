// The app's LimitedFlexboxLayout: a FlexboxLayout of tag views shown in at most maxCount lines (0: no limit).
package com.callenia.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

public class LimitedFlexboxLayout extends FlexboxLayout {
    private int maxCount;

    public LimitedFlexboxLayout(Context context) {
        this(context, null);
    }

    public LimitedFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        setMaxLine(maxCount > 0 ? maxCount : NOT_SET);
    }

    public void addTagView(View view) {
        addView(view);
    }
}
