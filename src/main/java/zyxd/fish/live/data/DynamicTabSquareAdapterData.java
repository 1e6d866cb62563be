/*
 * Keeps the paged list of square dynamics for an adapter. getRefresh starts again from page 1 and
 * getMore asks for the next page; each server reply is deduplicated by dynamic id, merged into
 * dataList, partly cached under the "square" key and pushed to the callback through refreshPage. A
 * delayed check task is armed on refresh and cancelled when any reply arrives, so the empty-view
 * callback runs only if no answer comes within 3 seconds. The page counters, dataList and
 * updateDataList are instance state, reset by getRefresh or recycleRes.
 */
package zyxd.fish.live.data;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.DynamicMineRequest;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.bean.PersonaDynamicRespondList;
import com.callenia.baselibrary.callback.CallbackBoolean;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheDataManager;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.callback.CallbackListDynamic;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

public class DynamicTabSquareAdapterData {

    //当前页码
    private int currentPage = 0;
    //总页数
    private int totalPage=20;
    /**
     * Set to true by getRefresh and recycleRes and handed to the callback with every update;
     * hasMOre() works its answer out from the page counters instead.
     */
    private boolean hasMOre = true;
    /**
     * Items shown so far, in page order; emptied on refresh and appended to by parseData.
     */
    private List dataList = new ArrayList();
    private CallbackListDynamic callback;
    /**
     * Reused list handed to the callback: the callback gets the same object each time, refilled
     * from dataList, so it is a separate list from dataList.
     */
    private List updateDataList = new ArrayList();
    //更新空页面视图回调
    public CallbackBoolean updateEmptyCallback;
    /**
     * Pending empty-view check posted by initCheckTask, kept so removeCheckTask can cancel it.
     */
    private Runnable checkTask;
    /**
     * When true, updateEmptyBgView reports false even while dataList is empty; cleared when page 1
     * comes back empty.
     */
    private boolean hasCacheData;
    private Runnable refreshSuccessCallback;

    public List getDataList() {
        return dataList;
    }

    public CallbackListDynamic getCallback() {
        return callback;
    }

    public void setCallback(CallbackListDynamic mCallback) {
        callback = mCallback;
    }

    public void setRefreshSuccessCallback(Runnable successCallback) {
        refreshSuccessCallback = successCallback;
    }

    /**
     * Drops the callbacks and clears both lists; it sets currentPage to 1 like getRefresh but
     * sends no request.
     */
    public void recycleRes() {
        callback = null;
        dataList.clear();
        hasMOre = true;
        currentPage = 1;
        totalPage=20;
        updateEmptyCallback=null;
        updateDataList.clear();
        refreshSuccessCallback = null;
    }

    /**
     * Counters and dataList are reset before the check task is armed and the page-1 request is
     * sent, so a reply merges into an empty list.
     */
    public void getRefresh() {
        currentPage = 1;
        hasMOre = true;
        totalPage=20;
        dataList.clear();
        initCheckTask();
        init();
    }

    private void initCheckTask() {
        removeCheckTask();
        checkTask = () -> {
            if (updateEmptyCallback != null) {
                updateEmptyBgView();
            }
        };
        // After 3000 ms without a reply, the task reports whether the empty view should show.
        ZyBaseAgent.HANDLER.postDelayed(checkTask, 3000L);
    }

    private void updateEmptyBgView() {
        // An empty list reports true only when no cache is flagged; every other case reports
        // false, e.g. an empty list with hasCacheData true gives false.
        if (dataList == null || dataList.size() == 0) {
            if (updateEmptyCallback != null && !hasCacheData) {
                updateEmptyCallback.onBack(true);
                return;
            }
        }
        if (updateEmptyCallback != null) {
            updateEmptyCallback.onBack(false);
        }
    }

    private void removeCheckTask() {
        if (checkTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(checkTask);
            checkTask = null;
        }
    }

    public void setHasCacheData(boolean has) {
        hasCacheData = has;
    }

    public boolean isHasCacheData() {
        return hasCacheData;
    }

    /**
     * Reads the list last cached under the "square" key; it does not touch dataList.
     */
    public List getCache() {
        List mList = CacheDataManager.getDynamic("square");
        return mList;
    }

    /**
     * The page is advanced before the request, and onFail rolls it back if the request fails.
     */
    public void getMore() {
        currentPage++;
        init();
    }

    public boolean hasMOre() {
        // e.g. with totalPage 5, pages 1 through 5 report more and page 6 does not; totalPage
        // comes from the reply's total count.
        return currentPage <= totalPage;
    }

