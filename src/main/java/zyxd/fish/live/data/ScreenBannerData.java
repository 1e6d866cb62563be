/*
 * Keeps the floating banner items for the home screen in a static CopyOnWriteArrayList and hands
 * them to the views that show them. request fetches new items, and the requesting flag lets only
 * one fetch run at a time. On success the list is replaced, and if the home page is on the chat or
 * dynamic tab, the scroll bar is shown through the handler. getData and getChatData return the
 * items not yet marked shown, while setShowPosition and scrollIng track which item is on screen so
 * getChatData can resume after it. While a fetch is in flight, the readers return null and
 * setShowPosition does nothing.
 */
package zyxd.fish.live.data;

import android.app.Activity;
import android.util.Log;
import android.widget.HorizontalScrollView;

import com.callenia.baselibrary.bean.TvResInfo;
import com.callenia.baselibrary.bean.TvResInfoItem;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.HomePageIndex;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import java.util.concurrent.CopyOnWriteArrayList;

import zyxd.fish.live.manager.ScreenScrollManager;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.utils.AppUtil;

public abstract class ScreenBannerData {

    //飘屏数据
    public static CopyOnWriteArrayList dataList;

    private static long requestTime;

    /**
     * Set by scrollIng and cleared by setShowPosition and getChatData; when set, getChatData
     * starts one item past showPosition.
     */
    private static boolean isScroll;

    /**
     * Index of the item on screen; getChatData starts its scan here and then resets it to 0.
     */
    private static int showPosition;

    /**
     * True from request until the reply arrives; it blocks a second request and makes the readers
     * return null.
     */
    private static boolean requesting;

    public static void setShowPosition(int position) {
        if (requesting) {
            return;
        }
        // Negative positions are clamped to 0; a position past the end marks nothing but is still
        // stored.
        if (position < 0) {
            position = 0;
        }
        isScroll = false;
        try {
            if (dataList != null) {
                if (dataList.size() > 0) {
                    if (position < dataList.size()) {
                        // The item is marked through the copy and dataList is rebuilt from that
                        // copy; both lists hold the same item objects, so the shown mark stays.
                        CopyOnWriteArrayList mList = new CopyOnWriteArrayList(dataList);
                        if (mList.size() > 0) {
                            TvResInfoItem bean = (TvResInfoItem) mList.get(position);
                            bean.setHasShow(true);
                            if (dataList != null) {
                                dataList.clear();
                                dataList = null;
                            }
                            dataList = new CopyOnWriteArrayList(mList);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showPosition = position;
    }

    public static void scrollIng() {
        isScroll = true;
    }

    /**
     * Returns the unshown, non-null items as a new list and empties dataList either way, so each
     * batch is handed out once, e.g. three items with one already shown return two and leave
     * dataList empty. If all were shown, the emptied dataList itself is returned; with no list,
     * null.
     */
    public static CopyOnWriteArrayList getData() {
        if (requesting) {
            return null;
        }
        if (dataList != null) {
            if (dataList.size() > 0) {
                CopyOnWriteArrayList mList = new CopyOnWriteArrayList(dataList);
                CopyOnWriteArrayList mList2 = new CopyOnWriteArrayList();
                for (TvResInfoItem bean : (CopyOnWriteArrayList<TvResInfoItem>) mList) {
                    if (bean == null) {
                        continue;
                    }
                    if (bean.getHasShow()) {
                        continue;
                    }
                    mList2.add(bean);
                }
                if (mList2.size() > 0) {
                    dataList.clear();
                    return mList2;
                }
                dataList.clear();
            }
        }
        return dataList;
    }

    public static void clear() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    /**
     * Keeps only the items from the current position on that are not yet shown, stores them as the
     * new dataList and returns it, e.g. five items, position 1 and a scroll under way: the
     * position becomes 2, unshown items 2 to 4 remain, and the position resets to 0.
     */
    public static CopyOnWriteArrayList getChatData() {
        if (requesting) {
            return null;
        }
        if (dataList != null) {
            if (dataList.size() > 0) {
                CopyOnWriteArrayList mList = new CopyOnWriteArrayList(dataList);
                // A scroll under way moves the scan one item further past the current position.
                if (isScroll) {
                    showPosition++;
                }
                if (showPosition < mList.size()) {
                    CopyOnWriteArrayList mList2 = new CopyOnWriteArrayList();
                    for (int i = showPosition; i < mList.size(); i++) {
                        TvResInfoItem bean;
                        try {
                            bean = (TvResInfoItem) mList.get(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("ScreenBannerData", "ScreenBannerData getChatData数组越界");
                            break;
                        }
                        if (bean == null) {
                            continue;
                        }
                        if (bean.getHasShow()) {
                            continue;
                        }
                        mList2.add(bean);
                    }
                    // When nothing qualifies, dataList becomes null and null is returned.
                    if (dataList != null) {
                        dataList.clear();
                        dataList = null;
                    }
                    showPosition = 0;
                    isScroll = false;
                    if (mList2.size() > 0) {
                        dataList = new CopyOnWriteArrayList(mList2);
                    }
                    return dataList;
                }
            }
        }
        return null;
    }

    public static void request(Activity activity) {
        // Skips the call when the activity is no longer running or a fetch is already under way;
        // the flag is set before the request, so overlapping calls are turned away.
        if (!AppUtil.isActivityRunning(activity)) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        startRequest(activity);
    }

    private static void startRequest(Activity activity) {
        requestTime = System.currentTimeMillis();
        RequestManager.getScreenInfo(activity, CacheData.INSTANCE.getMUserId(), null, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int errType) {
                super.onFail(msg, code, errType);
                // Clearing requesting on failure lets the next request() call try again.
                requestTime = 0L;
                requesting = false;
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int errType) {
                super.onSuccess(obj, msg, code, errType);
                requesting = false;
                TvResInfo mBean = (TvResInfo) obj;
                // A null or empty item list keeps the previous dataList.
                if (mBean.getItems() != null) {
                    if (mBean.getItems().size() > 0) {
                        if (dataList != null) {
                            dataList.clear();
                            dataList = null;
                        }
                        dataList = new CopyOnWriteArrayList();
                        dataList.addAll(mBean.getItems());
                        // Showing the scroll bar touches views, so it is posted to the handler; it
                        // shows only on the chat or dynamic tab of a live HomePage that has the
                        // screenScroll view.
                        ZyBaseAgent.HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                HomePageIndex index = HomePageData.getCurrentPageIndex();
                                if (index == null) {
                                    return;
                                }
                                if (index == HomePageIndex.CHAT) {
                                    Activity activity = ZyBaseAgent.getActivity();
                                    if (AppUtils.isPageFinish(activity)) {
                                        return;
                                    }
                                    if (activity instanceof HomePage) {
                                        HorizontalScrollView screenScroll = activity.findViewById(R.id.screenScroll);
                                        if (screenScroll == null) {
                                            return;
                                        }
                                        ScreenScrollManager.show(activity, screenScroll, true);
                                    }
                                } else if (index == HomePageIndex.DYNAMIC) {
                                    Activity activity = ZyBaseAgent.getActivity();
                                    if (AppUtils.isPageFinish(activity)) {
                                        return;
                                    }
                                    if (activity instanceof HomePage) {
                                        HorizontalScrollView screenScroll = activity.findViewById(R.id.screenScroll);
                                        if (screenScroll == null) {
                                            return;
                                        }
                                        ScreenScrollManager.show(activity, screenScroll, true);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

}
