/*
 * Keeps gift lists grouped by tab (an outer list of per-tab lists) in static state and maps one
 * flat run of pager pages onto those tabs. init must run first: it stores the page size and tab
 * lists and builds a flat display list in which each non-empty tab is padded with blank items to a
 * whole number of pages. Before init, or with a page size of zero or less, the lookups give 0 or
 * an empty list. Global page numbers run through the tabs in order. Each tab takes its size
 * divided by the page size, rounded up, and empty tabs take no pages.
 */
package zyxd.fish.live.ui.family.gift;

import com.callenia.baselibrary.bean.FamilyGiftItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 送礼控制器(礼物相关数据集合)
 */
public abstract class FamilyGiftDataManager {

    /**
     * 礼物集合(二维)
     */
    private static List mTotalGiftList;
    /**
     * 显示的礼物集合
     */
    private static List showGiftList;
    /**
     * 每页数量
     */
    private static int mPageSize;
    /**
     * 礼物类型个数
     */
    private static int tabCount;

    /**
     * Sums the per-tab page counts; with tab counts 2, 0 and 3 the pager has 5 pages.
     */
    public static int getTotalPage() {
        int totalPage = 0;
        if (mTotalGiftList == null || mPageSize <= 0) {
            return totalPage;
        }
        for (int i = 0; i < mTotalGiftList.size(); i++) {
            totalPage += getTabPageCount(i);
        }
        return totalPage;
    }

    /**
     * A page size of zero or less clears all state and returns an empty list, so later lookups
     * fall back to 0.
     */
    public static List init(List dataList, int pageSize) {
        if (pageSize <= 0) {
            mPageSize = 0;
            tabCount = 0;
            mTotalGiftList = new ArrayList();
            showGiftList = new ArrayList();
            return showGiftList;
        }
        mPageSize = pageSize;
        mTotalGiftList = new ArrayList();
        if (dataList != null) {
            for (Object data : dataList) {
                // Null tabs are kept as empty lists so tab indexes stay aligned with dataList; any
                // other element must be a List or the cast throws.
                mTotalGiftList.add(data == null ? Collections.emptyList() : (List) data);
            }
        }
        tabCount = mTotalGiftList.size();
        List list = new ArrayList();
        for (int i = 0; i < tabCount; i++) {
            List giftList = (List) mTotalGiftList.get(i);
            // Empty tabs add nothing to the flat list, matching the zero pages getTabPageCount
            // gives them.
            if (giftList.size() == 0) {
                continue;
            }

            // 补齐到整页所需的空礼物数量
            int c = 0;
            int remaining = giftList.size();
            // Blank items that fill the tab's last page: with page size 8, 3 gifts need 5, 10
            // gifts need 6 (8 - 10 % 8), and 16 gifts need none because the outer % 8 turns 8 into
            // 0.
            if (remaining < mPageSize) {
                c = mPageSize - remaining;
            } else {
                c = (mPageSize - (remaining % mPageSize)) % mPageSize;
            }


            list.addAll(giftList);
            if (c > 0) {
                for (int j = 0; j < c; j++) {
                    // Placeholder with zero and empty-string fields, added only to the flat list
                    // and never to the stored tab lists.
                    FamilyGiftItem t = new FamilyGiftItem(0,"",0,0,"","","",0,0,0,0,"",0,0,0,"","",0);
                    list.add(t);
                }
            }
        }
        showGiftList = list;

        return showGiftList;
    }

    /**
     * 获取指定礼物类型页数
     *
     * @param position 礼物类型
     * @return 礼物页数
     */
    public static int getTabPageCount(int position) {
        if (mTotalGiftList == null || mPageSize <= 0 || position < 0 || position >= mTotalGiftList.size()) {
            return 0;
        }
        int c = 0;
        int remaining = ((List) mTotalGiftList.get(position)).size();
        // Ceiling division: 10 gifts with page size 8 give c = 1 and a remainder of 2, so 2 pages.
        c = remaining / mPageSize;
        int temp = remaining - mPageSize * c;
        if (temp > 0) {
            return c + 1;
        }
        return c;
    }

    /**
     * 获取指定页在所属礼物类型中的页序号
     *
     * @param currentPage 当前页数
     * @return 当前页在所属礼物类型中的页序号
     */
    public static int getPagePosition(int currentPage) {
        if (mTotalGiftList == null || mTotalGiftList.size() == 0) {
            return 0;
        }

        int firstPage = 0;
        int nextPage = 0;
        // Each tab owns the global pages [firstPage, nextPage); with counts 2, 1 and 3, page 4
        // falls in the third tab's range [3, 6) and the inner loop returns offset 1.
        for (int i = 0; i < mTotalGiftList.size(); i++) {
            nextPage = firstPage + getTabPageCount(i);
            if (currentPage < firstPage || currentPage >= nextPage) {
                firstPage = nextPage;
                continue;
            }
            int pos = -1;
            for (int j = firstPage; j < nextPage; j++) {
                pos++;
                if (currentPage == j) {
                    return pos;
                }
            }

        }
        // A page outside every range also gives 0, the same as a tab's first page.
        return 0;
    }

