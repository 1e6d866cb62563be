/*
 * Shows a bottom sheet with three wheels for choosing a year, month and day within a range read
 * from AppInit, and passes the choice to a string callback. The year list is built first because
 * it sets the selected date and the range bounds. The month list reads those and clamps the
 * selected month, and the day list then clamps the selected day. The wheel listeners are attached
 * a second later; they write selectYear, selectMonth and selectDay and rebuild the wheels below
 * the one that moved. Confirm returns these fields as year/month/day, and cancel returns an empty
 * string.
 */
package zyxd.fish.live.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.callenia.baselibrary.callback.CallbackString;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.widget.datepicker.adapter.ArrayWheelAdapter;
import com.callenia.baselibrary.widget.datepicker.widget.WheelView;
import com.zenvivik.jml.R;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.AppUtil;

/**
 * 时间弹窗
 */
public class DateDialog {
    private CallbackString callback;// 回调
    private List monthDataList;// 月
    private List dateDayList;// 日
    private int selectYear;// 默认选中年份
    private int selectMonth;// 默认选中月份
    private int selectDay;// 默认选择号数
    private int minYear;// 最小年份
    private int minYearMonth;// 最小时间是那月
    private int minYearDay;// 最小时间是那号
    private int maxYear;// 最大年份
    private int maxYearMonth;// 最大时间是那月
    private int maxYearDay;// 最大时间是那号
    /**
     * These three are indexes into the current wheel lists, set by the initDateInfo* builders.
     * Every list is in descending order, so index 0 holds the latest value.
     */
    private int selectPositionYear;// 开始年份
    private int selectPositionMonth;// 开始月份
    private int selectPositionDay;// 开始号数
    private WheelView dateViewMoth;// 时间滚轮-月
    private WheelView dateViewYear;// 时间滚轮-年
    private WheelView dateViewDay;// 时间滚轮-日
    private boolean isFirst = true;

    /**
     * Each call creates a new dialog and replaces the callback and the selection fields, so one
     * instance drives one picker at a time.
     */
    public void show(Activity activity, String dateDefault, CallbackString cb) {
        callback = cb;
        Dialog dialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.threexdjy_date_dialog_view)
                .setCancelable(true)
                .fullWidth()
                .fromBottom(true)
                .location()
                .create();

