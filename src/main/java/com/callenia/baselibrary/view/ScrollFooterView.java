/*
 * Customizes the refresh library's classic footer so that each load-more state shows a fixed
 * Chinese label instead of the library's own text. Every override calls the superclass first and
 * then overwrites mTitleText, so these labels are the ones that stay on screen. The isNoMore flag,
 * which only setNoMore changes, takes priority over both the finish result and the state labels.
 */
package com.callenia.baselibrary.view;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ScrollFooterView extends ClassicsFooter {

    private boolean isNoMore ;
    public void setNoMore(boolean t){
        isNoMore = t ;
    }

    public ScrollFooterView(Context context) {
        super(context);
    }

    /**
     * 加载完毕
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The superclass runs first so that the label set below replaces whatever text it wrote.
        super.onFinish(refreshLayout, success);

        if(success){
            mTitleText.setText("加载完成");

        }else{
            mTitleText.setText("加载失败");
        }

        // This check comes after the success branch, so a no-more state overrides both the
        // completed and failed labels.
        if(isNoMore){
            mTitleText.setText("没有更多数据了");
        }

        // The refresh layout waits this many milliseconds before closing the footer.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Returning early keeps the state switch below from replacing the no-more label.
        if(isNoMore){
            mTitleText.setText("没有更多数据了");
            return;
        }

        // Any state not listed here keeps the text the superclass set.
        switch (newState){
            case PullUpToLoad:
                mTitleText.setText("...努力加载中...");

                break;
            case ReleaseToLoad:
                mTitleText.setText("释放立即加载");
                break;

            case LoadReleased:
            case Loading:
                mTitleText.setText("正在加载...");

                break;
            case Refreshing:
                mTitleText.setText("正在刷新...");

                break;
            case LoadFinish:
                mTitleText.setText("加载完成");
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {

        super.setNoMoreData(noMoreData);
        // This does not touch isNoMore, which stays as setNoMore last left it.
        if(noMoreData){
            mTitleText.setText("没有更多数据了");
        }else{
            mTitleText.setText("...努力加载中...");
        }
        // This returns true whatever the superclass returned.
        return true;

    }

}
