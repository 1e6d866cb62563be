/*
 * Builds a banner widget in code: a vertical column holding a ViewPager2 inside a wrapper
 * FrameLayout, followed by an empty horizontal row for circles centred beneath it. It creates no
 * adapter, pages or circles; callers reach both parts through the getters and fill them. Every
 * constructor runs the same setup, so the structure exists whether the view is created in code or
 * inflated from XML.
 */
package zyxd.fish.live.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class BannerView extends FrameLayout {

    private LinearLayout circleContainer;
    private ViewPager2 viewPager2;

    public LinearLayout getCircleContainer() {
        return circleContainer;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public BannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Builds the child tree once per instance. The column fills the width and wraps its height, so
     * the banner's height follows the pager and the circle row.
     */
    private void initView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        viewPager2 = new ViewPager2(context);
        // The pager and its wrapper are added without explicit layout params, so their parents'
        // default params apply.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.addView(viewPager2);
        linearLayout.addView(frameLayout);

        circleContainer = new LinearLayout(context);
        circleContainer.setOrientation(LinearLayout.HORIZONTAL);
        circleContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams2.gravity = Gravity.CENTER_HORIZONTAL;
        circleContainer.setLayoutParams(linearParams2);
        linearLayout.addView(circleContainer);

        addView(linearLayout);
    }
}