    private void init() {
        startRequest();
    }

    private void startRequest() {
        // Captured so the callbacks know which page this reply answers, even if currentPage has
        // moved since.
        final int requestPage = currentPage;
        RequestManager.getDynamicSquare(new DynamicMineRequest(AppUtils.getUserId(),currentPage,0,0,0), new RequestBack() {
            @Override
            public void onFail(String msg, int code, int errType) {
                super.onFail(msg, code, errType);
                DynamicTabSquareAdapterData.this.removeCheckTask();
                // Undoes the getMore increment only if nothing else changed currentPage, e.g. a
                // failed page 3 sets it back to 2; page 1 is never rolled back.
                if (requestPage > 1 && currentPage == requestPage) {
                    currentPage = requestPage - 1;
                }
                DynamicTabSquareAdapterData.this.refreshPage(false);
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int errType) {
                super.onSuccess(obj, msg, code, errType);
                DynamicTabSquareAdapterData.this.removeCheckTask();
                if (obj == null) {
                    DynamicTabSquareAdapterData.this.refreshPage(false);
                    return;
                }
                PersonaDynamicRespondList mPersonaDynamicRespondList =
                        (PersonaDynamicRespondList) obj;
                // The server's page index replaces the local counter, and its total count becomes
                // the upper bound that hasMOre() checks.
                totalPage = mPersonaDynamicRespondList.getTotalCount();
                currentPage = mPersonaDynamicRespondList.getPageIndex();
                List mList = mPersonaDynamicRespondList.getItems();
                if (currentPage == 1) {//说明是刷新数据
                    // An empty first page clears the cache and the cache flag, so the empty view
                    // can show.
                    if (mList == null || mList.size() == 0) {
                        hasCacheData = false;
                        CacheDataManager.cacheDynamic(null, "square");
                        DynamicTabSquareAdapterData.this.refreshPage(requestPage == 1);
                        return;
                    }
                }
                if (mList != null && mList.size() > 0) {
                    // Merging is posted to the UI thread through the handler, so dataList and
                    // updateDataList are only changed on that thread.
                    ZyBaseAgent.HANDLER.post(() -> {
                        if (currentPage == 1) {//说明是刷新数据
                            dataList.clear();
                        }
                        // isRefresh follows the page that was asked for, not the page index in the
                        // reply.
                        parseData(mList, requestPage == 1);
                    });
                } else {
                    DynamicTabSquareAdapterData.this.refreshPage(requestPage == 1);
                }
            }
        });

    }

    private void parseData(List srcList, boolean isRefresh) {
        if (srcList == null || srcList.size() == 0) {
            refreshPage(isRefresh);
            return;
        }
        // The first batch after a clear is taken whole and replaces the cache.
        if (dataList.size() == 0) {
            dataList.addAll(srcList);
            CacheDataManager.cacheDynamic(srcList, "square");
            refreshPage(isRefresh);
            return;
        }
        // Compares against a copy of dataList: an item is kept only if its dynamic id matches none
        // already present, so a repeat of page 2 adds nothing.
        List mList = new ArrayList(dataList);
        List mList2 = new ArrayList();
        for (PersonaDynamicRespond respond : (List<PersonaDynamicRespond>) srcList) {
            boolean isAdd = true;
            for (PersonaDynamicRespond respond1 : (List<PersonaDynamicRespond>) mList) {
                if (TextUtils.equals(respond.getDynamicId(), respond1.getDynamicId())) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                mList2.add(respond);
            }
        }
        if (mList2.size() > 0) {
            dataList.addAll(mList2);
            // The cache is overwritten with the new batch only when it has more than 10 new items;
            // smaller batches leave the cache as it was.
            if (mList2.size() > 10) {
                CacheDataManager.cacheDynamic(mList2, "square");
            }
        }
        refreshPage(isRefresh);
    }

    private void refreshPage(boolean isRefresh) {
        updateDataList.clear();
        if (dataList.size() > 0) {
            updateDataList.addAll(dataList);
        }
        Runnable runnable = () -> {
            updateEmptyBgView();
            if (callback != null) {
                callback.onCallback(updateDataList, hasMOre);
            }
            //首页刷新成功后回调
            if (isRefresh) {
                if (refreshSuccessCallback != null) {
                    refreshSuccessCallback.run();
                }
            }
        };
        // Callbacks must reach the UI on the main thread; calls from any other thread are posted
        // to the handler.
        if(AppUtils.isUiThread()){
            runnable.run();
        }else {
            ZyBaseAgent.HANDLER.post(runnable);
        }
    }

}