        initCancel(activity, dialog);// 取消事件
        initConfirm(activity, dialog);// 确认事件
        // The order matters. initDateViewYear sets selectYear, minYear and maxYear, which the
        // month list reads, and the month list clamps selectMonth before the day list uses it.
        initDateViewYear(activity, dialog, dateDefault);// 年份
        initDateViewMoth(activity, dialog);// 初始化月份
        initDateViewDay(activity, dialog);// 初始化号数
        dialog.show();
    }

    // 时间弹窗-年份
    private void initDateViewYear(Activity activity, Dialog dialog, String dateDefault) {
        List dateDataList = initDateInfoYear(dateDefault);
        dateViewYear = dialog.findViewById(R.id.dateViewYear);
        // All three wheels get the same Holo skin, five visible rows, colours and text sizes; only
        // the data list and the selection differ.
        dateViewYear.setSkin(WheelView.Skin.Holo);// 皮肤样式
        dateViewYear.setWheelSize(5);// 显示个数
        dateViewYear.setWheelClickable(true);// 是否可以点击
        dateViewYear.setWheelData(dateDataList);// 设置数据
        dateViewYear.setSelection(selectPositionYear);// 默认选中日期
        dateViewYear.setVisibility(View.VISIBLE);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#333333");
        style.textSize = 16;
        style.holoBorderColor = Color.parseColor("#E6E6E6");
        style.selectedTextSize = 18;
        dateViewYear.setWheelBg(Color.parseColor("#ffffff"));// 设置背景
        dateViewYear.setWheelSkinHoloBg(Color.parseColor("#ffffff"));// 设置背景
        dateViewYear.setStyle(style);
        dateViewYear.setWheelAdapter(new ArrayWheelAdapter(activity)); // 文本数据源
    }

    // 年监听事件
    private void initClickListenerYear(Activity activity) {
        dateViewYear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                onItemSelected(position, (String) o);
            }

            public void onItemSelected(int position, String item) {
                if (TextUtils.isEmpty(item)) {
                    return;
                }
                // Items have the form 1998年, so splitting on 年 leaves 1998 in the first part.
                String[] dateList = item.split("年");
                selectYear = AppUtils.toInt(dateList[0]);
                // In the latest year the month list ends at maxYearMonth, and in the earliest year
                // it starts at minYearMonth. Both cases therefore rebuild the list and clamp
                // selectMonth into it before the day wheel is refreshed.
                if (selectYear == maxYear) {// 当前年份选中最大值时候
                    monthDataList = initDateInfoMoth();
                    // The new list is set before setSelection because selectPositionMonth indexes
                    // the rebuilt list, not the old one.
                    dateViewMoth.resetDataFromTop(monthDataList);
                    dateViewMoth.setSelection(selectPositionMonth);
                    refreshDayWheel();
                    return;
                } else if (selectYear == minYear) {// 当前年份选中最小时候
                    monthDataList = initDateInfoMoth();
                    dateViewMoth.resetDataFromTop(monthDataList);
                    dateViewMoth.setSelection(selectPositionMonth);
                    refreshDayWheel();
                    return;
                } else {
                    // A middle year needs all twelve months; rebuild only if the list was
                    // narrowed. The day wheel is rebuilt so its length follows this year.
                    if (monthDataList != null && monthDataList.size() != 12) {
                        monthDataList = initDateInfoMoth();
                        dateViewMoth.resetDataFromTop(monthDataList);
                        dateViewMoth.setSelection(selectPositionMonth);
                    }
                    refreshDayWheel();
                }
                AppUtil.trackEvent(activity, "click_YearBT_birthday_inRegisterPage_Style2_UI4");
            }
        });
    }

    // 时间弹窗-初始化月份
    private void initDateViewMoth(Activity activity, Dialog dialog) {
        monthDataList = initDateInfoMoth();
        dateViewMoth = dialog.findViewById(R.id.dateViewMonth);
        dateViewMoth.setSkin(WheelView.Skin.Holo);// 皮肤样式
        dateViewMoth.setWheelSize(5);// 显示个数
        dateViewMoth.setWheelClickable(true);// 是否可以点击
        dateViewMoth.setWheelData(monthDataList);// 设置数据
        dateViewMoth.setSelection(selectPositionMonth);// 默认选中日期
        dateViewMoth.setVisibility(View.VISIBLE);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#333333");
        style.textSize = 16;
        style.holoBorderColor = Color.parseColor("#E6E6E6");
        style.selectedTextSize = 18;
        dateViewMoth.setWheelBg(Color.parseColor("#ffffff"));// 设置背景
        dateViewMoth.setWheelSkinHoloBg(Color.parseColor("#ffffff"));// 设置背景
        dateViewMoth.setStyle(style);
        dateViewMoth.setWheelAdapter(new ArrayWheelAdapter(activity)); // 文本数据源
    }

    // 月监听事件
    private void initClickListenerMonth(Activity activity) {
        dateViewMoth.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                onItemSelected(position, (String) o);
            }

            public void onItemSelected(int position, String item) {
                if (TextUtils.isEmpty(item)) {
                    return;
                }
                // Items have the form 3月. The number before 月 becomes selectMonth, and the day
                // list is rebuilt for it, which clamps selectDay if the new month is shorter.
                String monthStr[] = item.split("月");
                selectMonth = AppUtils.toInt(monthStr[0]);
                refreshDayWheel();
                AppUtil.trackEvent(activity, "click_MonthBT_birthday_inRegisterPage_Style2_UI4");
            }
        });
    }

    // Rebuilds the day list for the selected year and month and, once the day wheel exists, shows
    // it with the selected day.
    private void refreshDayWheel() {
        dateDayList = initDateInfoDay();
        if (dateViewDay != null) {
            dateViewDay.resetDataFromTop(dateDayList);
            dateViewDay.setSelection(selectPositionDay);
        }
    }

    // 时间弹窗-初始化号数
    private void initDateViewDay(Activity activity, Dialog dialog) {
        dateDayList = initDateInfoDay();
        dateViewDay = dialog.findViewById(R.id.dateViewDay);
        dateViewDay.setSkin(WheelView.Skin.Holo);// 皮肤样式
        dateViewDay.setWheelSize(5);// 显示个数
        dateViewDay.setWheelClickable(true);// 是否可以点击
        dateViewDay.setWheelData(dateDayList);// 设置数据
        dateViewDay.setSelection(selectPositionDay);// 默认选中日期
        dateViewDay.setVisibility(View.VISIBLE);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#333333");
        style.textSize = 16;
        style.holoBorderColor = Color.parseColor("#E6E6E6");
        style.selectedTextSize = 18;
        dateViewDay.setWheelBg(Color.parseColor("#ffffff"));// 设置背景
        dateViewDay.setWheelSkinHoloBg(Color.parseColor("#ffffff"));// 设置背景
        dateViewDay.setStyle(style);
        dateViewDay.setWheelAdapter(new ArrayWheelAdapter(activity)); // 文本数据源
        // 延迟1秒执行
        ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs once, one second after the wheels are built. Until then no wheel has a
                // listener, so turning a wheel in that second does not change the select fields,
                // and confirming returns the defaults.
                initClickListenerYear(activity);// 年监听事件
                initClickListenerMonth(activity);// 月监听事件
                initClickListenerDay(activity);// 号监听事件
            }
        }, 1000);
    }

    // 号数监听事件
    private void initClickListenerDay(Activity activity) {
        dateViewDay.setOnWheelItemSelectedListener((index, o) -> {
            String day = (String) o;
            // Items have the form 15日. A null or empty item leaves selectDay unchanged, but the
            // event is still tracked.
            if (day != null && !day.equals("")) {
                String dayList[] = day.split("日");
                selectDay = AppUtils.toInt(dayList[0]);
            }
            AppUtil.trackEvent(activity, "click_DayBT_birthday_inRegisterPage_Style2_UI4");
        });
    }

    // 年份
    private List initDateInfoYear(String dateDefault) {
        List dateDataList = new ArrayList<>();
        // An empty dateDefault falls back to AppInit.birthdayDefault(). The parsed year, month and
        // day seed the select fields before any clamping.
        String dateDefaultStr = TextUtils.isEmpty(dateDefault) ? AppInit.birthdayDefault() : dateDefault;// 默认选中年月日
        List dateDefaultInfo = splitTime(dateDefaultStr);
        selectYear = (int) dateDefaultInfo.get(0);
        selectMonth = (int) dateDefaultInfo.get(1);
        selectDay = (int) dateDefaultInfo.get(2);
        // birthdayLate() gives the upper bound and birthdayEarly() the lower bound of the range
        // that can be picked.
        String dateLateStr = AppInit.birthdayLate();// 最近一年
        List dateLateInfo = splitTime(dateLateStr);
        maxYear = (int) dateLateInfo.get(0);
        maxYearMonth = (int) dateLateInfo.get(1);
        maxYearDay = (int) dateLateInfo.get(2);
        String dateEarlyStr = AppInit.birthdayEarly();
        List dateEarlyInfo = splitTime(dateEarlyStr);
        minYear = (int) dateEarlyInfo.get(0);
        minYearMonth = (int) dateEarlyInfo.get(1);
        minYearDay = (int) dateEarlyInfo.get(2);
        // 设置可以选中的年
        String defaultYear = "";
        // Years are listed newest first. With maxYear 2005, minYear 1950 and selectYear 1998, the
        // list runs from 2005年 down to 1950年 (56 items), and 1998年 sits at index 7.
        for (int i = maxYear; i >= minYear; i--) {
            dateDataList.add(i + "年");
            if (i == selectYear) {
                defaultYear = i + "年";
            }
        }
        // 设置选中年
        if (!TextUtils.isEmpty(defaultYear)) {
            // If selectYear lies outside the range, no item matches and selectPositionYear keeps
            // its earlier value, which is 0 on a new instance.
            selectPositionYear = dateDataList.indexOf(defaultYear);
        }
        return dateDataList;
    }

    // 月份
    private List initDateInfoMoth() {
        // maxMonth is maxYearMonth in the latest year and 12 in any other year. Months are listed
        // newest first.
        List dateDataList = new ArrayList<>();
        // 最大月份
        int maxMonth = (selectYear == maxYear) ? maxYearMonth : 12;
        // 设置可以选中的月
        String defaultMonth = "";
        // Example: with maxYearMonth 6 and selectMonth 9, selectMonth is clamped to 6, the list
        // runs from 6月 down to 1月, and the position is 0.
        if (selectYear == maxYear) {// 当前年份为最大值时候
            if (selectMonth > maxMonth) selectMonth = maxMonth;
            for (int i = maxMonth; i >= 1; i--) {
                dateDataList.add(i + "月");
                if (i == selectMonth) {
                    defaultMonth = i + "月";
                }
            }
        } else if (selectYear != minYear) {// 当前年份不为最小值的时候
            // A middle year lists 12月 down to 1月, so selectMonth 3 lands at index 9.
            for (int i = maxMonth; i >= 1; i--) {
                dateDataList.add(i + "月");
                if (i == selectMonth) {
                    defaultMonth = i + "月";
                }
            }
        }
        // 当前年份为最小值的时候
        if (selectYear == minYear) {
            // 选中月份早于最小月份时重置为最小月份
            if (selectMonth < minYearMonth) selectMonth = minYearMonth;
            // In the earliest year the list stops at minYearMonth. With minYearMonth 4 and
            // selectMonth 2, selectMonth becomes 4 and the list runs from 12月 down to 4月 (9
            // items), with position 8.
            for (int i = maxMonth; i >= minYearMonth; i--) {
                dateDataList.add(i + "月");
                if (i == selectMonth) {
                    defaultMonth = i + "月";
                }
            }
        }
        // 设置选中月
        if (!TextUtils.isEmpty(defaultMonth)) {
            selectPositionMonth = dateDataList.indexOf(defaultMonth);
        } else {
            // selectMonth is clamped into the list above, so this top-row fallback is not reached
            // with a valid month.
            selectPositionMonth = 0;
        }
        return dateDataList;
    }

    // 日期
    private List initDateInfoDay() {
        // getMonthMaxDay supplies the month length, and selectDay is clamped to it first; for
        // example, selectDay 31 in a 30-day month becomes 30.
        int dayNum = AppUtil.getMonthMaxDay(selectYear, selectMonth);// 获取月最大天数
        if (selectDay > dayNum) selectDay = dayNum;
        List dateDataList = new ArrayList<>();
        String defaultDay = "";
        // 当前年月达到最大值的时候
        if (selectYear == maxYear && selectMonth == maxYearMonth) {
            // In the latest year and month the list runs from maxYearDay down to 1, so selectDay
            // is also clamped to maxYearDay.
            if (selectDay > maxYearDay) selectDay = maxYearDay;
            for (int i = maxYearDay; i >= 1; i--) {
                dateDataList.add(i + "日");
                if (i == selectDay) {
                    defaultDay = i + "日";
                }
            }
        } else if (selectYear == minYear && selectMonth == minYearMonth) {// 当年月达到最小值的时候
            // In the earliest year and month the list runs from dayNum down to minYearDay. With
            // dayNum 31, minYearDay 10 and selectDay 5, selectDay becomes 10 and the list has 22
            // items, with position 21.
            if (selectDay < minYearDay) selectDay = minYearDay;
            for (int i = dayNum; i >= minYearDay; i--) {
                dateDataList.add(i + "日");
                if (i == selectDay) {
                    defaultDay = i + "日";
                }
            }
        } else {// 不是最大最小年月的时候
            for (int i = dayNum; i >= 1; i--) {
                dateDataList.add(i + "日");
                if (i == selectDay) {
                    defaultDay = i + "日";
                }
            }
        }
        // 设置选中日
        if (!TextUtils.isEmpty(defaultDay)) {
            selectPositionDay = dateDataList.indexOf(defaultDay);
        } else {
            // selectDay is clamped into the list above, so this top-row fallback is not reached
            // with a valid day.
            selectPositionDay = 0;
        }
        return dateDataList;
    }

    //date = "1998/3/1"
    private List splitTime(String dateStr) {
        // Returns three Integers for year, month and day. An empty string is replaced by the
        // default birthday first. A string with no slash, or one that does not split into exactly
        // three parts, yields the fixed 1998, 1, 1.
        List param = new ArrayList<>();
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = AppInit.birthdayDefault();
        }
        if (dateStr.contains("/")) {
            String[] split = dateStr.split("\\/");//分割字符串
            if (split.length == 3) {
                param.add(AppUtil.toInt(split[0]));
                param.add(AppUtil.toInt(split[1]));
                param.add(AppUtil.toInt(split[2]));
            }
        }
        if (param.size() == 0) {
            param.add(1998);
            param.add(1);
            param.add(1);
        }
        return param;
    }

    private void initCancel(Activity activity, Dialog dialog) {
        // Cancel dismisses the dialog, then calls back with an empty string. Callers can tell this
        // apart from a date, because getSelectDate() always contains slashes.
        dialog.findViewById(R.id.dateViewCancel).setOnClickListener(view -> {
            AppUtil.trackEvent(activity, "click_CancelBT_birthday_inRegisterPage_Style2_UI4");
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_CloseBT_InChooseAgeBT.getEventID());
            dialog.dismiss();
            if (callback != null) callback.onBack("");
        });
    }

    private void initConfirm(Activity activity, Dialog dialog) {
        dialog.findViewById(R.id.dateViewConfirm).setOnClickListener(view -> {
            AppUtil.trackEvent(activity, "click_SureBT_birthday_inRegisterPage_Style2_UI4");
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.clickChooseAgeBT.getEventID());
            dialog.dismiss();
            // The fields read here are the values the listeners last wrote, or the clamped
            // defaults if no wheel was turned.
            if (callback != null) callback.onBack(getSelectDate());
        });
    }

    // 获取当前选择值
    private String getSelectDate() {
        // Values are not zero-padded: year 2001, month 3 and day 9 give 2001/3/9. splitTime()
        // reads this form back, so the result can be passed in again as dateDefault.
        return selectYear + "/" + selectMonth + "/" + selectDay;
    }
}
