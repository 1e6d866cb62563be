/*
 * Queues remote items and shows them one at a time, reporting a one-second countdown to the
 * registered callbacks. request throttles fetches to about one per 300 seconds. startRequest
 * merges each reply into the static queue and posts showTime. showTime takes the next unshown item
 * from getTvWallData, caches it as JSON and moves on when its countdown ends. The flags showIng,
 * requestIng and getIngData keep the countdown, the fetch and the merge from overlapping, and
 * loginOut resets this state and cancels the pending tasks.
 */
package zyxd.fish.live.data;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.callenia.baselibrary.bean.TvResInfo;
import com.callenia.baselibrary.bean.TvResInfoItem;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.utils.HomePageIndex;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import zyxd.fish.live.callback.TvWallCallback;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogUtil;

// 展示队列
public abstract class TvWallData {


  /**
   * When true, countdown ticks still run but are not reported to callbacks; on UI9, setPause
   * overrides the value the caller passes.
   */
  private static boolean pause;
  private static Runnable showTimeTask;
  private static final List dataList=new ArrayList();

  private static boolean hasTvWall;

  public static void setPause(boolean pause, int pos) {
    HomePageIndex index = HomePageData.getCurrentPageIndex();
    // On UI9 with a known page, ticks are reported only while the DYNAMIC page is current,
    // whatever value was passed in.
    if (InitConfig.UI_TYPE == AppUiType.UI9 && index != null) {
      if (index == HomePageIndex.DYNAMIC) {
        pause = false;
      }else{
        pause = true;
      }
    }
    TvWallData.pause = pause;
  }

  private static HashMap callbackTimeMap = new HashMap();
  private static HashMap callbackTimeMapTemp = new HashMap();

  /**
   * Each flag keeps one callback, so registering the same flag again replaces the earlier one.
   */
  public static void setTvWallCallback(Integer flag, TvWallCallback callback) {
    callbackTimeMap.put(flag, callback);
  }

  private static boolean showIng = false;

