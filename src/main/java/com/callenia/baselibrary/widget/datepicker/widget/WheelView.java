// The picker wheel: a list that shows wheelSize rows, snaps the nearest row to the middle and reports it as the selection.
package com.callenia.baselibrary.widget.datepicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.callenia.baselibrary.widget.datepicker.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class WheelView extends ListView {
    public enum Skin {Common, Holo, None}

    // A value of -1 in any field means unset; the adapter and dispatchDraw substitute their own
    // defaults.
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private final Paint linePaint = new Paint();
    // Fixed at 40dp; the adapter gives every row this height.
    private final int rowHeight;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    // Three visible rows by default, but the padding that creates the middle slot is only applied
    // by setWheelSize.
    private int wheelSize = 3;
    private boolean clickable;
    private List data = new ArrayList<>();
    private ArrayWheelAdapter adapter;
    private int selection;
    private OnWheelItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        // A transparent selector hides the list's press highlight.
        setSelector(new android.graphics.drawable.ColorDrawable(0));
        setClipToPadding(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                // Snapping happens each time scrolling stops. If snap has to start an alignment
                // scroll, that scroll's own stop runs snap again, and this second pass commits the
                // selection.
                if (state == SCROLL_STATE_IDLE) snap();
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        setOnItemClickListener((parent, view, position, id) -> {
            // A click only scrolls the tapped row into the middle slot; snap commits the selection
            // once the scroll stops.
            if (clickable) smoothScrollBy(view.getTop() - getPaddingTop(), 200);
        });
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setWheelSize(int wheelSize) {
        // An even size is raised to the next odd one so there is a single middle row (4 becomes
        // 5). With 5 rows at 80px each, the padding is 2*80 = 160px on top and bottom.
        this.wheelSize = wheelSize % 2 == 0 ? wheelSize + 1 : wheelSize;
        int pad = this.wheelSize / 2 * rowHeight;
        setPadding(0, pad, 0, pad);
        requestLayout();
    }

    public void setWheelClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setWheelData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (adapter != null) adapter.setData(this.data);
        // The current selection is kept but clamped to the last item; an empty list gives 0.
        setSelection(Math.min(selection, Math.max(0, this.data.size() - 1)));
    }

    /** Replaces the rows and goes back to the first one. */
    public void resetDataFromTop(List data) {
        // Resetting before setWheelData makes the clamp start from 0, and the listener fires only
        // if the selection was not 0 before.
        selection = 0;
        setWheelData(data);
    }

    public void setWheelBg(int color) {
        setBackgroundColor(color);
    }

    public void setWheelSkinHoloBg(int color) {
        setBackgroundColor(color);
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style == null ? new WheelViewStyle() : style;
        // The background is applied only when the style sets one.
        if (this.style.backgroundColor != -1) setBackgroundColor(this.style.backgroundColor);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public WheelViewStyle getStyle() {
        return style;
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        // The adapter is linked before data and setAdapter, so its first getView already sees the
        // wheel's row height and style; the stored selection is then reapplied.
        adapter.setWheel(this);
        adapter.setData(data);
        setAdapter(adapter);
        setSelection(selection);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        int last = selection;
        // A negative position becomes 0; there is no upper clamp here, which is why the listener
        // call below checks the bound.
        selection = Math.max(0, position);
        // Posted so it runs after pending layout and adapter changes; an offset of 0 from the top
        // padding puts the item in the middle slot.
        post(() -> setSelectionFromTop(selection, 0));
        if (adapter != null) adapter.notifyDataSetChanged();
        // The listener fires only when the selection changed and points at an existing item.
        if (listener != null && selection != last && selection < data.size()) listener.onItemSelected(selection, data.get(selection));
    }

    public int getCurrentPosition() {
        return selection;
    }

    public Object getSelectionItem() {
        return selection < data.size() ? data.get(selection) : null;
    }

    private void snap() {
        View best = null;
        int bestPosition = selection;
        // Finds the visible child whose top is nearest the top padding, that is, the row closest
        // to the middle slot.
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (best == null || Math.abs(c.getTop() - getPaddingTop()) < Math.abs(best.getTop() - getPaddingTop())) {
                best = c;
                bestPosition = getFirstVisiblePosition() + i;
            }
        }
        if (best == null) return;
        // If that row is off the slot, the list scrolls by the difference and returns, leaving the
        // commit to the next snap: a row 12px above the slot gives a scroll of -12.
        if (best.getTop() != getPaddingTop()) {
            smoothScrollBy(best.getTop() - getPaddingTop(), 150);
            return;
        }
        // The selection is committed only if it changed and lies within the data; the rows are
        // restyled and the listener is told.
        if (bestPosition != selection && bestPosition < data.size()) {
            selection = bestPosition;
            if (adapter != null) adapter.notifyDataSetChanged();
            if (listener != null) listener.onItemSelected(selection, data.get(selection));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly wheelSize rows whatever the parent allows: 3 rows at
        // 40dp give 120dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(wheelSize * rowHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first so the Holo lines appear on top of them.
        super.dispatchDraw(canvas);
        if (skin != Skin.Holo) return;
        linePaint.setColor(style.holoBorderColor == -1 ? 0xFFE6E6E6 : style.holoBorderColor);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // The two lines bound the middle slot: with 5 rows of 80px, they are drawn at 160 and 240.
        int top = wheelSize / 2 * rowHeight, bottom = top + rowHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }
}
