/*
 * Shows a bottom-sheet date picker with year, month and day wheels over a dimmed backdrop that
 * swallows touches, prefilled from a TextView's year-month-day text. The constructor must run
 * splitTime, then initData, then init: parsing fills the select*Int fields, initData turns them
 * into suffixed strings and a month length, and init builds the views and places each wheel from
 * those fields. Wheel selections write the selectYear/selectMonth/selectDay strings, and getDay
 * re-parses them into the int fields, recomputes the month length and rebuilds the day list.
 * Cancel or confirm slides the panel down and, once the slide ends, reports through DateCallback
 * with type 5 or 4.
 */
package zyxd.fish.live.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.widget.datepicker.adapter.ArrayWheelAdapter;
import com.callenia.baselibrary.widget.datepicker.widget.WheelView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.SystemUtil;

/**
 * @function 三级联动时间选择
 */
public class DatePickerView extends BaseView {

    /**
     * Type codes stored as each wheel's tag, so the one shared selection listener can tell the
     * year, month and day wheels apart.
     */
    final private int YEAR = 1;
    final private int MONTH = 2;
    final private int DAY = 3;
    /**
     * Weak references to the backdrop, the bottom panel and the day wheel; close nulls
     * contentViewRef on its first run, so a second tap on cancel or confirm does nothing.
     */
    private WeakReference bgRef;
    private WeakReference contentViewRef;
    private WeakReference wheelViewDayRef;
    private int currentYear; // 可选的最大年份（当前年减18）
    private int currentMoth; // 当前月
    private int currentDay; // 当前日

    private int selectYearInt; // 默认选择的年
    private int selectMonthInt; // 默认选择的月
    private int selectDayInt; // 默认选择的日

    private String selectYear; //默认选择的年
    private String selectMonth;//默认选择的月
    private String selectDay;//默认选择的日

    /**
     * getDay copies monthMaxDay and selectDayInt into the two "last" fields before recomputing
     * them, which lets the month listener compare the old month length with the new one.
     */
    private int monthMaxDay;//当前选择月的天数
    private int lastSelectMothMaxDay;// 上一个选择月的天数
    private int lastSelectDay;//上一个选择的日

    /**
     * Receives {year, month, day} with type 4 on confirm, or null with type 5 on cancel, and only
     * after the closing slide has finished.
     */
    private DateCallback dateCallback;//事件回调
    public interface DateCallback {
        void OnCallback(int[] timeArrays,int type);
    }

    public void setDateCallback(DateCallback dateCallback) {
        this.dateCallback = dateCallback;
    }


    /**
     * Keep this order: init reads the int fields and month length that splitTime and initData fill
     * in.
     */
    public DatePickerView(Context context,TextView textView) {
        super(context);
        splitTime(textView);
        initData();
        init(context);
    }


