/*
 * Holds the paged list of one user's dynamics and fetches pages for the page and its manager.
 * getRefresh and getMore set the page number and start a request on a new thread through
 * RequestManager.dynamicOther. Replies update the page index and either the end-of-data flag or
 * the list. The list is then passed to the registered CallbackListDynamic on the main thread
 * together with hasMOre. requestSeq ties each reply to the refresh it belongs to, so replies from
 * before a refresh are ignored.
 */
package zyxd.fish.live.ui.activity;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.PersonaDynamicRequest;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.bean.PersonaDynamicRespondList;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import zyxd.fish.live.callback.CallbackListDynamic;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

public class DynamicOtherPageData {

    /**
     * Starts at 0; getRefresh and recycleRes set it to 1, and a successful reply overwrites it
     * with the server's page index.
     */
    private int currentPage = 0;
    private int totalPage = 20;
    private CallbackListDynamic callback;
    /**
     * The same list instance is handed to every callback, so receivers see later additions and
     * clears.
     */
    private List<PersonaDynamicRespond> dataList = new ArrayList<>();
    /**
     * Set false once the server returns an empty page; reset on refresh or recycle.
     */
    private boolean hasMOre = true;
    /**
     * Generation counter, incremented only by getRefresh and compared with the value captured in
     * startRequest.
     */
    private final AtomicInteger requestSeq = new AtomicInteger();

    public CallbackListDynamic getCallback() {
        return callback;
    }

    public void setCallback(CallbackListDynamic callback) {
        this.callback = callback;
    }

    public void recycleRes() {
        dataList.clear();
        currentPage = 1;
        callback = null;
        hasMOre = true;
        totalPage = 20;
    }

    public void getRefresh(long useId) {
        currentPage = 1;
        hasMOre = true;
        totalPage = 20;
        // Bumping the generation before clearing makes any reply still in flight from earlier
        // requests fail the reqId check.
        requestSeq.incrementAndGet();
        dataList.clear();
        init(useId);
    }

    public void getMore(long useId) {
        // No request once the server has returned an empty page.
        if (!hasMOre) {
            return;
        }
        // Moves to the next page; a failed request steps back so the page is retried on the next
        // load.
        ++currentPage;
        init(useId);
    }

    private void init(long useId) {
        // The request runs off the calling thread; results come back through refreshPage, which
        // moves delivery to the main handler when needed.
        new Thread(() -> startRequest(useId)).start();
    }

    private void startRequest(long userId) {
        // Only a refresh moves the sequence on, so overlapping load-more replies are all kept.
        final int reqId = requestSeq.get();
        // currentPage is read when the request is built, so the page sent is the one set by
        // getRefresh or getMore just before.
        RequestManager.dynamicOther(new PersonaDynamicRequest(AppUtils.getUserId(), userId, currentPage), new RequestBack() {
            @Override
            public void onFail(String msg, int code, int type) {
                super.onFail(msg, code, type);
                // Only a reply from the current generation steps back, and the page never drops
                // below 1.
                if (reqId == requestSeq.get() && currentPage > 1) {
                    --currentPage;
                }
                // The callback still fires on failure with the unchanged list, so the UI can stop
                // waiting.
                refreshPage();
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int type) {
                super.onSuccess(data, msg, code, type);
                if (reqId != requestSeq.get()) {
                    return;
                }
                if (data == null) {
                    refreshPage();
                    return;
                }
                PersonaDynamicRespondList dataList = (PersonaDynamicRespondList) data;
                totalPage = dataList.getTotalCount();
                // The server's page index replaces the local counter even if it differs from the
                // page requested.
                currentPage = dataList.getPageIndex();
                List<PersonaDynamicRespond> dynamicRespondList = dataList.getItems();
                if (dynamicRespondList == null || dynamicRespondList.size() <= 0) {
                    hasMOre = false;
                    refreshPage();
                    return;
                }
                // The list is changed on the main handler, and the generation is checked again
                // there because a refresh may have started between the reply and this post.
                ZyBaseAgent.HANDLER.post(() -> {
                    if (reqId != requestSeq.get()) {
                        return;
                    }
                    // A page-one reply replaces the list rather than merging into it.
                    if (dataList.getPageIndex() == 1){
                        DynamicOtherPageData.this.dataList.clear();
                    }
                    parseData(dynamicRespondList);
                });
            }
        });
    }

    private void parseData(List<PersonaDynamicRespond> list) {
        if (list == null || list.size() == 0) {
            refreshPage();
            return;
        }
        if (dataList.size() == 0) {
            dataList.addAll(list);
        } else {
            boolean notAdd;
            // New items are checked only against a snapshot taken before this batch, so two equal
            // ids within one batch are both added; example: existing a,b with incoming b,c gives
            // a,b,c.
            List<PersonaDynamicRespond> existData = new ArrayList<>(dataList);
            for (PersonaDynamicRespond cSv : list) {
                notAdd = true;
                for (PersonaDynamicRespond d : existData) {
                    if (TextUtils.equals(cSv.getDynamicId(), d.getDynamicId())) {
                        notAdd = false;
                        break;
                    }
                }
                if (notAdd) {
                    dataList.add(cSv);
                }
            }
        }
        refreshPage();
    }

    private void refreshPage() {
        // Called both from the network callback and from the main handler; the check avoids a
        // second post when already on the UI thread.
        if (AppUtils.isUiThread()) {
            if (callback != null)
                callback.onCallback(dataList, hasMOre);
        } else {
            ZyBaseAgent.HANDLER.post(() -> {
                if (callback != null)
                    callback.onCallback(dataList, hasMOre);
            });
        }
    }
}
