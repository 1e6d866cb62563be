/*
 * Builds a bottom-sheet picker inside a BaseView entirely from code: a translucent black backdrop
 * that swallows touches, and a white panel with Cancel and Confirm labels above a WheelView of
 * strings. The panel slides up from below the screen when the view is created. The constructor
 * works out the starting wheel position from the given selection string and then builds every
 * view, so wheel size and position are read only at construction. The wheel listener keeps
 * currentSelect up to date. Either button removes the backdrop and slides the panel down, then
 * after the 500 ms slide reports to the Callback with code 5 for cancel or 4 for confirm.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.widget.datepicker.adapter.ArrayWheelAdapter;
import com.callenia.baselibrary.widget.datepicker.widget.WheelView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.SystemUtil;

public class SelectDialog extends BaseView {
    /**
     * Called after the close animation: position is 4 with the last wheel value on confirm, or 5
     * with an empty string on cancel, so position is a result code rather than a list index.
     */
    public interface Callback {
        void OnCallback(String value, int position);
    }

    public String unit;
    public int showCount = 5;
    public int selection = 0;
    private Callback callback;
    /**
     * Last value the wheel listener reported; it stays null until the wheel reports a selection,
     * and confirm passes it to the callback as is.
     */
    private String currentSelect;
    /**
     * Weak references to the panel and backdrop; the views themselves are held by this layout once
     * added. close sets contentViewRef to null, which makes later close calls return early.
     */
    private WeakReference contentViewRef, bgRef;

    /**
     * Index handed to WheelView.setSelection: it starts as the constructor's int argument and is
     * replaced by the index of the matching string, if one is found.
     */
    private int selectionPosition;

    /**
     * The int argument seeds the wheel position, not the visible row count. initData may overwrite
     * it and must run before init, because init hands selectionPosition to the wheel. Example:
     * list ["A","B","C"], selection "C" and int 0 give position 2.
     */
    public SelectDialog(Context context, List list, String selection, int showCount) {
        super(context);
        selectionPosition = showCount;
        initData(list, selection);
        init(context, list);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSelection(int showCount) {
        selectionPosition = showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void init(Context context, List list) {
        // A null or empty list builds no views at all, so nothing is shown and the buttons never
        // exist.
        if (list == null || list.size() <= 0) {
            return;
        }
        // 背景
        RelativeLayout bg = new RelativeLayout(context);
        bgRef = new WeakReference(bg);
        RelativeLayout bgView = (RelativeLayout) bgRef.get();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bgView.setBackgroundColor(Color.BLACK);
        bgView.setAlpha(0.7f);
        bgView.setLayoutParams(params);
        // Consuming every touch on the backdrop keeps taps from reaching views behind the dialog;
        // tapping it does not close the picker.
        bgView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // 主体
        int bottomHeight = 300;
        // getHeight is inherited from BaseView; its result for the base value 300 becomes the
        // panel's fixed height.
        int contentHeight = getHeight(context, bottomHeight);
        // Screen height less the status bar, in pixels; used as the slide-in start offset so the
        // panel begins fully out of view.
        int translateHeight = SystemUtil.getHeightPx(context) - AppUtil.getStatusBarHeight(context);
        RelativeLayout cv = new RelativeLayout(context);
        contentViewRef = new WeakReference(cv);
        RelativeLayout contentView = (RelativeLayout) contentViewRef.get();
        contentView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.setLayoutParams(params1);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#ffffff"));
        float radius = 30;
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top corners are rounded by 30 px. This drawable replaces the
        // plain white colour set above.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        contentView.setBackground(gradientDrawable);
        // 上面标题区

        RelativeLayout titleDiv = new RelativeLayout(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int margin = 20;
        params2.leftMargin = AppUtil.dip2px(context, margin);
        params2.rightMargin = AppUtil.dip2px(context, margin);
        titleDiv.setLayoutParams(params2);
        contentView.addView(titleDiv);

        LinearLayout innerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params2_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setLayoutParams(params2_);
        titleDiv.addView(innerLayout);

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 权重
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        innerLayout.addView(titleLayout);

        TextView textView1 = new TextView(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        textView1.setText("取消");
        textView1.setTextSize(AppUtil.getFontSize(context, 16));
        textView1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView1.setLayoutParams(params3);
        textView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 5 makes close report cancel with an empty value.
                close(context, 5);
            }
        });
        titleLayout.addView(textView1);
        TextView textView2 = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        textView2.setText("确定");
        textView2.setTextColor(Color.parseColor("#4080D5"));
        textView2.setTextSize(AppUtil.getFontSize(context, 16));
        textView2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        textView2.setLayoutParams(params4);
        textView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 4 makes close report the wheel's current value.
                close(context, 4);
            }
        });
        titleLayout.addView(textView2);

        // 底部
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Weights in innerLayout are title 1, wheel row 3 and spacer 1, so the spare height of the
        // panel is shared 1:3:1 among them.
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setLayoutParams(params5);
        innerLayout.addView(bottomLayout);
        WheelView wheelView = new WheelView(context);
        // getResource copies the list into Strings before the wheel receives it.
        initWheelView(context, bottomLayout, wheelView, getResource(list));
        LinearLayout space = new LinearLayout(context);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        space.setBackgroundColor(Color.WHITE);
        space.setLayoutParams(params6);
        innerLayout.addView(space);
        // The backdrop is added first so the panel draws above it.
        addView(bgView);
        addView(contentView);
        // Slides the panel from translateHeight pixels below its place up to its final spot over
        // one second. The animation moves only the drawing; the layout position stays at the
        // bottom throughout.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, translateHeight, 0.0F);
        int duration = 1000;
        animation.setDuration(duration);
        contentView.startAnimation(animation);
    }

    private void close(Context context, int mCallbackCode) {
        // Returns early once closed, so a second tap during the slide-out cannot fire the callback
        // twice.
        if (null == contentViewRef) {
            return;
        }
        RelativeLayout contentView = (RelativeLayout) contentViewRef.get();
        if (contentView == null) {
            return;
        }
        // The backdrop goes at once; the panel is only animated out and stays attached to this
        // view.
        removeView((View) bgRef.get());
        int duration = 500;
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, SystemUtil.getHeightPx(context) - AppUtil.getStatusBarHeight(context));
        animation.setDuration(duration);
        contentView.startAnimation(animation);
        // Clearing the reference before the delayed callback marks the dialog as closed, so repeat
        // taps reach the early return above.
        contentViewRef = null;
        // The callback waits the same 500 ms as the slide. A Handler built without a Looper binds
        // to the calling thread, here the main thread that dispatched the click.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Codes other than 4 and 5 post nothing to the callback.
                    if (mCallbackCode == 5) {
                        callback.OnCallback("", 5);
                    } else if (mCallbackCode == 4) {
                        callback.OnCallback(currentSelect, 4);
                    }
                }
            }
        }, duration);
    }

    /**
     * Clears old references first, then takes the first element equal to value. With no list, an
     * empty value or no match, selectionPosition keeps its earlier value.
     */
    private void initData(List list, String value) {
        resetRes();
        if (null == list) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // equals is called on the list element, so a null element throws here.
            if (list.get(i).equals(value)) {
                selectionPosition = i;
                break;
            }
        }
    }

    /**
     * Each element is cast to String, so a list holding any other type fails here with
     * ClassCastException.
     */
    private List<String> getResource(List list) {
        List<String> mDataList = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            mDataList.add((String) iterator.next());
        }
        return mDataList;
    }

    /**
     * The listener is attached before data and selection are set. The wheel's row count comes from
     * showCount as it stands while the constructor runs.
     */
    private void initWheelView(Context context, LinearLayout bottomLayout, WheelView wheelView, List list) {
        initListener(wheelView);
        wheelView.setSkin(WheelView.Skin.Holo);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheelView.setLayoutParams(params7);
        wheelView.setWheelSize(this.showCount);
        wheelView.setWheelClickable(true);
        wheelView.setWheelData(list);
        // Places the wheel on the index resolved by the constructor and initData.
        wheelView.setSelection(selectionPosition);
        wheelView.setVisibility(View.VISIBLE);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#333333");
        style.textSize = 16;
        style.holoBorderColor = Color.parseColor("#E6E6E6");
        style.selectedTextSize = 18;
        wheelView.setWheelBg(Color.parseColor("#ffffff"));
        wheelView.setWheelSkinHoloBg(Color.parseColor("#ffffff"));
        wheelView.setStyle(style);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        bottomLayout.addView(wheelView);
    }


    /**
     * The Object overload casts the item and delegates to the String overload, which stores it in
     * currentSelect; no other code writes that field.
     */
    private void initListener(WheelView wheelView) {
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                onItemSelected(position, (String) o);
            }

            public void onItemSelected(int position, String s) {
                currentSelect = s;
            }
        });
    }

    private List<String> getDataList() {
        List<String> list = new ArrayList<>();
        int[] temp = new int[]{0, 10, 20, 30, 40, 50};
        for (int i = 0; i < 6; i++) {
            list.add(temp[i] + "金币");
        }
        return list;
    }

    /**
     * Drops any earlier weak references so init starts from null; it does not remove views already
     * added.
     */
    private void resetRes() {
        if (contentViewRef != null) {
            contentViewRef.clear();
            contentViewRef = null;
        }
        if (bgRef != null) {
            bgRef.clear();
            bgRef = null;
        }
    }
}