    /**
     * 初始化视图
     *
     * @param context
     */
    private void init(Context context) {

        // 背景
        RelativeLayout bgLayout = new RelativeLayout(context);
        bgRef = new WeakReference<RelativeLayout>(bgLayout);
        RelativeLayout bg = (RelativeLayout) bgRef.get();
        RelativeLayout.LayoutParams bgParam =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The half-transparent black backdrop returns true from its touch listener, so it consumes
        // every touch and views underneath can't be reached while the picker is open.
        bg.setBackgroundColor(Color.BLACK);
        bg.setAlpha(0.5f);
        bg.setLayoutParams(bgParam);
        bg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        int height = getHeight(context, 300);
        // Slide distance for both the open and the close animation: screen height minus the status
        // bar, so the panel starts and ends fully below the visible area.
        int screenH = SystemUtil.getHeightPx(context) - AppUtil.getStatusBarHeight(context);// 预留状态栏高度

        // 底部内容
        RelativeLayout contentLayout = new RelativeLayout(context);
        contentViewRef = new WeakReference<RelativeLayout>(contentLayout);
        RelativeLayout contentView = (RelativeLayout) contentViewRef.get();
        contentView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams contentViewParam =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        contentViewParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.setLayoutParams(contentViewParam);

        GradientDrawable drawable = new GradientDrawable();//创建drawable
        int r = 30;
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor("#ffffff"));
        // 左上、右上、右下、左下
        drawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        contentView.setBackground(drawable);
        // 边距容器
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParam =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam.leftMargin = AppUtil.dip2px(context, 20);
        layoutParam.rightMargin = AppUtil.dip2px(context, 20);
        layout.setLayoutParams(layoutParam);
        contentView.addView(layout);
        // 内容容器
        LinearLayout llcontent = new LinearLayout(context);
        LinearLayout.LayoutParams llcontentParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        llcontent.setOrientation(LinearLayout.VERTICAL);
        llcontent.setLayoutParams(llcontentParam);
        layout.addView(llcontent);
        // 按钮容器
        LinearLayout.LayoutParams btnLineParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1);
        LinearLayout btnLayout = new LinearLayout(context);
        btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        btnLayout.setLayoutParams(btnLineParam);
        llcontent.addView(btnLayout);

        // 取消
        LinearLayout.LayoutParams cancelParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1
        );
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(AppUtil.getFontSize(context, 16));
        cancel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        cancel.setLayoutParams(cancelParam);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 5 marks cancel, which close reports with a null array.
                close(context, 5);
            }
        });
        btnLayout.addView(cancel);

        // 标题
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1
        );
        TextView title = new TextView(context);
        title.setText("选择日期");
        title.setTextColor(Color.BLACK);
        title.setTextSize(AppUtil.getFontSize(context, 16));
        title.setGravity(Gravity.CENTER);
        title.setLayoutParams(titleParam);
        btnLayout.addView(title);

        // 确定
        LinearLayout.LayoutParams confirmParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1
        );
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#4080D5"));
        confirm.setTextSize(AppUtil.getFontSize(context, 16));
        confirm.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        confirm.setLayoutParams(confirmParam);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 4 marks confirm, which close reports with the chosen year, month and day.
                close(context, 4);
            }
        });
        btnLayout.addView(confirm);

        // 组件容器
        LinearLayout.LayoutParams wheelParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 3
        );
        LinearLayout wheelLayout = new LinearLayout(context);
        wheelLayout.setGravity(Gravity.CENTER_VERTICAL);
        wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelLayout.setLayoutParams(wheelParam);
        llcontent.addView(wheelLayout);

        // 组件
        WheelView wheelViewYear = new WheelView(context);
        WheelView wheelViewMonth = new WheelView(context);
        WheelView wheelViewDay = new WheelView(context);
        wheelViewDayRef = new WeakReference<WheelView>(wheelViewDay);
        // 构造一个点击更新回调
        DatePickerView.Callback dateCallback = new DatePickerView.Callback() {
            @Override
            public void onCallback(int type) {
                List<String> dayData = getDay();
                if (wheelViewDayRef != null) {
                    WheelView day = (WheelView) wheelViewDayRef.get();
                    day.setWheelData(dayData);
                }
            }
        };
        // Lists run downward, so an index is the distance from the top value: a year k below
        // currentYear sits at index k, month m at 12 - m (month 3 is index 9), and day d at
        // monthMaxDay - d (day 1 of a 30-day month is index 29).
        initWheelView(context, wheelLayout, wheelViewYear, getYears(), currentYear - selectYearInt, dateCallback, YEAR);
        initWheelView(context, wheelLayout, wheelViewMonth, getMonth(), 12 - selectMonthInt, dateCallback, MONTH);
        initWheelView(context, wheelLayout, wheelViewDay, getDay(), monthMaxDay - selectDayInt, dateCallback, DAY);

        // 撑开布局
        LinearLayout.LayoutParams paddingParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1
        );
        LinearLayout one = new LinearLayout(context);
        one.setBackgroundColor(Color.WHITE);
        one.setLayoutParams(paddingParam);
        llcontent.addView(one);


        addView(bg);
        addView(contentView);

        // Slides the panel from screenH below its final place up into view over 1000 ms.
        Animation animation = new TranslateAnimation(0, 0, screenH, 0);
        animation.setDuration(1000);
        contentView.startAnimation(animation);
    }

    /**
     * 切割原始时间
     *
     * @param textView
     */
    private void splitTime(TextView textView) {
        CharSequence charSequence = null;
        if (textView != null) {
            charSequence = textView.getText();
        }
        String time = "";
        if (charSequence != null) {
            time = charSequence.toString();
        }
        // Falls back to a fixed default date when the text is missing, empty or has no dash; text
        // with a dash that doesn't split into exactly three parts leaves all three selected ints
        // at 0.
        if (TextUtils.isEmpty(time) || !time.contains("-")) {
            time = "1990-01-01";
        }
        if (time.contains("-")) {
            String[] times = time.split("-");
            if (times != null && times.length == 3) {
                selectYearInt = AppUtil.toInt(times[0]);
                selectMonthInt = AppUtil.toInt(times[1]);
                selectDayInt = AppUtil.toInt(times[2]);
            }
        }
    }

    /**
     * 组合时间
     * @param timeArrays
     * @return
     */
    public String combinationTime(int[] timeArrays){
        // 传入的数组不是年月日三项时使用默认时间
        if (timeArrays == null||timeArrays.length!=3){
            // The fallback uses currentYear, which already sits 18 below this year, with today's
            // month and day.
            timeArrays = new int[]{currentYear, currentMoth, currentDay};
        }
        int year = timeArrays[0];
        int moth = timeArrays[1];
        int day = timeArrays[2];

        String time = year+"-";
        // Pads month and day to two digits: month 3 and day 7 give "-03-07", while month 11 and
        // day 25 stay "-11-25".
        if (moth<10){
            time+="0"+moth+"-";
        }else {
            time+=moth+"-";
        }
        if (day<10){
            time+="0"+day;
        }else {
            time+=day;
        }

        return time;
    }

    private void close(Context context, int type) {
        // Runs only while the panel is still tracked; contentViewRef is nulled below, so repeated
        // taps do nothing.
        if (contentViewRef != null) {
            RelativeLayout contentView = (RelativeLayout) contentViewRef.get();
            if (contentView != null) {
                // The backdrop goes at once while the panel slides down by the same distance it
                // slid up.
                removeView((View) bgRef.get());
                Animation animation =
                        new TranslateAnimation(0, 0, 0, SystemUtil.getHeightPx(context) - AppUtil.getStatusBarHeight(context));
                long time = 500;
                animation.setDuration(time);
                contentView.startAnimation(animation);
                contentViewRef = null;

                // The callback waits the same 500 ms as the slide, so the caller hears back after
                // the panel has left the screen.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // 回调
                        if (dateCallback != null) {
                            if (type == 5) {
                                dateCallback.OnCallback(null,5);
                            } else {
                                // 要把最后选中的天数同步记录
                                if (wheelViewDayRef!=null){
                                    WheelView wheelView = (WheelView) wheelViewDayRef.get();
                                    String lastDay = (String) wheelView.getSelectionItem();
                                    if (!TextUtils.isEmpty(lastDay)){
                                        String day =  lastDay.split("日")[0];
                                        selectDayInt = AppUtil.toInt(day);
                                    }
                                }

                                if (type==4){
                                    dateCallback.OnCallback(new int[]{selectYearInt,selectMonthInt,selectDayInt},4);
                                }
                            }
                        }
                    }
                }, time);
            }
        }
    }

    private void initData() {
        // During construction all three weak references are still null, so this clear step changes
        // nothing here.
        resetRes();

        int[] currentTimeInfo = AppUtil.getCurrentTimeInfo();
        currentYear = currentTimeInfo[0] - 18;
        currentMoth = currentTimeInfo[1];
        currentDay = currentTimeInfo[2];

        selectYear = selectYearInt + "年";
        selectMonth = selectMonthInt + "月";
        selectDay = selectDayInt + "日";

        // 月天数
        monthMaxDay = AppUtil.getMonthMaxDay(selectYearInt, selectMonthInt);
    }

    private void initWheelView(Context context, LinearLayout parentLayout, WheelView wheelView, List data, int index, final Callback wheelCallback, int type) {
        // The listener reads this tag back to route the selected item.
        wheelView.setTag(type);
        initListener(wheelView, wheelCallback);
        wheelView.setSkin(WheelView.Skin.Holo);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wheelView.setLayoutParams(params);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#333333");
        style.textSize = 16;
        style.holoBorderColor = Color.parseColor("#E6E6E6"); // 框线颜色
        style.selectedTextSize = 18;
        wheelView.setWheelSize(5);
        wheelView.setWheelClickable(true);
        wheelView.setWheelData(data);
        wheelView.setWheelBg(Color.parseColor("#ffffff"));
        wheelView.setWheelSkinHoloBg(Color.parseColor("#ffffff"));
        // Initial position as an index into the descending data list, computed by the caller.
        wheelView.setSelection(index);
        wheelView.setVisibility(View.VISIBLE);

        //样式
        wheelView.setStyle(style);
        //设置适配器
        wheelView.setWheelAdapter(new ArrayWheelAdapter(context)); //文本数据源适配器
        parentLayout.addView(wheelView);
    }

    /**
     * 选择项回调
     */
    private interface Callback {
        void onCallback(int type);
    }

    // 初始化监听函数
    private void initListener(final WheelView wheelView, final Callback wheelCallback) {
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The library passes the item as an Object; it is cast to String because every
                // list here holds suffixed strings.
                onItemSelected(position, (String) o);
            }

            public void onItemSelected(int position, String item) {
                int index = (int) wheelView.getTag();
                switch (index) {
                    case YEAR:
                        selectYear = item;
                        // A year change rebuilds the day list every time, since the month length
                        // is computed from year and month together.
                        wheelCallback.onCallback(YEAR);
                        break;
                    case MONTH:
                        selectMonth = item;
                        // This getDay call only refreshes state: it moves the old day and month
                        // length into the last* fields and computes the new monthMaxDay, and its
                        // list is dropped.
                        getDay();
                        // 切换的月比上个月少了天数
                        if (selectDayInt >= lastSelectMothMaxDay) {
                            wheelCallback.onCallback(MONTH);
                            break;
                        }
                        // 闰年的情况
                        if (selectMonthInt == 2 && selectDayInt >= 28) {
                            wheelCallback.onCallback(MONTH);
                            break;
                        }

                        // Any other case where the month length changed also needs a rebuilt
                        // list; that includes a chosen day past the new month's end, since the day
                        // is below the old length here.
                        if (monthMaxDay != lastSelectMothMaxDay) {
                            wheelCallback.onCallback(MONTH);
                        }
                        break;
                    case DAY:
                        selectDay = item;
                        // Refreshes selectDayInt from the new item before the rebuild; the rebuild
                        // calls getDay again and so also sets the last* fields to the current
                        // values.
                        getDay();
                        wheelCallback.onCallback(DAY);
                        break;
                }
            }
        });
    }

    private void resetRes() {
        if (contentViewRef != null) {
            contentViewRef.clear();
            contentViewRef = null;
        }
        if (bgRef != null) {
            bgRef.clear();
            bgRef = null;
        }
        if (wheelViewDayRef != null) {
            wheelViewDayRef.clear();
            wheelViewDayRef = null;
        }
    }

    private List<String> getYears() {
        List<String> years = new ArrayList<>();
        // Counts 27 or 57 years below currentYear, depending on CacheData.INSTANCE.getMSex(); the
        // loop is inclusive, so it yields 28 or 58 entries from currentYear downward.
        int count = 27;
        if (CacheData.INSTANCE.getMSex() == 0) {
            count = 27;
        } else {
            count = 57;
        }

        for (int i = currentYear; i >= currentYear - count; i--) {
            years.add(i + "年");
        }
        return years;
    }


    private List<String> getMonth() {
        List<String> month = new ArrayList<>();
        // Descending order from 12 to 1 matches the 12 - month index used in init.
        for (int i = 12; i >= 1; i--) {
            month.add(i + "月");
        }
        return month;
    }

    private List<String> getDay() {
        // Every call first shifts the current day and month length into the last* fields, so even
        // calls made only for their list, as in init, move that state.
        lastSelectDay = selectDayInt;
        lastSelectMothMaxDay = monthMaxDay;

        List<String> mDay = new ArrayList<>();

        // The selected strings carry a 年/月/日 suffix, and splitting on it leaves the number: "2月"
        // gives 2.
        selectYearInt = AppUtil.toInt(selectYear.split("年")[0]);
        selectMonthInt = AppUtil.toInt(selectMonth.split("月")[0]);
        selectDayInt = AppUtil.toInt(selectDay.split("日")[0]);
        monthMaxDay = AppUtil.getMonthMaxDay(selectYearInt, selectMonthInt);

        // On a call where the previous day was 0, the last* fields copy the new values, so no
        // change in month length is seen.
        if (lastSelectDay == 0) {
            lastSelectDay = selectDayInt;
            lastSelectMothMaxDay = monthMaxDay;
        }

        // Built downward: a monthMaxDay of 30 gives "30日" through "1日", 30 items.
        for (int i = monthMaxDay; i >= 1; i--) {
            mDay.add(i + "日");
        }
        return mDay;
    }
}
