/*
 * Keeps a paged list of the signed-in user's own posts. getRefresh restarts at page 1 and getMore
 * asks for the next page, both through startRequest, and a non-empty response is merged into
 * dataList by parseData. Success, an empty page, failure and delete all end in refreshPage, which
 * hands dataList and the hasMOre flag to the registered CallbackListDynamic. currentPage, hasMOre
 * and dataList are shared between the network callback and the posted merge task. setCallback must
 * run before the first getRefresh, or the first result reaches no one.
 */
package zyxd.fish.live.ui.activity;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.DynamicMineRequest;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.bean.PersonaDynamicRespondList;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zyxd.fish.live.callback.CallbackListDynamic;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

/**
 * 我的动态
 */
public class DynamicSelfPageData {
    /**
     * Starts at 0, but getRefresh and recycleRes set it to 1, so the first request made through
     * getRefresh asks for page 1.
     */
    private int currentPage = 0;
    /**
     * totalPage and hasMOre are reset here and in recycleRes; hasMOre turns false once the server
     * returns an empty page, and getMore then requests no further page.
     */
    private int totalPage = 20;
    private boolean hasMOre = true;
    /**
     * The same list object is handed to the callback on every refresh, so a receiver that keeps
     * the reference sees every later change to it.
     */
    private List<PersonaDynamicRespond> dataList;

    private CallbackListDynamic callback;

    public CallbackListDynamic getCallback() {
        return callback;
    }

    public void setCallback(CallbackListDynamic callback) {
        this.callback = callback;
    }

    public DynamicSelfPageData() {
        dataList = new ArrayList<>();
    }

    /**
     * Drops items and the callback, so a later loadData in the manager installs a fresh callback;
     * currentPage is set to 1 to match getRefresh.
     */
    public void recycleRes() {
        dataList.clear();
        currentPage = 1;
        callback = null;
        hasMOre = true;
        totalPage = 20;
    }


    public void getRefresh(long userId) {
        // 下拉刷新
        currentPage = 1;
        hasMOre = true;
        totalPage = 20;
        dataList.clear();
        init(userId);
    }

    /**
     * Removes only the first post with a matching id and then calls back; a blank id or an empty
     * list returns without any callback.
     */
    public void delete(String dymaicId) {
        if(TextUtils.isEmpty(dymaicId)) {
            return;
        }
        if(dataList == null||dataList.size() == 0) {
            return;
        }
        Iterator<PersonaDynamicRespond> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            PersonaDynamicRespond personaDynamicRespond = iterator.next();
            if (personaDynamicRespond == null) {
                continue;
            }
            if(TextUtils.equals(dymaicId,personaDynamicRespond.getDynamicId())) {
                iterator.remove();
                // 更新页面
                refreshPage();
                break;

            }
        }
    }

    /**
     * Does nothing once hasMOre is false; otherwise the page goes, for example, from 2 to 3, and
     * onFail moves it back to 2 if that request fails.
     */
    public void getMore(long userId) {
        if (!hasMOre) {
            return;
        }
        // 加载更多
        currentPage++;
        init(userId);
    }

    private void init(long userId) {
        startRequest(userId);
    }

    /**
     * The request carries AppUtils.getUserId() and the value of currentPage at the moment it is
     * built.
     */
    private void startRequest(long userId) {
        DynamicMineRequest request = new DynamicMineRequest(AppUtils.getUserId(), currentPage, 0, 0, 0);
        RequestManager.dynamicSelf(request, new RequestBack() {
            @Override
            public void onFail(String error, int code, int requestId) {
                super.onFail(error, code, requestId);
                // A failed load-more steps back so the page is retried on the next load.
                if (currentPage > 1) {
                    currentPage--;
                }
                refreshPage();
            }

            @Override
            public void onSuccess(Object result, String msg, int code, int requestId) {
                super.onSuccess(result, msg, code, requestId);
                // A null result leaves the list and hasMOre unchanged but still calls back with
                // them.
                if (result == null) {
                    refreshPage();
                    return;
                }
                PersonaDynamicRespondList data = (PersonaDynamicRespondList) result;
                // totalPage keeps the server's b value; the page counter stays the one requested.
                totalPage = data.getTotalCount();
                List<PersonaDynamicRespond> list = data.getItems();
                // Non-empty results are merged on the UI thread through ZyBaseAgent.HANDLER. An
                // empty or missing item list ends paging and re-sends the current list.
                if (list != null && list.size() > 0) {
                    //主线程去合并
                    ZyBaseAgent.HANDLER.post(() -> {
                        // 下拉刷新 清除缓存数据
                        if (currentPage == 1) {
                            // Page 1 means a refresh, so the old items are dropped.
                            dataList.clear();
                        }
                        // currentPage is read when the posted task runs, not when the response
                        // arrived.
                        parseData(list);
                    });
                } else {
                    hasMOre = false;
                    refreshPage();
                }
            }
        });
    }


    /**
     * Appends only items whose dynamicId is absent from a snapshot of dataList taken before the
     * loop. For existing A,B and incoming B,C the result is A,B,C. Two equal ids inside the
     * incoming page are both kept, and an empty dataList takes the page unchecked.
     */
    private void parseData(List<PersonaDynamicRespond> list) {
        // 如果为null
        if (list == null || list.size() == 0) {
            refreshPage();
            return;
        }
        // 如果集合中没有数据，直接添加
        if (dataList.size() == 0) {
            dataList.addAll(list);
        } else {
            List<PersonaDynamicRespond> tempList = new ArrayList<>(dataList);
            for (PersonaDynamicRespond item : list) {
                boolean isSame = false;
                for (PersonaDynamicRespond item2 : tempList) {
                    if (TextUtils.equals(item.getDynamicId(), item2.getDynamicId())) {
                        isSame = true;
                        break;
                    }
                }
                if (!isSame) {
                    dataList.add(item);
                }
            }
        }
        refreshPage();
    }

    /**
     * Calls back directly on the UI thread, otherwise posts through ZyBaseAgent.HANDLER. The
     * callback field is read when the call runs, so a callback that recycleRes cleared in the
     * meantime is skipped.
     */
    private void refreshPage() {
        if (AppUtils.isUiThread()) {
            if (callback != null) {
                callback.onCallback(dataList, hasMOre);
            }
        } else {
            ZyBaseAgent.HANDLER.post(() -> {
                if (callback != null) {
                    callback.onCallback(dataList, hasMOre);
                }
            });
        }
    }
}
