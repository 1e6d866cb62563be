/*
 * Builds a birth-age picker dialog with five decade rows. Each row holds cells showing the current
 * year minus each year of that decade, and only ages of 18 or more are kept. loadItemView sets the
 * shared sizing fields and creates the rows, loadSubItem picks the decade start, getYearList turns
 * it into sorted ages, and loadSubView lays them out four per line. Tapping a cell restores the
 * previously highlighted cell through clickViewRef, highlights the new one and passes the age to
 * the inherited callback. Tapping the background dismisses the dialog.
 */
package zyxd.fish.live.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.SystemUtil;
import com.callenia.baselibrary.view.MyBaseDialog;
import com.zenvivik.jml.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zyxd.fish.live.utils.CornerViewUtil;

/**
 * 出生年龄
 */
public class DialogAgeView extends MyBaseDialog {
    /**
     * Left gap before the second, third and fourth cell of a line; it must be set in loadItemView
     * before any line is built.
     */
    private int margin = 0;
    /**
     * Bottom gap of 20dp, given only to the lines chosen in loadSubView.
     */
    private int marginBottom = 0;
    /**
     * Border width of 1dp, used by both the default and the highlighted cell style.
     */
    private int strokeWidth = 0;
    /**
     * Weak reference to the currently highlighted cell; it is null while nothing is selected.
     */
    @SuppressWarnings("rawtypes")
    private WeakReference clickViewRef;

    public DialogAgeView(Activity context) {
        super(context);
        init(context);
    }

    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
    public void init(Activity context) {
        //总view
        View totalView = View.inflate(context, R.layout.threexdjy_dialog_birthday_view_one, null);
        cacheContentView(totalView);

        //关闭按钮
        initClose(totalView, R.id.ageClose);

        //出生年龄
        LinearLayout ageParentView = totalView.findViewById(R.id.ageParentView);
        // The rows are built before the view is added, so the dialog appears already filled.
        loadItemView(context, ageParentView);

        RelativeLayout ageViewBg = totalView.findViewById(R.id.ageViewBg);
        // Tapping the background layer closes the dialog without reporting any value.
        ageViewBg.setOnClickListener(view -> dismiss());

        addView(totalView);
    }

    @SuppressWarnings("deprecation")
    private void loadItemView(Activity context, LinearLayout ageParentView) {
        //当前年
        String curYearStr = SystemUtil.getDate(System.currentTimeMillis(), "yyyy");
        // The year text is turned into a number, e.g. "2024" becomes 2024, so ages can be
        // subtracted from it.
        int curYear = AppUtils.toInt(curYearStr);
        // The titles follow the same order as the decade cases in loadSubItem, so row i shows
        // title i and the ages for decade i.
        String[] titleArr = new String[]{"00后", "90后", "80后", "70后", "60后"};
        // Screen width minus 71dp and 50dp, divided by 12. For example, 1080px wide at density 3
        // gives (1080 - 213 - 150) / 12 = 59px with integer division.
        margin = (SystemUtil.getWidthPx(context) - AppUtils.dip2px(context, 71) - AppUtils.dip2px(context, 50)) / 12;
        marginBottom = AppUtils.dip2px(context, 20);
        strokeWidth = AppUtils.dip2px(context, 1);
        // Fixed at five to match titleArr and the five cases in loadSubItem.
        for (int i = 0; i < 5; i++) {
            View sub = View.inflate(context, R.layout.threexdjy_dialog_birthday_item_view_one, null);

            TextView ageItemTitle = sub.findViewById(R.id.ageItemTitle);

            LinearLayout ageContainer = sub.findViewById(R.id.ageContainer);
            ageItemTitle.setText(titleArr[i]);
            loadSubItem(context, ageContainer, i, curYear);
            ageParentView.addView(sub);
        }
    }

    //加载item齐全视图
    @SuppressLint("SetTextI18n")
    private void loadSubItem(Activity context, LinearLayout ageContainer, int index, int curYear) {
        // Maps the row index to its decade start year; an index outside 0 to 4 adds no cells.
        switch (index) {
            case 0:  //00后
                // With the current year 2024, the 2000 decade gives ages 24 down to 15, and
                // getYearList keeps only 18 to 24.
                loadSubView(context, ageContainer, getYearList(curYear, 2000), index);
                break;
            case 1: //90后  1990-1999
                loadSubView(context, ageContainer, getYearList(curYear, 1990), index);
                break;
            case 2: //80后  1980-1989
                loadSubView(context, ageContainer, getYearList(curYear, 1980), index);
                break;
            case 3: //70后  1970-1979
                loadSubView(context, ageContainer, getYearList(curYear, 1970), index);
                break;
            case 4: //60后  1960-1969
                loadSubView(context, ageContainer, getYearList(curYear, 1960), index);
                break;
        }
    }

