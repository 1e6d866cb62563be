/*
 * Splits gifts grouped by tab into fixed-size pages laid out tab after tab, and maps a global page
 * position to its tab, its page index within that tab, and its gifts. All state is static and
 * shared by every caller; init must run first, and until then every query returns 0 or an empty
 * list. Page counts use the unpadded per-tab lists, while init also returns a flat list padded so
 * that each tab fills whole pages.
 */
package zyxd.fish.imnewlib.gift;

import com.callenia.baselibrary.bean.Gift;
import com.callenia.baselibrary.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IMGiftDataManager {
    private static int tabCount;// tab个数
    private static final String TAG = "礼物处理_";
    private static int mPageSize;// 每个礼物页面显示个数
    private static List<List<Gift>> mTotalGiftList;// 所有的tab总数据
    private static List<Gift> showGiftList;//用于显示的数据

    //计算总页数
    public static int getTotalPage() {
        // Sums each tab's page count, e.g. tabs of 20 and 5 gifts at 8 per page give 3 + 1 = 4.
        int pageCount = 0;
        if (mTotalGiftList == null || mPageSize <= 0) {
            return pageCount;
        }
        for (int i = 0; i < mTotalGiftList.size(); i++) {
            pageCount += getTabPageCount(i);
        }
        return pageCount;
    }

    /**
     * 初始化礼物tab对应的数据，并且切分礼物
     */
    public static List<Gift> init(List<List<Gift>> lists, int pageSize) {
        // A page size of 0 or less resets all state to empty, so every later query returns 0 or an
        // empty list.
        if (pageSize <= 0) {
            mPageSize = 0;
            mTotalGiftList = new ArrayList<>();
            showGiftList = new ArrayList<>();
            tabCount = 0;
            return showGiftList;
        }
        mPageSize = pageSize;

        mTotalGiftList = new ArrayList<>();
        if (lists != null) {
            for (List<Gift> list : lists) {
                mTotalGiftList.add(list == null ? Collections.emptyList() : list);
            }
        }


        tabCount = mTotalGiftList.size();

        List<Gift> tabTotalGiftList = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            List<Gift> list = mTotalGiftList.get(i);
            int itemSize = list.size();
            if (itemSize == 0) {
                continue;
            }
            // 处理每个显示页面的对应日常，尽可能凑成整数
            int restCount;
            // Computes the padding that fills the last page: 5 gifts at 8 per page need 3, 20 need
            // (8 - 4) % 8 = 4, and 16 need (8 - 0) % 8 = 0. Empty tabs are skipped and add no
            // pages.
            if (itemSize < mPageSize) {
                restCount = mPageSize - itemSize;
            } else {
                restCount = (mPageSize - itemSize % mPageSize) % mPageSize;
            }
            tabTotalGiftList.addAll(list);
            if (restCount > 0) {
                for (int j = 0; j < restCount; j++) {
                    // Padding comes from AppUtils.getNullGift and goes only into the returned
                    // list, never into mTotalGiftList.
                    tabTotalGiftList.add(AppUtils.getNullGift());
                }
            }
        }
        showGiftList = tabTotalGiftList;
        return showGiftList;
    }

    //获取对应Tab需要显示的Page个数
    public static int getTabPageCount(int tab) {
        if (mTotalGiftList == null || mPageSize <= 0 || tab < 0 || tab >= mTotalGiftList.size()) {
            return 0;
        }
        List<Gift> totalGift = mTotalGiftList.get(tab);
        if (totalGift == null) {
            return 0;
        }
        int totalSize = totalGift.size();
        // Uses ceiling division: 20 gifts at 8 per page give 2 full pages and a remainder of 4, so
        // 3; 16 give exactly 2.
        int count = totalSize / mPageSize;
        int restCount = totalSize - count * mPageSize;
        if (restCount > 0) {
            count += 1;
        }
        return count;
    }

    //获取对应位置应该在某个position的子Tab中显示
    public static int getPagePosition(int position) {
        if (mTotalGiftList == null || mTotalGiftList.size() == 0) {
            return 0;
        }
        int beginIndex = 0;
        int endIndex;
        int pagePosition;
        // Walks the tabs while accumulating [begin, end) page ranges; with tabs of 3 and 2 pages,
        // position 4 falls in tab 1's range [3, 5) and the inner count gives index 1. Positions
        // past the last page return 0.
        for (int i = 0; i < mTotalGiftList.size(); i++) {
            endIndex = getTabPageCount(i) + beginIndex;
            //position位于对应的tab范围
            if (position >= beginIndex && position < endIndex) {
                pagePosition = -1;
                for (int j = beginIndex; j < endIndex; j++) {
                    pagePosition += 1;
                    if (position == j) {
                        break;
                    }
                }
                return pagePosition;
            }
            beginIndex = endIndex;
        }

        return 0;
    }

    //获取对应tab在全局中开始的位置
    public static int getTabStartPosition(int tab) {
        // Scans every page from 0 and returns the first one whose tab matches; an unknown tab, or
        // a tab with no pages, gives 0.
        int totalPage = getTotalPage();
        for (int i = 0; i < totalPage; i++) {
            int tempPosition = getCurrentTab(i);
            if (tempPosition == tab) {
                return i;
            }
        }
        return 0;
    }

    /* 通过position 对应获得对应的tab */
    public static int getCurrentTab(int position) {
        if (mTotalGiftList == null || mTotalGiftList.size() == 0) {
            return 0;
        }
        // Uses the same range walk, so tabs of 3 and 1 pages map positions 0 to 2 to tab 0 and
        // position 3 to tab 1; out-of-range positions return 0.
        int beginIndex = 0;
        int endIndex;
        for (int i = 0; i < mTotalGiftList.size(); i++) {
            int pageCount = getTabPageCount(i);
            endIndex = beginIndex + pageCount;
            if (position >= beginIndex && position < endIndex) {
                return i;
            }
            beginIndex = endIndex;
        }
        return 0;
    }

    /* 通过position 对应获得对应的页面的内容 */
    public static List<Gift> getPageGiftList(int position) {
        List<Gift> pageGiftList = new ArrayList<>();
        if (position < 0 || mPageSize <= 0 || mTotalGiftList == null || mTotalGiftList.isEmpty() || position >= getTotalPage()) {
            return pageGiftList;
        }

        int tab = getCurrentTab(position);
        if(tab < 0 || tab >= mTotalGiftList.size()){
            return pageGiftList;
        }
        List<Gift> giftList = mTotalGiftList.get(tab);
        if (giftList == null || giftList.isEmpty()) {
            return pageGiftList;
        }
        int rotPosition = getPagePosition(position);

        // Slices the tab's own list from pageIndex * mPageSize, so a tab's last page may be short,
        // e.g. a tab of 5 gifts returns only those 5. At position 0 the page index is always 0,
        // which matches the default start of 0.
        int S = 0;
        int size = mPageSize;
        if (position > 0) {
            S = rotPosition * mPageSize;
            size = S + mPageSize;
        }
        for (int i = S; i < size; i++) {
            if (i < giftList.size()) {
                pageGiftList.add(giftList.get(i));
            }
        }
        return pageGiftList;
    }

    // 根据礼物id找出所属于的tab位置
    public static int getGiftTab(Gift gift) {
        if (gift == null || mTotalGiftList == null || mTotalGiftList.size() == 0) {
            return 0;
        }
        // Returns the first tab holding a gift with the same id, so a gift listed under several
        // tabs maps to the lowest one; a missing gift or null input gives 0.
        for (int i = 0; i < mTotalGiftList.size(); i++) {
            List<Gift> giftList = mTotalGiftList.get(i);
            if (giftList == null || giftList.size() == 0) {
                continue;
            }
            for (Gift tempGift : giftList) {
                if (tempGift == null) {
                    continue;
                }
                if (tempGift.getId() == gift.getId()) {
                    return i;
                }
            }
        }
        return 0;
    }
}
