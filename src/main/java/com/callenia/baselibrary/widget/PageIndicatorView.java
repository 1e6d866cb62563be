/*
 * A centered horizontal row of small dot views that marks the current page. initIndicator builds
 * the dots and must run before setSelectedPage, because the dot list is only created there. The
 * dot size and margins start as dp values and are turned into pixels once, in init.
 */
package com.callenia.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.utils.DisplayManager;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {
    private Context mContext = null;

    /**
     * This is in dp until init converts it to pixels.
     */
    private int dotSize = 6;
    private int margins = 4;

    /**
     * The list stays null until the first call to initIndicator.
     */
    private List indicatorViews = null;

    private int selected = 0;

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init(Context c){
        mContext = c;
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        // This conversion runs only once, from the constructor, so the fields hold pixels from
        // then on.
        dotSize = DisplayManager.INSTANCE.dip2px(dotSize);
        margins = DisplayManager.INSTANCE.dip2px(margins);
    }

    public void initIndicator(int count){
        // On a repeat call, both the list and the child views are cleared, so the dots are
        // replaced and do not pile up.
        if(indicatorViews == null){
            indicatorViews = new ArrayList();
        }else {
            indicatorViews.clear();
            removeAllViews();
        }

        // All dots share one LayoutParams: a square of dotSize pixels with equal margins on every
        // side.
        LayoutParams lp = new LayoutParams(dotSize, dotSize);
        lp.setMargins(margins, margins, margins, margins);

        View item;
        for (int i=0; i<count; i++){

            item = new View(mContext);
            item.setBackgroundResource(R.drawable.threexdjy_dialog_gift_indicator_normal);
            addView(item,lp);

            indicatorViews.add(item);
        }
        // A count of zero or less adds no dots and leaves selected unchanged. For example, a count
        // of 3 makes three normal dots, then marks dot 0 as selected.
        if(indicatorViews.size() > 0){
            selected = 0;
            ((View)indicatorViews.get(0)).setBackgroundResource(R.drawable.threexdjy_dialog_gift_indicator_select);
        }
    }

    public void setSelectedPage(int select){
        this.selected = select;

        Log.i("6666666", "select="+select);
        // This uses a different drawable pair from initIndicator. An index outside 0..size-1 marks
        // every dot as gone but is still stored in selected.
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == select) {
                ((View)indicatorViews.get(i)).setBackgroundResource(R.drawable.threexdjy_indicator_visible);
            } else {
                ((View) indicatorViews.get(i)).setBackgroundResource(R.drawable.threexdjy_indicator_gone);
            }
        }
    }

    /**
     * This returns the last value set, with no range check.
     */
    public int getSelectedPage(){ return selected; }
}
