// Stand-in for the Android support design library's AppBarLayout (com.android.support:design, not served):
// SmartRefreshLayout 2.x links against it to follow an AppBarLayout above its content; no page here has one.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing scrolls an app bar here, so no offset is ever reported. */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}
