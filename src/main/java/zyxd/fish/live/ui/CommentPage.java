/*
 * Activity that lists the dynamics of the user id taken from AppUtils.getUserId(), with
 * pull-to-refresh, load-more and video playback. onCreate clears state through recycle, creates a
 * DynamicSelfPageData and a DynamicSelfPageManager, then builds the title bar and views. The
 * recycler view is set up before the refresh layout, because the refresh layout's setup hands that
 * recycler view to the manager for loading and playback. Refresh and load-more gestures ask
 * selfPageData for more data. recycle tears the page down, and the back button, onBackPressed and
 * onDestroy all call it.
 */
package zyxd.fish.live.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.manager.MyLinearLayoutManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.view.ScrollFooterView;
import com.callenia.baselibrary.view.ScrollHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.ui.activity.DynamicSelfPageData;
import zyxd.fish.live.ui.activity.DynamicSelfPageManager;
import zyxd.fish.live.utils.AppUtil;

public class CommentPage extends BasePage {
    private final String TAG = "DynamicSelfPage_";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView clickRefreshView;
    /**
     * Set from AppUtils.getUserId() in onCreate and reset to 0 by recycle; it is the id sent with
     * the initial load, each refresh and each load-more.
     */
    private long userId;
    private DynamicSelfPageData selfPageData;
    private DynamicSelfPageManager selfPageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_dynamic_self_layout);
        // Runs before anything is built; on a fresh instance the manager and views are still null,
        // so the call only sets userId to 0 and the view fields to null.
        recycle();
        userId = AppUtils.getUserId();
        selfPageData = new DynamicSelfPageData();
        selfPageManager = new DynamicSelfPageManager();
        initTitle();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView also runs in onCreate, so this is the second call; each init step returns early
        // while its field is set, so views are only looked up again after recycle has nulled them.
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycle();
    }

    public void initView() {
        if (clickRefreshView == null) {
            clickRefreshView = (TextView) findViewById(R.id.homeClickRefresh);
        }
        initRecycleView();
        initRefreshLayout();
    }

    private void initRecycleView() {
        if (recyclerView != null) {
            return;
        }
        recyclerView = findViewById(R.id.dynamicPersonaRecycler);
        recyclerView.setNestedScrollingEnabled(true);
        // 设置布局管理器
        RecyclerView.LayoutManager layoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The cast assumes RecyclerView's default DefaultItemAnimator; the animator is then
        // removed altogether, so inserts, removals and changes appear without animation.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            DefaultItemAnimator itemAnimator = (DefaultItemAnimator) animator;
            itemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            return;
        }
        // Reached only on the first call or after recycle. Besides the header, footer and
        // listeners, it starts the manager's data load and video playback, both of which take
        // recyclerView, so initRecycleView must already have run.
        refreshLayout = findViewById(R.id.dynamicPersonaRefresh);
        ScrollHeaderView headerView = new ScrollHeaderView(this);
        ScrollFooterView footerView = new ScrollFooterView(this);
        refreshLayout.setRefreshHeader(headerView, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        refreshLayout.setRefreshFooter(footerView, ViewGroup.LayoutParams.MATCH_PARENT, 200);
        // finishRefresh(500) and finishLoadMore(500) close the indicator after 500 ms whatever the
        // request returns; the fetch itself goes through selfPageData for userId.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(500);
            selfPageData.getRefresh(userId);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(500);
            selfPageData.getMore(userId);
        });

        // 加载数据
        selfPageManager.loadData(this, recyclerView, userId, selfPageData);
        // 播放视频
        selfPageManager.playVideo(refreshLayout, recyclerView);
    }

    private void initTitle() {
        // The title's back button releases resources before finishing, so they are freed even
        // though the back key path is bypassed.
        AppUtil.initBackView(this, "我的动态", 0, false, type -> {
            recycle();
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        recycle();
    }

    /**
     * Detaches the adapter, lets the manager release what it holds for selfPageData, and nulls the
     * views. A second call skips the release because selfPageManager is already null.
     */
    private void recycle() {
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        if (selfPageManager != null) {
            selfPageManager.recycleRes(selfPageData);
            selfPageManager = null;
            selfPageData = null;
        }
        userId = 0;
        recyclerView = null;
        refreshLayout = null;
        clickRefreshView = null;
    }
}
