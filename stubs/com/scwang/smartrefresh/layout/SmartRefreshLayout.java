package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.f.b_2;
import com.scwang.smartrefresh.layout.f.d_2;

/**
 * Stand-in for SmartRefreshLayout 1.x: the served 2.x layout under the 1.x name. Besides 2.x's own
 * methods it answers to the short names (a, b, c) of the shrunk 1.x build that one caller was
 * decompiled from.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setOnRefreshListener. */
    public SmartRefreshLayout a(d_2 listener) {
        setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    /** setOnLoadMoreListener. */
    public SmartRefreshLayout a(b_2 listener) {
        setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }

    /** setRefreshFooter. */
    public SmartRefreshLayout a(RefreshFooter footer) {
        setRefreshFooter(footer);
        return this;
    }

    /** finishRefresh(delayed). */
    public SmartRefreshLayout b(int delayed) {
        finishRefresh(delayed);
        return this;
    }

    /** finishLoadMore(delayed). */
    public SmartRefreshLayout c(int delayed) {
        finishLoadMore(delayed);
        return this;
    }
}
