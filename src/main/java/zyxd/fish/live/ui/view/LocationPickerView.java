/*
 * A province-and-city picker built entirely in code as a bottom sheet. A half-transparent black
 * backdrop swallows touches, and a white panel with rounded top corners holds cancel and confirm
 * labels above two wheels. Data comes from LocationInfoManager's hometown map, whose keys are
 * provinces and whose values are city lists. The constructor loads the map, finds the province
 * that holds the default city, then builds the views, and the panel slides up over 1000ms. Picking
 * a province refills the city wheel, and picking a city updates selectCity. close slides the panel
 * away over 500ms and reports through dateCallback only after that delay: select 5 with a null
 * value for cancel, or select 4 with the chosen city for confirm.
 */
package zyxd.fish.live.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.widget.datepicker.adapter.ArrayWheelAdapter;
import com.callenia.baselibrary.widget.datepicker.widget.WheelView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import zyxd.fish.live.manager.LocationInfoManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.SystemUtil;

public class LocationPickerView extends BaseView {
    /**
     * Tag marking the province wheel; initListener and the province callback compare against it.
     */
    private final int YEAR = 1;
    /**
     * Tag marking the city wheel.
     */
    private final int DAY = 3;
    /**
     * The province currently shown, set by initProvince and then by the province wheel.
     */
    private String selectProvince;
    /**
     * Starts as the default city passed in and then follows the city wheel; this is the value
     * reported on confirm.
     */
    private String selectCity;
    /**
     * Weak reference to the backdrop, which close removes.
     */
    private WeakReference bgRef;
    /**
     * Weak reference to the panel; close sets it to null, which marks the picker as already
     * closing.
     */
    private WeakReference contentViewRef;
    private DateCallback dateCallback;

    /**
     * Maps each province name to its city list, kept in the map's insertion order.
     */
    private LinkedHashMap locationMap;
    private List provinceList;
    /**
     * Lets the province callback reach the city wheel so it can refill it.
     */
    private WeakReference wheelViewDayRef;

    @SuppressWarnings("unchecked")
    public LocationPickerView(Context context, String defaultValueStr) {
        super(context);
        // The order here matters: initProvince needs provinceList and selectCity, and init uses
        // the chosen province to pick the starting wheel positions.
        this.selectCity = defaultValueStr;
        locationMap = LocationInfoManager.getInstance().getHomeTownInfo();
        provinceList = getProvince();
        //设置默认省份
        initProvince();
        initData();
        init(context);
    }

    public void setDateCallback(DateCallback dateCallback) {
        this.dateCallback = dateCallback;
    }

