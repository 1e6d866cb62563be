package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener, under its shrunk name. */
public interface b_2 {
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