    /**
     * 获取指定礼物类型的起始页
     *
     * @param position 礼物类型
     * @return 该类型的第一页
     */
    public static int getTabStartPosition(int position) {
        int totalPage = getTotalPage();
        // Scans pages from the start and returns the first whose tab matches; an unknown tab or
        // one with no pages gives 0.
        for (int i = 0; i < totalPage; i++) {
            if (getCurrentTab(i) == position) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取对应页所在的礼物类型
     *
     * @param currentItem 当前页
     * @return 当前页所在的礼物类型
     */
    public static int getCurrentTab(int currentItem) {
        if (mTotalGiftList == null || mTotalGiftList.size() == 0) {
            return 0;
        }

        int count = 0;
        int firstPage = 0;
        for (int i = 0; i < mTotalGiftList.size(); i++) {
            count = firstPage + getTabPageCount(i);
            if (currentItem < firstPage || currentItem >= count) {
                firstPage = count;
                continue;
            }

            return i;
        }
        // Out-of-range pages map to 0, which cannot be told apart from the first tab.
        return 0;

    }


    /**
     * 获取指定页的礼物数据
     *
     * @param currentPage 当前页
     * @return 该页的礼物集合
     */
    public static List getPageGiftList(int currentPage) {
        List list = new ArrayList();
        if (currentPage < 0 || mPageSize <= 0) {
            return list;
        }

        if (mTotalGiftList == null || mTotalGiftList.isEmpty()) {
            return list;
        }

        if (currentPage >= getTotalPage()) {
            return list;
        }

        int tab = getCurrentTab(currentPage);
        if (tab < 0 || tab >= mTotalGiftList.size()) {
            return list;
        }

        List listTab = (List) mTotalGiftList.get(tab);
        if (listTab == null || listTab.isEmpty()) {
            return list;
        }

        // Slices the stored tab list, not the padded flat list, so a tab's last page can hold
        // fewer than mPageSize items; offset 1 with page size 8 reads indexes 8 to 15, stopping at
        // the list's end.
        int pagePosition = getPagePosition(currentPage);

        int startPosition = 0;
        int endPositon = mPageSize;
        // Page 0 is offset 0 of the first tab that has pages, so both branches give the same start
        // there.
        if (currentPage > 0) {
            startPosition = pagePosition * mPageSize;
            endPositon = startPosition + mPageSize;
        }
        for (int i = startPosition; i < endPositon; i++) {
            if (i < listTab.size()) {
                list.add((FamilyGiftItem) listTab.get(i));
            }
        }
        return list;
    }


    /**
     * 获取礼物所在分类
     *
     * @param giftId 礼物
     * @return 礼物所在分类
     */
    public static int getGiftTab(FamilyGiftItem giftId) {
        if (giftId == null || mTotalGiftList == null || mTotalGiftList.size() == 0) {
            return 0;
        }

        for (int i = 0; i < mTotalGiftList.size(); i++) {
            List listTab = (List) mTotalGiftList.get(i);
            if (listTab == null || listTab.size() == 0) {
                continue;
            }

            for (Object gift : listTab) {
                if (gift == null) {
                    continue;
                }
                FamilyGiftItem l = (FamilyGiftItem) gift;
                // Gifts match by item id and the first match wins; no match gives 0, the same as
                // the first tab.
                if (l.getItemId() == giftId.getItemId()) {
                    return i;
                }
            }

        }
        return 0;
    }


    /**
     * 获取礼物所在页数
     *
     * @param giftId 礼物
     * @return 礼物所在页
     */
    public static int getGiftPagePosition(FamilyGiftItem giftId) {
        if (giftId == null || mTotalGiftList == null || mPageSize <= 0) {
            return 0;
        }

        int pages = 0;
        for (Object o : mTotalGiftList) {
            List listTab = (List) o;
            if (listTab != null) {
                int size = listTab.size();
                for (int j = 0; j < size; j++) {
                    FamilyGiftItem item = ((FamilyGiftItem) listTab.get(j));
                    if (item != null && item.getItemId() == giftId.getItemId()) {
                        // Pages counted before this tab plus the index divided by the page size: 2
                        // earlier pages and index 9 with page size 8 give page 3.
                        return pages + j / mPageSize;
                    }
                }
            }
            int size = listTab == null ? 0 : listTab.size();

            // Adds this tab's rounded-up page count, the same figure getTabPageCount gives.
            pages += (size + mPageSize - 1) / mPageSize;
        }
        return 0;
    }

}