  public static void showTime() {
    // showIng stays true for an item's whole countdown, so calls made meanwhile return here and
    // the next item is taken only when that countdown ends.
    if (showIng) return;
    showIng = true;
    TvResInfoItem tvDataItem = getTvWallData();
    // With the queue exhausted, the cached last item, if any, is replayed as finished with
    // progress 0, and a throttled fetch is requested.
    if (tvDataItem == null) {
      try {
        String tvResInfoJson = CacheData.INSTANCE.getTvWallInfo();
        if (!TextUtils.isEmpty(tvResInfoJson)) {
          request(1);
          Gson gson = new Gson();
          TvResInfoItem item = gson.fromJson(tvResInfoJson, TvResInfoItem.class);
          item.setShowProgress(0);
          item.setFinish(true);
          callbackTvWallInfo(item);
          showIng = false;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (tvDataItem == null) {
      showIng = false;
      removeTask();
      return;
    } else {
      removeTask();
      // Each tick lowers the progress by one and reports the lowered value, and a tick that reads
      // 0 ends the item. For a ttl of 3, the ticks at 1, 2 and 3 seconds report 2, 1 and 0, and
      // the tick at 4 seconds moves to the next item.
      showTimeTask = () -> {
        if (tvDataItem == null) {
          showIng = false;
          showTime();
          return;
        }
        int progress = tvDataItem.getShowProgress();
        tvDataItem.setShowProgress(progress - 1);
        if (progress > 0) {
          if (!pause) {
            callbackTvWallInfo(tvDataItem);
          }
          if (showTimeTask != null) {
            ZyBaseAgent.HANDLER.postDelayed(showTimeTask, 1000);
          }
        } else {
          tvDataItem.setFinish(true);
          showIng = false;
          showTime();
        }
      };
      if (tvDataItem.isFinish()) {// 表示这个Item不应该显示
        tvDataItem.setShowProgress(0);
        callbackTvWallInfo(tvDataItem);
        showIng = false;
        showTime();
        return;
      }
      int showTime = tvDataItem.getTtl();
      tvDataItem.setShowProgress(showTime);
      ZyBaseAgent.HANDLER.postDelayed(showTimeTask, 1000);
    }

  }

  private static void removeTask() {
    if (showTimeTask != null) {
      ZyBaseAgent.HANDLER.removeCallbacks(showTimeTask);
      showTimeTask = null;
    }
  }

  /**
   * Iterates a copy of the map, so a callback that registers through setTvWallCallback does not
   * disturb the loop; an exception from one callback skips the callbacks after it.
   */
  private static void callbackTvWallInfo(TvResInfoItem item) {
    if (callbackTimeMap.size() <= 0) return;
    callbackTimeMapTemp.clear();
    callbackTimeMapTemp.putAll(callbackTimeMap);
    try {
      Iterator iterator = callbackTimeMapTemp.keySet().iterator();
      while (iterator.hasNext()) {
        Integer key = (Integer) iterator.next();
        TvWallCallback callback = (TvWallCallback) callbackTimeMapTemp.get(key);
        if (callback == null) continue;
        callback.onCallback(item);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static boolean getIngData = false;

  /**
   * Picks the first item that is neither finished nor already shown, marks it shown and caches it.
   * Finished items met on the way are removed, through a snapshot, so dataList can change during
   * the loop. Returns null if no item qualifies. While it runs, getIngData makes a concurrent
   * merge back off.
   */
  private static TvResInfoItem getTvWallData() {
    getIngData = true;
    if (dataList.size() <= 0) {
      getIngData = false;
      return null;
    }
    TvResInfoItem tvDataItem = null;
    try {
      List list = new ArrayList(dataList);
      Iterator<TvResInfoItem> iterator = list.iterator();
      while (iterator.hasNext()) {
        TvResInfoItem nextItem = iterator.next();
        if (nextItem.isFinish()) {// 被展示过 应该从循环队列中删除
          dataList.remove(nextItem);
        } else {
          if (nextItem.getHasShow()) {
            continue;
          }else{
            nextItem.setHasShow(true);
            tvDataItem = nextItem;
            break;
          }
        }
      }
      if (tvDataItem != null) {
        tvDataItem.setHasShow(true);
        Gson gson = new Gson();
        String cacheStr = gson.toJson(tvDataItem);
        CacheData.INSTANCE.setTvWallInfo(cacheStr);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    getIngData = false;
    return tvDataItem;
  }


  private static boolean isInit = false;

  public static void init() {
    if (isInit) return;
    isInit = true;
    dataList.clear();
    loginOut();
    request(2);
  }

  /**
   * True if items are queued or a shown item is cached; otherwise returns the latched flag, which
   * nothing in this class resets.
   */
  public static boolean hasTvWall() {
    try {
      if (dataList.size() > 0) {
        hasTvWall = true;
        return true;
      }
      String tvJson = CacheData.INSTANCE.getTvWallInfo();
      if (!TextUtils.isEmpty(tvJson)) return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return hasTvWall;
  }

  public static boolean hasTvWallDy() {//当前版本是否显示动态显示电视墙
    switch (InitConfig.UI_TYPE) {
      case UI9:
        return hasTvWall();
      default:
    }
    return false;
  }

  private static long lastRequestTimeStamp = 0;
  private static boolean requestIng = false;
  private static Runnable requestTask;

  /**
   * Within 300 seconds of the last start, only one delayed retry is kept, timed for the remaining
   * seconds. Example: a fetch at t=0 also posts a 300 ms retry; that retry sees 0 seconds elapsed
   * and posts one for 300 seconds, which starts the next fetch.
   */
  public static void request(int flag) {
    if (lastRequestTimeStamp != 0) {
      long nowTimeStamp = System.currentTimeMillis();
      long diffTimeStampValue = (nowTimeStamp - lastRequestTimeStamp) / 1000;
      long limitTime = 300;
      if (diffTimeStampValue < limitTime) {
        long after = limitTime - diffTimeStampValue;
        if (requestTask == null) {
          requestTask = () -> {
            requestTask = null;
            request(3);
          };
          ZyBaseAgent.HANDLER.postDelayed(requestTask, after * 1000);
        }
        return;
      } else {
        requestIng = false;
      }
    }
    if (requestTask != null) {
      ZyBaseAgent.HANDLER.removeCallbacks(requestTask);
      requestTask = null;
    }
    requestTask = () -> {
      requestTask = null;
      request(4);
    };
    ZyBaseAgent.HANDLER.postDelayed(requestTask, 300);
    lastRequestTimeStamp = System.currentTimeMillis();
    // Failure and null replies clear requestIng; other replies leave it set until a call after the
    // 300-second window clears it.
    if (requestIng) return;
    requestIng = true;
    startRequest();
  }

  private static void startRequest() {
    RequestManager.getTvInfo(AppUtil.getUserId(), new RequestBack() {
      @Override
      public void onFail(String msg, int code, int tag) {
        super.onFail(msg, code, tag);
        requestIng = false;
        request(5);
      }

      @Override
      public void onSuccess(Object o, String msg, int code, int tag) {
        super.onSuccess(o, msg, code, tag);
        if (o == null) {
          requestIng = false;
          request(6);
          return;
        }
        if (o instanceof TvResInfo) {
          TvResInfo info = ((TvResInfo) o);
          List<TvResInfoItem> items = info.getItems();
          if (items == null || items.size() == 0) {
            request(7);
            return;
          }
          // A scan in getTvWallData is running, so this reply is dropped and a throttled retry is
          // scheduled.
          if (getIngData) {
            request(8);
            return;
          }
          if (dataList.size() == 0) {// 直接展示
            dataList.addAll(items);
            ZyBaseAgent.HANDLER.post(() -> {
              showTime();
            });
          } else {// 找到不相同的并且添加data到末尾
            // New items are checked only against a snapshot taken before appending, so two new
            // items sharing a uid not yet queued are both added; the merge stops once a scan
            // starts.
            List list = new ArrayList(dataList);
            for (TvResInfoItem item : items) {
              if (getIngData) return;
              if (item == null) continue;
              try {
                Iterator<TvResInfoItem> iterator = list.iterator();
                boolean exists = false;
                while (iterator.hasNext()) {
                  if (getIngData) return;
                  TvResInfoItem dtItem = iterator.next();
                  if (dtItem == null) continue;
                  // An item is appended only when no queued item has the same uid.
                  if (TextUtils.equals(item.getUid(), dtItem.getUid())) {
                    exists = true;
                    break;
                  }
                }
                if (!exists) {
                  dataList.add(item);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            ZyBaseAgent.HANDLER.post(() -> {
              showTime();
            });
            request(10);
          }
        }
      }
    });

  }

  /**
   * Clears the queue, callbacks and flags and cancels both handler tasks; the cached item and the
   * hasTvWall latch remain.
   */
  public static void loginOut() {
    dataList.clear();
    callbackTimeMap.clear();
    isInit = false;
    requestIng = false;
    lastRequestTimeStamp = 0;
    if (requestTask != null) {
      ZyBaseAgent.HANDLER.removeCallbacks(requestTask);
      requestTask = null;
    }
    removeTask();
    showIng = false;
  }

  private static int positionY;

  public static void setOnClick(LinearLayout ll) {
    ll.setOnClickListener(v -> {
      //获取view绝对位置
      int[] position = new int[2];
      ll.getLocationOnScreen(position);
      // The Y passed to the reminder dialog is the layout's on-screen top minus 12 dp.
      positionY = position[1] - AppUtil.dip2px(AppUtil.getContext(), 12);
      AppUtil.trackEvent(AppUtil.getContext(),"click_OnTV");
      DialogUtil.showTvRemind(ZyBaseAgent.getActivity(),positionY);
    });
  }
}
