/*
 * Activity listing the current user's own posts in a RecyclerView inside a SmartRefreshLayout,
 * backed by a DynamicSelfPageData and DynamicSelfPageManager pair. onCreate first clears any held
 * state, then reads the user id, builds the data and manager objects and sets up the title and
 * views. initView runs again on every resume, but the list and refresh setup only happen while
 * their fields are null. Pull-to-refresh and load-more ask the data object for the first or next
 * page; the manager fills the list and handles video playback. recycle runs on create, destroy,
 * back press and title back, and drops every reference it holds.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.manager.MyLinearLayoutManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.view.ScrollFooterView;
import com.callenia.baselibrary.view.ScrollHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.utils.AppUtil;

// 自己的动态页面
public class DynamicSelfPage extends BasePage {

    private final String TAG = "DynamicSelfPage_";
    /**
     * Set to null by recycle, together with the manager, only when the manager was still set.
     */
    private DynamicSelfPageData selfPageData;
    private DynamicSelfPageManager selfPageManager;
    private TextView clickRefreshView; // 刷新按钮
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Reset to 0 by recycle.
     */
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_dynamic_self_layout);
        // On a first create every field is already null, so this only resets userId.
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
        // The null guards make this repeat call a no-op for the list and refresh setup after the
        // first time.
        this.initView();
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

    /**
     * 初始化控件
     */
    public void initView() {
        if (clickRefreshView == null) {
            clickRefreshView = findViewById(R.id.homeClickRefresh);
        }

        // The UI19 theme uses a white back icon and a white title.
        if (InitConfig.UI_TYPE == AppUiType.UI19) {
            ((ImageView) findViewById(R.id.topViewBackImg)).setImageResource(R.mipmap.threexdjy_black_white_icon);
            ((TextView) findViewById(R.id.topViewTitle)).setTextColor(0xFFFFFFFF);
        }


        this.initRecycleView();
        this.initRefreshLayout();
    }

    private void initRecycleView() {
        //设置RecyclerView相关
        if (recyclerView != null) {
            return;
        }
        recyclerView = findViewById(R.id.dynamicSelfRecycler);
        recyclerView.setNestedScrollingEnabled(true);
        //创建Manager
        RecyclerView.LayoutManager layoutManager = new MyLinearLayoutManager(DynamicSelfPage.this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //移除闪烁
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // The animator is removed entirely, so item updates redraw without animation.
        recyclerView.setItemAnimator(null);
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            return;
        }
        refreshLayout = findViewById(R.id.dynamicSelfRefresh);
        ScrollHeaderView header = new ScrollHeaderView(DynamicSelfPage.this);
        ScrollFooterView footer = new ScrollFooterView(DynamicSelfPage.this);
        refreshLayout.setRefreshHeader(header, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        refreshLayout.setRefreshFooter(footer, ViewGroup.LayoutParams.MATCH_PARENT, 200);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The indicator closes after 500 ms whether or not the fetch has finished; the data
            // itself arrives through the manager's callback.
            refreshLayout.finishRefresh(500);
            if (selfPageData != null) {
                selfPageData.getRefresh(userId);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(500);
            if (selfPageData != null) {
                selfPageData.getMore(userId);
            }
        });

        // This runs after initRecycleView, so loadData receives the configured recyclerView.
        // Because of the null guard, the playVideo scroll listener is added only once per
        // refresh-layout setup.
        selfPageManager.publishDynamic(DynamicSelfPage.this);

        /* 加载历史数据 */
        selfPageManager.loadData(DynamicSelfPage.this, recyclerView, userId, selfPageData);

        /* 播放视频 */
        selfPageManager.playVideo(refreshLayout, recyclerView);
    }

    /**
     * 标题栏生成
     */
    private void initTitle() {
        AppUtil.initBackView(DynamicSelfPage.this, "我的动态", 0, false, (position) -> {
            recycle();
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        recycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 for request code 100 reloads the first page.
        if (requestCode == 100 && resultCode == 101) {
            selfPageData.getRefresh(userId);
        }
    }


    // 对象回收
    private void recycle() {
        // The adapter is detached first, and the manager recycles selfPageData before both
        // references are dropped.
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
