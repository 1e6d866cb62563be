/*
 * Runs a two-tab report screen: a ViewPager2 holds two list fragments, and each list is filled
 * page by page from RequestManager.getReportInfo, using request type 1 for the first list and type
 * 2 for the second. Paging state is kept in two pairs of counters. The init methods, the
 * pull-to-refresh and load-more listeners and the request callbacks all read and write these
 * counters. The list adapters receive this object and call back into the load and check methods to
 * bind each row. Read state is kept in CacheData as underscore-joined strings of user id plus
 * cover URL, and it drives the unread icon on rows and the dot on the second tab.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.callenia.baselibrary.bean.ReportDetail;
import com.callenia.baselibrary.bean.ReportResult;
import com.callenia.baselibrary.callback.CallbackReportData;
import com.callenia.baselibrary.manager.MyLinearLayoutManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.adapter.MyPagerAdapter;
import zyxd.fish.live.adapter.ReportMyAdapter;
import zyxd.fish.live.adapter.ReportOtherAdapter;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.ReportDetailPage;
import zyxd.fish.live.ui.fragment.ReportMyFra;
import zyxd.fish.live.ui.fragment.ReportOtherFra;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.SettingUtil;

public class ReportPageManager {
    private final String TAG = "ReportPageImpl_";
    /**
     * Next page to request for the first list. A fetch is skipped once this exceeds
     * myReportTotalPage, and starting both at 1 lets the first request always go out.
     */
    private int myReportCurrentPage = 1;
    private int myReportTotalPage = 1;
    /**
     * Same paging pair for the second list, managed by getOtherReportData independently of the
     * first pair.
     */
    private int otherReportCurrentPage = 1;
    private int otherReportTotalPage = 1;

    /**
     * Fragment order is fixed: index 0 is ReportMyFra and index 1 is ReportOtherFra, and the tab
     * click handlers rely on those indices in setCurrentItem. The activity must be a
     * FragmentActivity for the adapter cast.
     */
    public void initViewPaper(Activity activity) {
        List<Fragment> fragmentArr = new ArrayList<>(2);
        ReportMyFra fragment1 = new ReportMyFra();
        ReportOtherFra fragment2 = new ReportOtherFra();
        fragmentArr.add(fragment1);
        fragmentArr.add(fragment2);
        MyPagerAdapter adapter = new MyPagerAdapter((FragmentActivity) activity, fragmentArr);
        ViewPager2 reportCentreViewPaper = activity.findViewById(R.id.reportCentreViewPaper);
        reportCentreViewPaper.setAdapter(adapter);
        reportCentreViewPaper.setCurrentItem(0);
    }

    /**
     * Builds the first list inside fragment view c. dataList is local and is shared by the
     * adapter, the callback and both listeners, so each call starts with a fresh list and a fresh
     * adapter. It returns early if the activity is null or finishing, or if c is null.
     */
    public void initMyReportRecycleView(Activity activity, View c) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (c == null) {
            return;
        }
        RecyclerView reportCentreRecycle = c.findViewById(R.id.reportCentreRecycle);
        SmartRefreshLayout reportCentreRefresh = c.findViewById(R.id.reportCentreRefresh);
        // Detaches any adapter left from an earlier call before the new one is attached.
        reportCentreRecycle.setAdapter(null);
        List<ReportDetail> dataList = new ArrayList<>();
        ReportMyAdapter reportMyAdapter = new ReportMyAdapter(activity, dataList, this);
        // Appends each page it receives. A null or empty page adds nothing but still notifies the
        // adapter and re-evaluates the empty-state view, so a failed first load ends up showing
        // the empty tip.
        CallbackReportData back = list -> {
            if (list != null && list.size() > 0) {
                dataList.addAll(list);
            }
            reportMyAdapter.notifyDataSetChanged();
            updateMyReportBg(c, dataList);
        };
        reportCentreRecycle.setHasFixedSize(true);
        reportCentreRecycle.setNestedScrollingEnabled(true);
        reportCentreRecycle.setAdapter(reportMyAdapter);
        // Change animations are turned off on the default animator, and then the animator is
        // removed entirely. The cast assumes the RecyclerView still has its default animator.
        RecyclerView.ItemAnimator itemAnimator = reportCentreRecycle.getItemAnimator();
        if (itemAnimator != null) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        reportCentreRecycle.setItemAnimator(null);
        MyLinearLayoutManager layoutmanager = new MyLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        reportCentreRecycle.setLayoutManager(layoutmanager);
        // Pull-to-refresh clears the rows and resets both counters, so the request restarts at
        // page 1. finishRefresh(1000) closes the spinner after a fixed delay instead of waiting
        // for the response.
        reportCentreRefresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(1000);
            dataList.clear();
            myReportCurrentPage = 1;
            myReportTotalPage = 1;
            getMyReportData(activity, back);
        });
        // Load-more only asks for the next page. When the current page is past the total,
        // getMyReportData returns without calling back, so nothing changes and the spinner just
        // closes.
        reportCentreRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1000);
            getMyReportData(activity, back);
        });
        // The counters are instance fields and may still hold values from an earlier setup, so
        // they are reset before the first fetch.
        myReportCurrentPage = 1;
        myReportTotalPage = 1;
        getMyReportData(activity, back);
    }

    /**
     * Mirrors initMyReportRecycleView for the second list and sets the empty tip text up front.
     * Its callback also records every loaded item as read, so just loading a page clears the
     * unread flags.
     */
    public void initOtherReportRecycleView(Activity activity, View c) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (c == null) {
            return;
        }
        TextView nullTip = c.findViewById(R.id.nullTip);
        nullTip.setText(activity.getString(R.string.report_null));
        RecyclerView reportCentreRecycle = c.findViewById(R.id.reportCentreRecycle);
        SmartRefreshLayout reportCentreRefresh = c.findViewById(R.id.reportCentreRefresh);
        reportCentreRecycle.setAdapter(null);
        List<ReportDetail> dataList = new ArrayList<>();
        ReportOtherAdapter reportOtherAdapter = new ReportOtherAdapter(activity, dataList, this);
        CallbackReportData back = list -> {
            if (list != null && list.size() > 0) {
                dataList.addAll(list);
                cacheOtherReportReadInfo(list);
            }
            reportOtherAdapter.notifyDataSetChanged();
            updateOtherReportBg(c, dataList);
        };
        reportCentreRecycle.setHasFixedSize(true);
        reportCentreRecycle.setNestedScrollingEnabled(true);
        reportCentreRecycle.setAdapter(reportOtherAdapter);
        RecyclerView.ItemAnimator itemAnimator = reportCentreRecycle.getItemAnimator();
        if (itemAnimator != null) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        reportCentreRecycle.setItemAnimator(null);
        MyLinearLayoutManager layoutmanager = new MyLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        reportCentreRecycle.setLayoutManager(layoutmanager);
        reportCentreRefresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(1000);
            dataList.clear();
            otherReportTotalPage = 1;
            otherReportCurrentPage = 1;
            getOtherReportData(activity, back);
        });
        reportCentreRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1000);
            getOtherReportData(activity, back);
        });
        otherReportTotalPage = 1;
        otherReportCurrentPage = 1;
        getOtherReportData(activity, back);
    }

    /**
     * The guard stops fetching past the last page. On success the page and total are taken from
     * the server, and current becomes page + 1. For example, page 2 of total 3 sets current to 3;
     * after page 3 is loaded, current is 4 and further loads stop. Because getTotal is compared
     * with page numbers, it is used as a page count.
     */
    public void getMyReportData(Activity activity, CallbackReportData callback) {
        if (myReportCurrentPage > myReportTotalPage) {
            return;
        }
        RequestManager.getReportInfo(activity, 1, myReportCurrentPage, new RequestBack() {
            @Override
            public void onSuccess(Object object, String msg, int count, int code) {
                super.onSuccess(object, msg, count, code);
                // The cast assumes getReportInfo hands back a ReportResult for this request.
                ReportResult result = (ReportResult) object;
                myReportTotalPage = result.getTotal();
                myReportCurrentPage = result.getPage();
                myReportCurrentPage += 1;
                if (callback != null) {
                    List<ReportDetail> items = result.getItems();
                    // An empty page is reported as null, and the callback treats null like no new
                    // rows.
                    if (items == null || items.size() <= 0) {
                        callback.onBack(null);
                    } else {
                        callback.onBack(items);
                    }
                }
            }

            @Override
            public void onFail(String msg, int count, int code) {
                // The counters are left unchanged on failure, so the next load-more retries the
                // same page. The callback still gets null so the list and empty state are
                // refreshed, and then the error is passed to SettingUtil with the current
                // activity.
                super.onFail(msg, count, code);
                if (callback != null) {
                    callback.onBack(null);
                }
                SettingUtil.INSTANCE.dealWithError(count, 0, ZyBaseAgent.getActivity(), msg);
            }
        });
    }

    /**
     * Same paging flow as getMyReportData, with request type 2 and its own counters. On failure it
     * only calls back with null and does not forward the error to SettingUtil.
     */
    public void getOtherReportData(Activity activity, CallbackReportData callback) {
        if (otherReportCurrentPage > otherReportTotalPage) {
            return;
        }
        RequestManager.getReportInfo(activity, 2, otherReportCurrentPage, new RequestBack() {
            @Override
            public void onSuccess(Object object, String msg, int count, int code) {
                super.onSuccess(object, msg, count, code);
                ReportResult result = (ReportResult) object;
                otherReportTotalPage = result.getTotal();
                otherReportCurrentPage = result.getPage();
                otherReportCurrentPage += 1;
                if (callback != null) {
                    List<ReportDetail> items = result.getItems();
                    if (items == null || items.size() <= 0) {
                        callback.onBack(null);
                    } else {
                        callback.onBack(items);
                    }
                }
            }

            @Override
            public void onFail(String msg, int count, int code) {
                super.onFail(msg, count, code);
                if (callback != null) {
                    callback.onBack(null);
                }
            }
        });
    }

    /**
     * findViewById runs on activity immediately, so the activity must be non-null when this is
     * called. The null and finishing check inside the listener covers only the moment of the
     * click.
     */
    public void onBack(Activity activity) {
        ImageView reportBack = activity.findViewById(R.id.reportBack);
        reportBack.setOnClickListener(view -> {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        });
    }

    /**
     * Clicking the unselected label of the first tab updates the tab visuals first and then moves
     * the pager to index 0.
     */
    public void initMyReportTab(Activity activity) {
        TextView myReportUnCheckTv = activity.findViewById(R.id.myReportUnCheck);
        myReportUnCheckTv.setOnClickListener(view -> {
            checkMyReportTab(activity);
            ViewPager2 viewPager2 = activity.findViewById(R.id.reportCentreViewPaper);
            viewPager2.setCurrentItem(0);
        });
    }

    /**
     * The unread dot is evaluated once at setup, and a click switches the visuals and moves to
     * index 1.
     */
    public void initOtherReportTab(Activity activity) {
        LinearLayout otherReportUnCheckLl = activity.findViewById(R.id.otherReportUnCheck);
        updateOtherUnReadView(activity);
        otherReportUnCheckLl.setOnClickListener(view -> {
            checkOtherReportTab(activity);
            ViewPager2 viewPager2 = activity.findViewById(R.id.reportCentreViewPaper);
            viewPager2.setCurrentItem(1);
        });
    }

    /**
     * The dot follows CacheData's other-unread flag. A missing view is tolerated, so this can be
     * called from screens without the dot.
     */
    public void updateOtherUnReadView(Activity activity) {
        View otherReportUnCheckMsgV = activity.findViewById(R.id.otherReportUnCheckMsg);
        if (otherReportUnCheckMsgV != null) {
            if (CacheData.INSTANCE.getHasOtherUnreadReport()) {
                otherReportUnCheckMsgV.setVisibility(View.VISIBLE);
            } else {
                otherReportUnCheckMsgV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each tab has a selected view and an unselected view. This shows the first tab as selected
     * and the second as unselected, then re-checks the dot because the unselected container
     * holding it becomes visible again.
     */
    public void checkMyReportTab(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TextView myReportCheckTv = activity.findViewById(R.id.myReportCheck);
        TextView otherReportCheckTv = activity.findViewById(R.id.otherReportCheck);
        LinearLayout otherReportUnCheckLl = activity.findViewById(R.id.otherReportUnCheck);
        TextView myReportUnCheckTv = activity.findViewById(R.id.myReportUnCheck);
        myReportCheckTv.setVisibility(View.VISIBLE);
        myReportUnCheckTv.setVisibility(View.GONE);
        otherReportCheckTv.setVisibility(View.GONE);
        otherReportUnCheckLl.setVisibility(View.VISIBLE);
        updateOtherUnReadView(activity);
    }

    /**
     * The reverse of checkMyReportTab. The dot is not updated because its container is hidden.
     */
    public void checkOtherReportTab(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TextView myReportCheckTv = activity.findViewById(R.id.myReportCheck);
        TextView myReportUnCheckTv = activity.findViewById(R.id.myReportUnCheck);
        TextView otherReportCheckTv = activity.findViewById(R.id.otherReportCheck);
        LinearLayout otherReportUnCheckLl = activity.findViewById(R.id.otherReportUnCheck);
        myReportCheckTv.setVisibility(View.GONE);
        myReportUnCheckTv.setVisibility(View.VISIBLE);
        otherReportCheckTv.setVisibility(View.VISIBLE);
        otherReportUnCheckLl.setVisibility(View.GONE);
    }

    /**
     * The icon shows the unread image when hasUnReadMyReport is true, which also sets the global
     * unread flag as a side effect. The old listener is cleared first because holders are rebound
     * while scrolling.
     */
    public void checkReportDetail(Activity activity, ImageView checkIv, ReportDetail detail) {
        if (checkIv == null) {
            return;
        }
        if (hasUnReadMyReport(detail)) {
            checkIv.setBackgroundResource(R.mipmap.threexdjy_ui3_report_detail);
        } else {
            checkIv.setBackgroundResource(R.mipmap.threexdjy_ui3_report_detail_old);
        }
        checkIv.setOnClickListener(null);
        checkIv.setOnClickListener(view -> {
            if (activity != null && !activity.isFinishing()) {
                Intent intent = new Intent(activity, ReportDetailPage.class);
                Bundle bundle = new Bundle();
                // The detail travels under "ReportDetailKey", so ReportDetail must be
                // Serializable. It is marked read and the icon is switched to the read image
                // before the page opens, so the row already looks read on return.
                bundle.putSerializable("ReportDetailKey", detail);
                intent.putExtras(bundle);
                cacheMyReportReadInfo(detail);
                checkIv.setBackgroundResource(R.mipmap.threexdjy_ui3_report_detail_old);
                activity.startActivity(intent);
            }
        });
    }

    public void loadMyReportName(ReportMyAdapter.VH holder, ReportDetail detail) {
        holder.nameTv.setText(detail.getLabel());
    }

    /**
     * Only kind 0 shows the red "in progress" label; every other kind value shows the green
     * "processed" label.
     */
    public void loadMyReportState(ReportMyAdapter.VH holder, ReportDetail detail) {
        if (detail.getKind() == 0) {
            holder.stateTv.setText("处理中");
            holder.stateTv.setTextColor(Color.parseColor("#FF0000"));
        } else {
            holder.stateTv.setText("已处理");
            holder.stateTv.setTextColor(Color.parseColor("#2BBA1F"));
        }
    }

    /**
     * The displayed text is getExtra() followed by the description. The full text, the extra
     * prefix and a blue hex colour are handed to AppUtils.setSpecialTextColor.
     */
    public void loadMyReportContent(ReportMyAdapter.VH holder, ReportDetail detail) {
        String cover = detail.getExtra();
        String content = cover + detail.getDescription();
        AppUtils.setSpecialTextColor(holder.contentTv, content, cover, "#0083FE");
    }

    /**
     * Unlike the first list, only the description is displayed, and the getCoverUrl value is
     * passed as the substring to colour.
     */
    public void loadOtherReportContent(ReportOtherAdapter.VH holder, ReportDetail detail) {
        String cover = detail.getCoverUrl();
        AppUtils.setSpecialTextColor(holder.contentTv, detail.getDescription(), cover, "#0083FE");
    }

    /**
     * description is split on '#' and at most three parts are used. Each part is resolved through
     * AppUtil.getUrlPath and loaded into the holder image at the same index. For example,
     * "a#b#c#d" fills three images from a, b and c, and d is ignored. An empty description hides
     * the whole image row.
     */
    public void loadMyReportImage(Activity activity, ReportMyAdapter.VH holder, ReportDetail detail) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String description = detail.getDescription();
        if (TextUtils.isEmpty(description)) {
            holder.imageParent.setVisibility(View.GONE);
            return;
        }
        holder.imageParent.setVisibility(View.VISIBLE);
        List<String> urls = new ArrayList<>();
        String[] urlList = description.split("#");
        for (int i = 0; i < urlList.length; i++) {
            if (i >= 3) {
                break;
            }
            // imageViewList must have at least as many entries as the parts used here, up to
            // three.
            ImageView imageView = holder.imageViewList.get(i);
            String url = AppUtil.getUrlPath(activity, urlList[i]);
            // urls is filled in the same order as the image views, including empty results. Index
            // j of a view therefore matches its URL in the viewer.
            urls.add(url);
            if (!TextUtils.isEmpty(url) && imageView != null) {
                GlideUtilNew.loadRoundIcon(imageView, url, GlideEnum.ALL, 8);
                imageView.setOnClickListener(view -> {
                    // The clicked view is found by comparing ids, so the image views in a holder
                    // need distinct ids for the viewer to open at the right position.
                    for (int j = 0; j < holder.imageViewList.size(); j++) {
                        ImageView tImage = holder.imageViewList.get(j);
                        if (tImage.getId() == view.getId()) {
                            PictureSelectorUtils.openPhoto(urls, j, null);
                        }
                    }
                });
            }
        }
    }

    public void loadMyReportTime(ReportMyAdapter.VH holder, ReportDetail detail) {
        holder.timeTv.setText(detail.getCoverUrl());
    }

    /**
     * Shows the empty-state block with the tip fetched through ZyBaseAgent's current activity and
     * hides its button when the list is null or empty; otherwise it hides the block.
     */
    public void updateMyReportBg(View view, List list) {
        LinearLayout nullLl = view.findViewById(R.id.nullLl);
        if (list == null || list.size() == 0) {
            nullLl.setVisibility(View.VISIBLE);
            TextView nullTip = view.findViewById(R.id.nullTip);
            nullTip.setText(ZyBaseAgent.getActivity().getString(R.string.me_report_null));
            view.findViewById(R.id.nullBtn).setVisibility(View.GONE);
        } else {
            nullLl.setVisibility(View.GONE);
        }
    }

    /**
     * Same as updateMyReportBg but with the second list's tip string.
     */
    public void updateOtherReportBg(View view, List list) {
        LinearLayout nullLl = view.findViewById(R.id.nullLl);
        if (list == null || list.size() == 0) {
            nullLl.setVisibility(View.VISIBLE);
            TextView nullTip = view.findViewById(R.id.nullTip);
            nullTip.setText(ZyBaseAgent.getActivity().getString(R.string.report_null));
            view.findViewById(R.id.nullBtn).setVisibility(View.GONE);
        } else {
            nullLl.setVisibility(View.GONE);
        }
    }

    /**
     * Only kind 1 can be unread. It is unread when the read cache is empty or does not contain the
     * item's cover URL as a substring. Every true result sets the global unread flag, and nothing
     * here ever clears it.
     */
    public boolean hasUnReadMyReport(ReportDetail detail) {
        String info = CacheData.INSTANCE.getReadMyReportInfo();
        if (TextUtils.isEmpty(info) && detail.getKind() == 1) {
            CacheData.INSTANCE.setHasUnreadReport(true);
            return true;
        }
        if (!info.contains(detail.getCoverUrl()) && detail.getKind() == 1) {
            CacheData.INSTANCE.setHasUnreadReport(true);
            return true;
        }
        return false;
    }

    /**
     * The read key is the user id followed by the cover URL. For example, user 1001 and URL "77"
     * give "100177". A key not yet present as a substring is appended after "_", so "100177"
     * becomes "100177_100178". The global unread flag is cleared each time a key is stored.
     */
    public void cacheMyReportReadInfo(ReportDetail detail) {
        long uId = CacheData.INSTANCE.getMUserId();
        String jobId = detail.getCoverUrl();
        String info = uId + jobId;
        String cache = CacheData.INSTANCE.getReadMyReportInfo();
        if (TextUtils.isEmpty(cache)) {
            CacheData.INSTANCE.setHasUnreadReport(false);
            CacheData.INSTANCE.setReadMyReportInfo(info);
        } else {
            if (!cache.contains(info)) {
                cache += "_" + info;
                CacheData.INSTANCE.setHasUnreadReport(false);
                CacheData.INSTANCE.setReadMyReportInfo(cache);
            }
        }
    }

    /**
     * Applies the same keying to every item in a loaded page, using the second cache and clearing
     * both unread flags whenever a new key is stored. It returns at once on a null or empty list.
     */
    public void cacheOtherReportReadInfo(List<ReportDetail> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        long uId = CacheData.INSTANCE.getMUserId();
        for (ReportDetail rD : list) {
            String jobId = rD.getCoverUrl();
            String info = uId + jobId;
            // The cache is read again on each pass, so keys stored earlier in the same batch are
            // seen and are not appended twice.
            String cache = CacheData.INSTANCE.getReadOtherReportInfo();
            if (TextUtils.isEmpty(cache)) {
                CacheData.INSTANCE.setHasUnreadReport(false);
                CacheData.INSTANCE.setHasOtherUnreadReport(false);
                CacheData.INSTANCE.setReadOtherReportInfo(info);
            } else {
                if (!cache.contains(info)) {
                    cache += "_" + info;
                    CacheData.INSTANCE.setHasUnreadReport(false);
                    CacheData.INSTANCE.setHasOtherUnreadReport(false);
                    CacheData.INSTANCE.setReadOtherReportInfo(cache);
                }
            }
        }
    }
}
