package zyxd.fish.live.wellchosen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.view.BannerCustom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 精选视频: the home page's paged video feed, a banner whose pages can turn vertically; pulled to
 * refresh and load more by the refresh layout that holds it.
 */
public class WellChosenVideo extends BannerCustom {

    public WellChosenVideo(Context context) {
        super(context);
    }

    public WellChosenVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(int orientation) {
        getViewPager2().setOrientation(orientation);
    }

    public void setAdapter(RecyclerView.Adapter adapter, int orientation) {
        setOrientation(orientation);
        setAdapter(adapter);
    }

    public ViewGroup getViewPage2() {
        return getViewPager2();
    }

    /** The refresh layout around this feed, or null when it stands alone. */
    public SmartRefreshLayout getRefreshLayout() {
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof SmartRefreshLayout) return (SmartRefreshLayout) p;
        }
        return null;
    }
}
