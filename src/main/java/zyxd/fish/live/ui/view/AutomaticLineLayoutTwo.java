/*
 * Places children left to right and starts a new row whenever the running width would pass the
 * view's width. onMeasure and onLayout repeat the same row arithmetic, so they must stay in step.
 * A TextView wider than the whole view is cut short and ended with "...".
 */
package zyxd.fish.live.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutomaticLineLayoutTwo extends ViewGroup {

    public AutomaticLineLayoutTwo(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int width = (r - l);
        int x = 0;
        int y = 1;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int itemWidth = childView.getMeasuredWidth();
            int itemHeight = childView.getMeasuredHeight();
            // Example with width 300 and children 120, 120, 120: x goes 120, 240, then 360 > 300,
            // so the third child starts row 2 at x = 120 and spans 0 to 120.
            if ((x += itemWidth) >width + 0) {
                if (i != 0) {
                    x = itemWidth;
                    y += 1;
                }
                if(x>width + 0){
                  int  itemWidth2=r - l +0;
                    if(childView instanceof TextView){
                        TextView textView = (TextView) childView;
                        if(num==0){
                            // Computed once, from the first oversize TextView, and reused for
                            // later ones: 20 characters at width 400 in a 300-wide view give
                            // 20*300/400-1 = 14 characters before "...".
                            num=textView.getText().toString().length()*itemWidth2/itemWidth-1;
                        }
                        textView.setText( textView.getText().toString().substring(0,Math.min(num, textView.getText().length())) + "...");

                    }

                    x=itemWidth2;
                    itemWidth=x;
               }

            }
            // Row y spans (y-1)*h to y*h, using this child's own height h.
            childView.layout(x - itemWidth, (0 + itemHeight) * y - itemHeight, x, (0 + itemHeight) * y);
        }
    }
    private int num=0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wm = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        int height = 0;
        int y = 1;
        int x = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.setPadding(0, 0, 0, 0);
            // measure(0, 0) passes UNSPECIFIED specs, so each child reports its natural size, with
            // padding removed first.
            childView.measure(0, 0);

            int itemWidth = childView.getMeasuredWidth();
            int itemHeight = childView.getMeasuredHeight();
            if ((x += itemWidth) > wm + 0) {
                if (i != 0) {
                    y += 1;
                    x = itemWidth;
                }
            }
            // Height is the row count times the last child's height.
            height = (0 + itemHeight) * y;
        }
        setMeasuredDimension(wm, height+0);
    }

}
