/*
 * Pages through a dynamics feed for the current user, cached under the "like" key, and feeds the
 * merged list to a CallbackListDynamic. getRefresh resets to page 1, clears the list and arms a
 * three-second empty-view check; getMore advances one page. Each response is merged on a worker
 * thread under this object's lock and deduplicated by dynamic id. Part of it is written to
 * CacheDataManager, and a copy is then delivered through refreshPage. updateEmptyCallback is told
 * whether to show an empty background, and hasCacheData separates a truly empty feed from one
 * backed by cached items.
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

public class DynamicTabLikeAdapterData {

    private CallbackListDynamic callback;
    /**
     * Public and starting at 0, so getMore before any refresh requests page 1. Each successful
     * response overwrites it with the server's page index.
     */
    public int currentPage = 0;
    private int totalPage = 20;

    public CallbackListDynamic getCallback() {
        return callback;
    }

    public void setCallback(CallbackListDynamic callback) {
        this.callback = callback;
    }

    private boolean hasMOre = true;

    /**
     * True while the current page does not exceed totalPage. For example, totalPage 3 gives true
     * at page 3 and false at page 4.
     */
    public boolean hasMOre() {
        return currentPage <= totalPage;
    }

    private List dataList = new ArrayList();

    public List getDataList() {
        return dataList;
    }

    public DynamicTabLikeAdapterData() {
    }

    public void setHasCacheData(boolean hasCacheData) {
        this.hasCacheData = hasCacheData;
    }

    public boolean isHasCacheData() {
        return hasCacheData;
    }

    private boolean hasCacheData = false;

    public void getRefresh() {
        currentPage = 1;
        hasMOre = true;
        totalPage = 20;
        // Cleared under the lock because a worker thread from startRequest may be merging into the
        // same list.
        synchronized (this) {
            dataList.clear();
        }
        initCheckTask();
        init();
    }

    private Runnable checkTask;

    private void initCheckTask() {
        // Any earlier pending check is cancelled first, so only one timer is armed. If no response
        // arrives within 3000 ms, the empty-view state is evaluated anyway; a response cancels the
        // timer through removeCheckTask.
        removeCheckTask();
        checkTask = this::updateEmptyBgView;
        ZyBaseAgent.HANDLER.postDelayed(checkTask, 3000);
    }

    public CallbackBoolean updateEmptyCallback;

    private void updateEmptyBgView() {
        // With an empty list, true asks for the empty background unless cached items exist; every
        // other case sends false. Nothing happens while updateEmptyCallback is null.
        if (dataList == null || dataList.size() == 0) {
            if (updateEmptyCallback != null) {
                if (!hasCacheData) {
                    updateEmptyCallback.onBack(true);
                } else {
                    updateEmptyCallback.onBack(false);
                }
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

    public List getCache() {
        return CacheDataManager.getDynamic("like");
    }

    public void getMore() {
        currentPage++;
        init();
    }

    private void init() {
        startRequest();
    }

    public void recycleRes() {
        // Detaches both callbacks and resets paging and cache state, so the object can be reused
        // with a fresh getRefresh.
        callback = null;
        synchronized (this) {
            dataList.clear();
        }
        hasMOre = true;
        currentPage = 1;
        totalPage = 20;
        hasCacheData = false;
        updateEmptyCallback = null;
    }

    private void startRequest() {
        // Keeps the page sent with this request for the failure rollback, because currentPage may
        // change before the answer arrives.
        final int requestPage = currentPage;
        RequestManager.getDynamicSquare(new DynamicMineRequest(AppUtils.getUserId(), currentPage, 1, 0, 0), new RequestBack() {

            @Override
            public void onSuccess(Object data, String msg, int code, int request) {
                super.onSuccess(data, msg, code, request);
                removeCheckTask();
                if (data == null) {
                    refreshPage();
                    return;
                }
                PersonaDynamicRespondList result = (PersonaDynamicRespondList) data;
                // totalPage takes the server's total count and currentPage takes its page index,
                // so hasMOre() compares those two numbers.
                totalPage = result.getTotalCount();
                currentPage = result.getPageIndex();
                List dataList = result.getItems();
                // An empty first page clears the stored cache and sets hasCacheData to false, so
                // the empty check can ask for the empty background.
                if (currentPage == 1) {
                    if (dataList == null || dataList.size() == 0) {
                        hasCacheData = false;
                        CacheDataManager.cacheDynamic(null, "like");
                        refreshPage();
                        return;
                    }
                }
                if (dataList != null && dataList.size() > 0) {
                    // Merging runs on a new thread; access to dataList is guarded by this object's
                    // lock.
                    new Thread(() -> {
                        // On page 1 the old items are dropped before merging, so a refresh
                        // replaces the list rather than extending it.
                        synchronized (DynamicTabLikeAdapterData.this) {
                            if (currentPage == 1) {
                                DynamicTabLikeAdapterData.this.dataList.clear();
                            }
                            parseData(dataList);
                        }
                    }).start();
                } else {
                    refreshPage();
                }
            }

            @Override
            public void onFail(String msg, int code, int request) {
                super.onFail(msg, code, request);
                removeCheckTask();
                // A failed later page moves currentPage back by one if nothing else changed it, so
                // the next getMore asks for the same page. For example, page 3 fails, currentPage
                // becomes 2, and getMore requests 3 again. A failed page 1 is not moved back.
                if (requestPage > 1 && currentPage == requestPage) {
                    currentPage = requestPage - 1;
                }
                refreshPage();
            }

        });
    }

    private void parseData(List dataList) {
        if (dataList == null || dataList.size() == 0) {
            refreshPage();
            return;
        }
        if (this.dataList.size() == 0) {
            this.dataList.addAll(dataList);
            CacheDataManager.cacheDynamic(dataList, "like");
            refreshPage();
        } else {
            // 比对数据，调用添加数据
            List tempList = new ArrayList(this.dataList);
            List updateList = new ArrayList();
            for (int a = 0; a < dataList.size(); a++) {
                PersonaDynamicRespond cacheItem = (PersonaDynamicRespond) dataList.get(a);
                boolean isNewData = true;
                for (int b = 0; b < tempList.size(); b++) {
                    PersonaDynamicRespond srcItem = (PersonaDynamicRespond) tempList.get(b);
                    if (TextUtils.equals(cacheItem.getDynamicId(), srcItem.getDynamicId())) {
                        isNewData = false;
                        break;
                    }
                }
                if (isNewData) {
                    updateList.add(cacheItem);
                }
            }
            if (updateList.size() > 0) {
                this.dataList.addAll(updateList);
                // Only batches of more than 10 new items are cached. For example, 15 incoming
                // items with 5 duplicates leave 10, which are appended but not cached.
                if (updateList.size() > 10) {
                    CacheDataManager.cacheDynamic(updateList, "like");
                }
                refreshPage();
            } else {
                refreshPage();
            }
        }
    }

    private void refreshPage() {
        // Callers receive a new copy on each call, so a later merge or refresh on the worker
        // thread does not change a list already handed out.
        final List snapshot;
        synchronized (this) {
            snapshot = new ArrayList(dataList);
        }
        // On the UI thread the callback runs directly. From the merge worker it is posted to
        // ZyBaseAgent.HANDLER instead.
        if (AppUtils.isUiThread()) {
            updateEmptyBgView();
            if (callback != null) {
                callback.onCallback(snapshot, hasMOre);
            }
        } else {
            ZyBaseAgent.HANDLER.post(() -> {
                updateEmptyBgView();
                if (callback != null) {
                    callback.onCallback(snapshot, hasMOre);
                }
            });
        }
    }

}
