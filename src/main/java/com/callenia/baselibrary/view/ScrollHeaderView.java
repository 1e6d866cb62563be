/*
 * Customizes the refresh library's classic header with fixed Chinese status labels and a "last
 * updated" line. Both onFinish and onStateChanged call the superclass first and then overwrite the
 * title and last-update views. The last-update text is rebuilt from mLastTime on every call,
 * formatted as month-day hour:minute.
 */
package com.callenia.baselibrary.view;

import android.content.Context;

import com.callenia.baselibrary.utils.SystemUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ScrollHeaderView extends ClassicsHeader {

    public ScrollHeaderView(Context context) {
        super(context);
    }

    /**
     * 刷新完成 显示结果
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);

        if(success){
            mTitleText.setText("刷新完成");

        }else{
            mTitleText.setText("刷新失败");
        }

        // mLastTime comes from the superclass, which updated it during the super.onFinish call
        // above.
        String dataStr = SystemUtil.getDate(mLastTime.getTime(),"MM-dd HH:mm");
        mLastUpdateText.setText("上次更新 "+dataStr);

        // The refresh layout waits this many milliseconds before collapsing the header.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);

        // This is refreshed on every state change, not only when a refresh finishes.
        String dataStr = SystemUtil.getDate(mLastTime.getTime(),"MM-dd HH:mm");
        mLastUpdateText.setText("上次更新 "+dataStr);

        switch (newState) {
            case PullDownToRefresh: {
                mTitleText.setText("下拉可以刷新");
            } break;
            case ReleaseToRefresh: {
                mTitleText.setText("释放立即刷新");
            } break;
            // This case has no break, so it falls through to Refreshing and shows the same label.
            case RefreshReleased: {
            }
            case Refreshing: {
                mTitleText.setText("正在刷新...");
            } break;
            case ReleaseToTwoLevel: {
                mTitleText.setText("释放进入二楼");
            } break;
            case Loading: {
                mTitleText.setText("正在加载...");
            } break;
            case LoadFinish: {
                mTitleText.setText("刷新完成");
            } break;

            // This case sets nothing, so the superclass text stays.
            case LoadReleased: {
            } break;
        }
    }
}
