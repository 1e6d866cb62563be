/*
 * A ClassicsFooter whose label texts are replaced after the base class updates them. A no-more
 * flag overrides the label on finish and in every state.
 */
package zyxd.fish.live.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class RefreshFooter extends ClassicsFooter {

    private boolean isNoMore;

    public RefreshFooter(Context context) {
        super(context);
    }

    public void setNoMore(boolean isNoMore) {
        this.isNoMore = isNoMore;
    }

    public RefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The label reflects success or failure, but the no-more text wins when the flag is set. The
     * return value of 500 is the delay in milliseconds SmartRefreshLayout waits before finishing
     * the footer animation.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        if (success) {
            mTitleText.setText("加载完成");
        } else {
            mTitleText.setText("加载失败");
        }
        if (isNoMore) {
            mTitleText.setText("没有更多了");
        }
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout,
                               RefreshState oldState, RefreshState newState) {
        // super runs first, so these texts replace the ones the base class just set. None and any
        // state not listed keep the base text.
        super.onStateChanged(refreshLayout, oldState, newState);
        if (isNoMore) {
            mTitleText.setText("没有更多了");
        } else {
            switch (newState) {
                case None:
                    break;
                case Refreshing:
                    mTitleText.setText("正在刷新...");
                    break;
                case PullUpToLoad:
                    mTitleText.setText("...努力加载中...");
                    break;
                case ReleaseToLoad:
                    mTitleText.setText("释放立即加载");
                    break;
                case Loading:
                case LoadReleased:
                    mTitleText.setText("正在加载...");
                    break;
                case LoadFinish:
                    mTitleText.setText("加载完成");
                    break;
            }
        }
    }
}
