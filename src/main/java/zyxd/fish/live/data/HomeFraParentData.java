/*
 * Holds home-screen state in static fields: the fragment list, the selected tab (1 by default), a
 * 60 notification interval, two age-filter states, the quick video call number and a pending
 * notification task.
 */
package zyxd.fish.live.data;

import com.callenia.baselibrary.utils.HomePageIndex;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.util.List;

public abstract class HomeFraParentData {

    //存放所有Fragment
    private static List fragmentList;

    //当前在哪个tab-首页默认为1
    private static int checkTabId = 1;

    //消息通知的时间间隔
    private static int notifyIntervalTime = 60;

    //当前定时请求任务，方便取消
    private static Runnable notifyTask;

    //推荐页年龄筛选状态
    private static int screenAgeCheckStateRecommend = 0;
    //新人页年龄筛选状态
    private static int screenAgeCheckStateNewcomer = 0;

    //首页索引数据
    private static HomePageIndex pageIndex;

    //快速视频呼叫随机数
    private static int quickCallVideoRandomNum = 3999;

    /**
     * Restores the defaults, cancels any pending notification task on the shared handler and drops
     * the fragment list; pageIndex is left as it is.
     */
    public static void recycle() {
        checkTabId = 1;
        notifyIntervalTime = 60;
        screenAgeCheckStateRecommend = 0;
        screenAgeCheckStateNewcomer = 0;
        quickCallVideoRandomNum = 3999;
        if (notifyTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(notifyTask);
            notifyTask = null;
        }
        if (fragmentList != null) {
            fragmentList.clear();
            fragmentList = null;
        }
    }

    /**
     * Returns null after recycle() until the list is set again.
     */
    public static List getFragmentList() {
        return fragmentList;
    }

    public static HomePageIndex getPageIndex() {
        return pageIndex;
    }

}