    //初始化
    @SuppressWarnings("unchecked")
    private void init(Context context) {
        RelativeLayout bgLayout = new RelativeLayout(context);
        bgRef = new WeakReference(bgLayout);
        // get() cannot be null here because the local bgLayout still holds the layout; the same
        // holds for the panel and the city wheel below.
        RelativeLayout bgView = (RelativeLayout) bgRef.get();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bgView.setBackgroundColor(Color.BLACK);
        bgView.setAlpha(0.5f);
        bgView.setLayoutParams(layoutParams);
        // Consumes every touch, so nothing under the picker reacts, and tapping the backdrop does
        // not close it.
        bgView.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Panel height, taken from BaseView's getHeight with 300.
        int topMargin = getHeight(context, 300);
        // Screen height minus the status bar, used as the starting offset so the panel begins
        // below the visible area.
        int end = SystemUtil.getHeightPx(context) - AppUtil.getStatusBarHeight(context);
        //内容部分
        RelativeLayout contentLayout = new RelativeLayout(context);
        contentViewRef = new WeakReference(contentLayout);
        RelativeLayout contentView = (RelativeLayout) contentViewRef.get();
        contentView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams contentViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topMargin);
        contentViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.setLayoutParams(contentViewParams);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor("#ffffff"));
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // top corners are rounded, by 30px.
        background.setCornerRadii(new float[]{30, 30, 30, 30, 0, 0, 0, 0});
        contentView.setBackground(background);
        RelativeLayout contentDetailLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentDetailLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentDetailLayoutParams.leftMargin = AppUtil.dip2px(context, 20);
        contentDetailLayoutParams.rightMargin = AppUtil.dip2px(context, 20);
        contentDetailLayout.setLayoutParams(contentDetailLayoutParams);
        contentView.addView(contentDetailLayout);
        //子布局
        LinearLayout subLayout = new LinearLayout(context);
        LinearLayout.LayoutParams subLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        subLayout.setOrientation(LinearLayout.VERTICAL);
        subLayout.setLayoutParams(subLayoutParams);
        contentDetailLayout.addView(subLayout);

        LinearLayout itemDetailTwoLayout = new LinearLayout(context);
        itemDetailTwoLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The button row, wheel row and spacer have weights 1, 3 and 1, so leftover height is
        // split in that ratio.
        LinearLayout.LayoutParams itemDetailTwo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        itemDetailTwoLayout.setLayoutParams(itemDetailTwo);
        subLayout.addView(itemDetailTwoLayout);
        TextView cancelView = new TextView(context);
        LinearLayout.LayoutParams cancelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        cancelView.setText("取消");
        cancelView.setTextSize(AppUtil.getFontSize(context, 16));
        cancelView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        cancelView.setLayoutParams(cancelLayoutParams);
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 5 tells close this was a cancel.
                LocationPickerView.this.close(context, 5);
            }
        });

        itemDetailTwoLayout.addView(cancelView);
        TextView okView = new TextView(context);
        LinearLayout.LayoutParams okLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        okView.setText("确定");
        okView.setTextColor(Color.parseColor("#4080D5"));
        okView.setTextSize(AppUtil.getFontSize(context, 16));
        okView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        okView.setLayoutParams(okLayoutParams);
        okView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4 tells close this was a confirm.
                LocationPickerView.this.close(context, 4);
            }
        });

        itemDetailTwoLayout.addView(okView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3f);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(linearParams);
        subLayout.addView(linearLayout);

        WheelView wheelViewProvince = new WheelView(context);
        WheelView wheelViewDay = new WheelView(context);

        wheelViewDayRef = new WeakReference(wheelViewDay);
        WheelView wheelViewDay1 = (WheelView) wheelViewDayRef.get();
        // The province wheel starts at the chosen province; when that province is not found,
        // getProvinceIndex falls back to position 2.
        initWheelView(context, linearLayout, wheelViewProvince, getProvince(), getProvinceIndex(selectProvince), new Callback() {
            @Override
            public void onCallback(int index) {
                if (index == YEAR) {
                    // selectProvince already holds the new province, because initListener sets it
                    // before running this callback.
                    List cityList = getCityList(selectProvince);
                    //重新赋值市区
                    if (wheelViewDayRef != null) {
                        ((WheelView) wheelViewDayRef.get()).setWheelData(cityList);
                        // selectCity becomes the item the city wheel shows after the refill, and
                        // getCityIndex then picks the position to select.
                        selectCity = (String) ((WheelView) wheelViewDayRef.get()).getSelectionItem();
                        ((WheelView) wheelViewDayRef.get()).setSelection(getCityIndex(selectCity));
                    }
                }
            }
        }, YEAR);
        // The city callback is empty; initListener alone updates selectCity.
        initWheelView(context, linearLayout, wheelViewDay1, getCityList(selectProvince), getCityIndex(selectCity), new Callback() {
            @Override
            public void onCallback(int index) {
            }
        }, DAY);


        // White spacer below the wheels.
        LinearLayout endSpaceLayout = new LinearLayout(context);
        LinearLayout.LayoutParams endSpaceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        endSpaceLayout.setBackgroundColor(Color.WHITE);
        endSpaceLayout.setLayoutParams(endSpaceParams);
        subLayout.addView(endSpaceLayout);

        // The backdrop is added first so the panel draws above it.
        addView(bgView);
        addView(contentView);

        // Slides the panel up from end pixels below its place to its final position over one
        // second.
        Animation translateAnimation = new TranslateAnimation(0, 0, end, 0);
        translateAnimation.setDuration(1000);
        contentView.startAnimation(translateAnimation);
    }

    //关闭
    private void close(Context context, int select) {
        // contentViewRef is set to null further down, so a second tap on either label during the
        // slide-out returns here and the callback fires only once.
        if (contentViewRef == null) return;
        RelativeLayout contentView = (RelativeLayout) contentViewRef.get();
        if (contentView == null) return;
        // The backdrop is removed at once, while the panel is only animated away.
        removeView((View) bgRef.get());
        Animation animation = new TranslateAnimation(0, 0, 0, SystemUtil.getHeightPx(context) - AppUtil.getStatusBarHeight(context));
        long duration = 500;
        animation.setDuration(duration);
        contentView.startAnimation(animation);
        contentViewRef = null;
        // The delay equals the animation length, so the caller hears back only after the panel has
        // slid away; the no-argument Handler posts to the looper of the thread running the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dateCallback != null) {
                    if (select == 5) {
                        dateCallback.OnCallback(null, 5);
                    } else if (select == 4) {
                        // Any select value other than 4 or 5 reports nothing.
                        dateCallback.OnCallback(selectCity, 4);
                    }
                }
            }
        }, duration);
    }

    //初始化数据
    private void initData() {
        //重置
        resetRes();
    }

    //设置默认省份 北京
    @SuppressWarnings("unchecked")
    private void initProvince() {
        // Each province's cities are matched exactly against the default city. The break leaves
        // only the inner loop, so if a name appears under several provinces, the last one scanned
        // wins.
        for (String province : (List<String>) provinceList) {
            List cityList = getCityList(province);
            for (String city : (List<String>) cityList) {
                if (city.equals(selectCity)) {
                    selectProvince = province;
                    break;
                }
            }
        }
        // When no province matches, including when the default city is null, the picker falls back
        // to 北京.
        if (AppUtils.isEmpty(selectProvince)) {
            selectProvince = "北京";
        }
    }

    //得到省份数据索引
    @SuppressWarnings("unchecked")
    private int getProvinceIndex(String province) {
        // Starts at -1 so the first increment gives position 0.
        int index = -1;
        for (String p : (List<String>) provinceList) {
            index++;
            if (p.equals(province)) {
                return index;
            }
        }
        // A province not in the list maps to position 2.
        return 2;
    }

    //得到市区数据索引
    @SuppressWarnings("unchecked")
    private int getCityIndex(String selectCity) {
        List proList = getCityList(selectProvince);
        if (proList == null) {
            return 0;
        }
        if (selectCity == null) {
            return 0;
        }
        int index = -1;
        for (String p : (List<String>) proList) {
            index++;
            // contains matches substrings. For example, with cities ["Ab", "Cd"] and selectCity
            // "A", position 0 is returned.
            if (p.contains(selectCity)) {
                return index;
            }
        }
        // When nothing matches, a one-city list gives 0 and any longer list gives 2.
        if (proList.size() == 1) {
            return 0;
        }
        return 2;
    }

    //设置数据和状态
    private void initWheelView(Context context, LinearLayout yearLayout, WheelView wheelView, List yearList, int selectIndex, final Callback callback, int tag) {
        // The tag is read back in initListener to tell the two wheels apart.
        wheelView.setTag(tag);
        initListener(wheelView, callback);
        wheelView.setSkin(WheelView.Skin.Holo);
        LinearLayout.LayoutParams yearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        wheelView.setLayoutParams(yearParams);
        wheelView.setWheelSize(5);
        wheelView.setWheelClickable(true);
        wheelView.setWheelData(yearList);
        wheelView.setSelection(selectIndex); //默认选中项
        wheelView.setVisibility(View.VISIBLE);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#333333");
        style.textSize = 16; //文字大小
        style.holoBorderColor = Color.parseColor("#E6E6E6");
        style.selectedTextSize = 18;
        wheelView.setWheelBg(Color.parseColor("#ffffff"));
        wheelView.setWheelSkinHoloBg(Color.parseColor("#ffffff"));
        wheelView.setStyle(style);
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<String>(context);
        wheelView.setWheelAdapter(adapter);
        yearLayout.addView(wheelView);
    }

    //监听
    private void initListener(WheelView wheelView, final Callback callback) {
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                // The tag is YEAR or DAY as set in initWheelView; any other tag changes nothing.
                int index = (Integer) wheelView.getTag();
                switch (index) {
                    case YEAR:
                        // Stored before the callback runs, so the callback reads the new province.
                        selectProvince = item;
                        callback.onCallback(YEAR);
                        break;
                    case DAY:
                        selectCity = item;
                        callback.onCallback(DAY);
                        break;
                }

            }

        });
    }

    //重置资源
    @SuppressWarnings("unchecked")
    private void resetRes() {
        // Drops references left from an earlier build; init then creates fresh ones.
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

    //获取省份数据
    @SuppressWarnings("unchecked")
    private List<String> getProvince() {
        if (locationMap == null) {
            locationMap = LocationInfoManager.getInstance().getHomeTownInfo();
        }
        if (provinceList == null) {
            // Copies the keys once, in the map's order; later calls return the same list.
            provinceList = new ArrayList<>(locationMap.keySet());
        }
        return provinceList;
    }

    //获取市区数据
    @SuppressWarnings("unchecked")
    private List getCityList(String selectProvince) {
        if (locationMap == null) {
            locationMap = LocationInfoManager.getInstance().getHomeTownInfo();
        }
        // Returns null for a province the map does not contain.
        return (List) locationMap.get(selectProvince);
    }

    private interface Callback {
        void onCallback(int index);
    }

    public interface DateCallback {
        /**
         * time carries the city on confirm and null on cancel; select is 4 for confirm or 5 for
         * cancel.
         */
        void OnCallback(String time, int select);
    }

}
