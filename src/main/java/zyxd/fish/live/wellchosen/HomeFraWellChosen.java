/*
 * Shows a vertically paged feed of featured user videos with pull-to-refresh and load-more.
 * onViewCreated creates a pager helper reset to page 0, sets up the video view and its refresh
 * layout, then requests the first page. The helper's callback fills the shared dataList, and
 * loadView builds or refreshes the adapter. Pull-down resets the page counter and repeats the
 * first-page path, which clears the list when page 1 returns; pull-up appends the next page,
 * rebuilds the adapter and jumps to the first new item. onPause and onResume forward to the
 * adapter to pause or resume the shared player.
 */
package zyxd.fish.live.wellchosen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.callback.CallbackOnlineUsersList;
import zyxd.fish.live.callback.MsgCallback;
import zyxd.fish.live.ui.view.MyIndicatorView;

/**
 * 首页精选视频播放fra
 */
public class HomeFraWellChosen extends Fragment {
    /**
     * Replaced on a page-1 reload and on every load-more; onPause and onResume skip forwarding
     * while it is still null.
     */
    private HomeFraWellChosenAdapter adapter;
    /**
     * Raw list filled by both request callbacks: page-1 results replace its contents and later
     * pages are appended to it.
     */
    private final List dataList = new ArrayList();
    /**
     * Holds the page counter; it is only created in onViewCreated, so the refresh listeners check
     * it for null.
     */
    private HomeFraWellChosenHelper helper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helper = new HomeFraWellChosenHelper();
        // Starts at 0 because requestData increments before sending, so the first request asks for
        // page 1.
        helper.setRequestPage(0);

        initWellChosenVideoView(view);
        // Must run after initWellChosenVideoView, because loadView uses the wellChosenVideo that
        // it assigns.
        requestData(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.threexdjy_well_chosen_layout, container, false);
    }

    /**
     * 请求精选视频数据
     */
    private void requestData(View view) {
        if (view == null) {
            return;
        }

        // The helper passes the page number the server returned; page 1 means a fresh load, so old
        // rows are dropped before adding.
        CallbackOnlineUsersList callback = (list, page) -> {
            if (page == 1) {
                dataList.clear();
            }
            if (list != null && list.size() > 0) {
                dataList.addAll(list);
            }
            // Runs even for a null or empty list, so an empty page 1 still refreshes the adapter
            // and leaves an empty feed.
            loadView(view, page);
        };
        helper.requestData(callback);
    }

    /**
     * Assigned in initWellChosenVideoView and read by loadView, refreshTop and refreshNext.
     */
    private WellChosenVideo wellChosenVideo;

    /**
     * 加载视频对应的view
     *
     * @param currPage 当前页
     */
    private void loadView(View view, int currPage) {
        if (view == null) {
            return;
        }
        //首次加载
        if (currPage == 1 && wellChosenVideo != null) {
            //清空原数据 adapter=null
            adapter = null;
            // On a page-1 reload the old adapter is detached and dropped, so the next block builds
            // a new one over the refilled list.
            wellChosenVideo.setAdapter(null);
        }
        // True on the first load and after a page-1 reset; otherwise the existing adapter is kept
        // and only notified.
        if (adapter == null) {
            adapter = new HomeFraWellChosenAdapter(dataList);
            wellChosenVideo.setAdapter(adapter, ViewPager2.ORIENTATION_VERTICAL);
        }
        adapter.notifyDataSetChanged();
        // Page 1 also scrolls back to the top, so a refresh starts at the first video.
        if (currPage == 1) {
            refreshTop();
        }
    }

    /**
     * 滑到第一项
     */
    private void refreshTop() {
        // Scans the pager's direct children for a RecyclerView and smooth-scrolls it to item 0; a
        // null pager leaves nothing to scroll.
        ViewGroup vp = wellChosenVideo.getViewPage2();
        if (vp == null) {
            return;
        }
        for (int i = 0; i < vp.getChildCount(); i++) {
            View child = vp.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (child instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) child;
                rv.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * 精选视频
     */
    private void initWellChosenVideoView(View view) {
        // Empty callback handed to the indicator, so any messages it sends are ignored.
        MsgCallback msg = msgDataBean -> {
        };
        wellChosenVideo = view.findViewById(R.id.wellChosenVideo);
        MyIndicatorView indicatorView = new MyIndicatorView(getContext(), msg);
        // Both indicator colours are transparent, so the indicator is attached but not visible.
        indicatorView.setIndicatorColor(Color.TRANSPARENT);
        indicatorView.setIndicatorSelectorColor(Color.TRANSPARENT);

        wellChosenVideo.setAutoPlay(false);
        // Vertical paging matches the orientation passed to setAdapter in loadView.
        wellChosenVideo.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        wellChosenVideo.setIndicator(indicatorView);
        pullDownRefresh(wellChosenVideo);
    }

    /**
     * 下拉刷新，上拉加载
     */
    private void pullDownRefresh(WellChosenVideo wellChosenVideo) {
        SmartRefreshLayout srf = wellChosenVideo.getRefreshLayout();
        if (srf == null) {
            return;
        }
        srf.setOnRefreshListener(refreshLayout -> {
            // The refresh spinner is closed after 1000 ms whether or not the request has finished.
            refreshLayout.finishRefresh(1000);
            if (null != helper) {
                // Resetting to 0 makes the next request page 1, which clears dataList and rebuilds
                // the adapter.
                helper.setRequestPage(0);
                requestData(getView());
            }

        });

        srf.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1000);
            if (helper != null) {
                // Stops only when the counter exceeds totalPage; with requestPage 3 and totalPage
                // 3 the check passes and the helper asks for page 4.
                if (helper.getRequestPage() > helper.getTotalPage()) {
                    return;
                }
            } else {
                return;
            }
            // Unlike the first-page callback, this one ignores the page number and does nothing on
            // a null or empty list.
            CallbackOnlineUsersList callback = (list, page) -> {
                if (list != null && list.size() > 0) {
                    // The size before appending is the index of the first new item, e.g. 5
                    // existing rows means the new page starts at index 5.
                    int lastCount = dataList.size();
                    dataList.addAll(list);
                    adapter = null;
                    adapter = new HomeFraWellChosenAdapter(dataList);
                    this.wellChosenVideo.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Jumps straight to that index so the view lands on the first video of the new
                    // page.
                    refreshNext(lastCount);
                }
            };
            helper.requestData(callback);
        });
    }

    /**
     * 上拉加载下一页的第一条数据
     *
     * @param position 第一条
     */
    private void refreshNext(int position) {
        // Same child scan as refreshTop, but with an instant scroll to the given position.
        ViewGroup vp = wellChosenVideo.getViewPage2();
        if (vp == null) {
            return;
        }
        for (int i = 0; i < vp.getChildCount(); i++) {
            View child = vp.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (child instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) child;
                rv.scrollToPosition(position);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // adapter stays null until the first response arrives, so nothing is paused before then.
        if (adapter != null) {
            adapter.pauseVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming goes through the shared player manager, which applies its own page and pause
        // checks.
        if (adapter != null) {
            adapter.onResumeVideo();
        }
    }
}
