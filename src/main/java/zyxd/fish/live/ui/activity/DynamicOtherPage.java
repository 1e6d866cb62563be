/*
 * Shows one user's dynamic feed in a pull-to-refresh list. onCreate builds a fresh
 * DynamicOtherPageData and DynamicOtherPageManager, then initView reads the user id and nickname
 * from the launching Intent and sets up the RecyclerView. It then sets up the SmartRefreshLayout
 * and hands the list, the user id and the data object to the manager for loading and video
 * playback. Pull-down asks the data object for page one, and pull-up asks it for the next page.
 * recycle tears this down and runs on create, on back navigation and on destroy.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.manager.MyLinearLayoutManager;
import com.callenia.baselibrary.utils.SoundPoolUtils;
import com.callenia.baselibrary.view.ScrollFooterView;
import com.callenia.baselibrary.view.ScrollHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.HelloPaiPaiPre;

/**
 * 个人动态
 */
public class DynamicOtherPage extends BasePage {
    private final String TAG = "DynamicOtherPage_";
    /**
     * Created with the page, handed to the manager in onCreate and destroyed in onDestroy.
     */
    private HelloPaiPaiPre helloPaiPaiPre = new HelloPaiPaiPre();

    private RecyclerView recyclerView;
    /**
     * A value of 0 means it has not yet been read from the Intent; initTitle uses it as its
     * run-once guard and recycle sets it back to 0.
     */
    private long userId;//个人Id
    private DynamicOtherPageData pageData;
    private SmartRefreshLayout refreshLayout;
    private TextView clickRefreshView; //刷新
    private DynamicOtherPageManager pageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_dynamic_other_layout);

        // Runs before the fields are built, so here it only zeroes userId and releases the
        // SoundPoolUtils instance.
        recycle();

        pageData = new DynamicOtherPageData();
        pageManager = new DynamicOtherPageManager();
        pageManager.setHelloPre(helloPaiPaiPre);

        // Must come after pageData and pageManager exist, because initRefreshLayout passes both
        // into the manager.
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
        // Each init step returns early once its field is set, so calling initView again on resume
        // does not re-register listeners or reload data.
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

        if (helloPaiPaiPre != null) {
            helloPaiPaiPre.onDestroy();
        }
    }

    public void initView() {
        if (clickRefreshView == null) {
            clickRefreshView = findViewById(R.id.homeClickRefresh);
        }
        // Order matters: initTitle fills userId and initRecycleView fills recyclerView before
        // initRefreshLayout passes both to pageManager.loadData.
        initTitle();
        initRecycleView();
        initRefreshLayout();
    }

    private void initRecycleView() {
        if (recyclerView != null) {
            return;
        }
        recyclerView = findViewById(R.id.dynamicPersonaRecycler);
        //自动嵌套滑动
        recyclerView.setNestedScrollingEnabled(true);
        //设置布局管理器
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //关闭条目变化动画
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // With the animator removed, item changes, inserts and removals are applied without
        // animation.
        recyclerView.setItemAnimator(null);
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            return;
        }
        refreshLayout = findViewById(R.id.dynamicPersonaRefresh);
        ScrollHeaderView headerView = new ScrollHeaderView(this); // 设置头
        ScrollFooterView footerView = new ScrollFooterView(this); //设置脚
        refreshLayout.setRefreshHeader(headerView, -1, 150); // 设置头
        refreshLayout.setRefreshFooter(footerView, -1, 200); // 设置脚
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (pageData != null) {
                // The header is closed after a 500 ms delay whether or not the request has
                // returned; the list itself updates later through the data object's callback.
                refreshLayout.finishRefresh(500);
                if (pageData != null) {
                    pageData.getRefresh(userId);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The footer closes after 500 ms even when the data object skips the request because
            // no more pages remain.
            refreshLayout.finishLoadMore(500);
            if (pageData != null) {
                pageData.getMore(userId);
            }
        });
        // The first load starts here, so it happens once per set of fields, after both listeners
        // are attached.
        pageManager.loadData(this, recyclerView, userId, pageData);
        pageManager.playVideo(refreshLayout, recyclerView);

    }

    private void initTitle() {
        if (userId != 0) {
            return;
        }

        Intent intent = getIntent();
        String nickname = "";
        if (intent != null) {
            // A missing extra leaves userId at 0, so the guard above lets initTitle run again on
            // the next initView.
            userId = intent.getLongExtra("userId", 0);
            nickname = intent.getStringExtra("nickName");
        }
        // Example: nickName X gives the title X的动态, while a null or empty name shows the loading
        // text instead.
        if (TextUtils.isEmpty(nickname)) {
            nickname = "加载中...";
        }else {
            nickname = nickname+"的动态";
        }
        // The UI19 theme switches to a white back icon and white title text.
        if (InitConfig.UI_TYPE == AppUiType.UI19) {
            ImageView img = findViewById(R.id.topViewBackImg);
            img.setImageResource(R.mipmap.threexdjy_black_white_icon);
            TextView topViewTitle = findViewById(R.id.topViewTitle);
            topViewTitle.setTextColor(Color.WHITE);
        }
        // The back view's click handler recycles before finish, so resources are released before
        // the activity closes.
        AppUtil.initBackView(this, nickname, 0, false, v -> {
            recycle();
            finish();
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        recycle();
    }

    private void recycle() {
        if (recyclerView != null) {
            // Detaching the adapter lets the list release its item views before the reference is
            // dropped below.
            recyclerView.setAdapter(null);
        }
        if (pageManager != null) {
            // The manager receives the data object before both are nulled, so it can release what
            // loadData set up for it.
            pageManager.recycleRes(pageData);
            pageManager = null;
        }
        userId = 0;
        recyclerView = null;
        refreshLayout = null;
        clickRefreshView = null;
        pageData = null;
        // The SoundPoolUtils instance from getInstance is released on every recycle.
        SoundPoolUtils.getInstance(false, false).release();

    }
}
