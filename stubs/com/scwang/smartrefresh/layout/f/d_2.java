package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Stand-in for SmartRefreshLayout 1.x's OnRefreshListener, under its shrunk name. */
public interface d_2 {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