    //加载item子视图
    @SuppressWarnings("unchecked")
    private void loadSubView(Context context, LinearLayout ageContainer, List yearList, int position) {
        // For the 1960 decade in 2024 the list is ages 55 to 64, so yearSize is 10 and lastSize is
        // 2.
        int yearSize = yearList.size();
        int lastSize = yearSize % 4;//获取是否有余数
        //全加载有几条
        for (int i = 0; i < yearSize; i++) {
            // i counts lines and index is the list position of the line's first cell, stepping by
            // four.
            int index = i * 4;
            if (index >= yearSize) break;
            int firstValue = (int) yearList.get(index);
            if (firstValue < 61) {
                LinearLayout.LayoutParams itemLayoutParams = null;
                View itemTwo = View.inflate(context, R.layout.threexdjy_dialog_birthday_item_two_view_one, null);
                if (i < lastSize || position == 4 && i == lastSize) {
                    LinearLayout yearItemParent = itemTwo.findViewById(R.id.yearItemParent);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) yearItemParent.getLayoutParams();
                    layoutParams.bottomMargin = marginBottom;
                    yearItemParent.setLayoutParams(layoutParams);
                }
                TextView birthAgeOne = itemTwo.findViewById(R.id.birthAgeOne);
                birthAgeOne.setText(yearList.get(index) + "");
                birthAgeOne.setVisibility(View.VISIBLE);
                setListener(birthAgeOne);
                // index only grows, so once one cell is past the end of the list, every later cell
                // in the line is too.
                index++;
                if (index < yearSize) {
                    TextView birthAgeTwo = itemTwo.findViewById(R.id.birthAgeTwo);
                    // The second cell's layout params get the left gap, and the same object is
                    // reused for the third and fourth cells. Those cells are reached only after
                    // the second was filled, so the params are set by then.
                    itemLayoutParams = (LinearLayout.LayoutParams) birthAgeTwo.getLayoutParams();
                    itemLayoutParams.leftMargin = margin;
                    birthAgeTwo.setLayoutParams(itemLayoutParams);
                    birthAgeTwo.setText(yearList.get(index) + "");
                    birthAgeTwo.setVisibility(View.VISIBLE);
                    setListener(birthAgeTwo);
                }
                index++;
                if (index < yearSize) {
                    TextView birthAgeThree = itemTwo.findViewById(R.id.birthAgeThree);
                    birthAgeThree.setText(yearList.get(index) + "");
                    birthAgeThree.setLayoutParams(itemLayoutParams);
                    birthAgeThree.setVisibility(View.VISIBLE);
                    setListener(birthAgeThree);
                }
                index++;
                if (index < yearSize) {
                    TextView birthAgeFour = itemTwo.findViewById(R.id.birthAgeFour);
                    birthAgeFour.setText(yearList.get(index) + "");
                    birthAgeFour.setLayoutParams(itemLayoutParams);
                    birthAgeFour.setVisibility(View.VISIBLE);
                    setListener(birthAgeFour);
                }
                // Lines are added to this decade's container in ascending age order.
                ageContainer.addView(itemTwo);
            } else {
                break;
            }
        }
    }

    //获取2个时间段之间的年份
    @SuppressWarnings("unchecked")
    private List getYearList(int start, int end) {
        // Raw list holding Integer ages.
        List list = new ArrayList();
        int currentEnd = end;
        // At most ten years per decade. The loop ends at the first age below 18, and since ages
        // only fall as currentEnd grows, every later year would also be below 18.
        for (int i = 0; i < 10; i++) { // 假设每个年代最多10年
            if (start - currentEnd < 18) break; // 如果年龄小于18岁，停止循环
            // For example, start 2024 with currentEnd 1990 gives 34, and the loop goes 34 down to
            // 25.
            int age = start - currentEnd;
            list.add(age);
            currentEnd++;
        }
        // Ages come out descending; sorting makes each line read from youngest to oldest.
        Collections.sort(list);
        return list;
    }

    private void setListener(final TextView yearItem) {
        // Reset has to run before update, because update replaces clickViewRef with the new cell.
        yearItem.setOnClickListener(v -> {
            resetClickState();
            updateClickState(yearItem);
        });
        // Every cell starts with the default white fill and grey border.
        CornerViewUtil.setRadius(yearItem, "#ffffff", "#979797", strokeWidth, 10);
    }

    //重置图标
    @SuppressWarnings("unchecked")
    private void resetClickState() {
        // When nothing is selected yet, there is no cell to restore.
        if (clickViewRef == null) return;
        TextView textView = (TextView) clickViewRef.get();
        CornerViewUtil.setRadius(textView, "#ffffff", "#979797", strokeWidth, 10);
        // Dropping the reference keeps a later reset from restyling the same cell again.
        clickViewRef.clear();
        clickViewRef = null;
    }

    //更新点击状态
    @SuppressWarnings("unchecked")
    private void updateClickState(final TextView yearItem) {
        String yearValue = AppUtils.getStringByTv(yearItem);
        // The cell shows an age, so yearIntValue is that age; for example, "24" gives 24.
        int yearIntValue = AppUtils.toInt(yearValue);
        clickViewRef = new WeakReference(yearItem);
        CornerViewUtil.setRadius(yearItem, "#D8C6FF", "#D8C6FF", strokeWidth, 10);
        if (callback != null) {
            // Reports the age both as a number and as text; the third argument is always null
            // here.
            callback.back(yearIntValue, yearValue, null);
        }
    }
}
