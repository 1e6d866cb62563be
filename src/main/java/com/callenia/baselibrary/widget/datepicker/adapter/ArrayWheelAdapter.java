// The picker wheel's text adapter: one centred line per item, the wheel's selected row in the selected style.
package com.callenia.baselibrary.widget.datepicker.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenia.baselibrary.widget.datepicker.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row height, style and the current selection come from the attached wheel, which
 * WheelView.setWheelAdapter links. Without a wheel, rows wrap their content and use the default
 * style.
 */
public class ArrayWheelAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> data = new ArrayList<>();
    private WheelView wheel;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public void setWheel(WheelView wheel) {
        this.wheel = wheel;
    }

    public void setData(List<T> data) {
        // The list is stored as given, not copied.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only when it is a TextView.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        // Each row must be exactly the wheel's row height, because the wheel's padding, snapping,
        // measuring and Holo lines all assume it.
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wheel == null ? ViewGroup.LayoutParams.WRAP_CONTENT : wheel.getRowHeight()));
        T item = data.get(position);
        // A null item shows as empty text.
        tv.setText(item == null ? "" : item.toString());
        WheelView.WheelViewStyle style = wheel == null ? new WheelView.WheelViewStyle() : wheel.getStyle();
        // A row counts as selected when its position equals the wheel's selection; WheelView calls
        // notifyDataSetChanged whenever the selection changes, so the rows restyle.
        boolean selected = wheel != null && wheel.getCurrentPosition() == position;
        int color = selected ? style.selectedTextColor : style.textColor;
        int size = selected ? style.selectedTextSize : style.textSize;
        // A style value of -1 means unset: selected text falls back to 0xFF333333 and other text
        // to 0xFF999999, and the size falls back to 16. All sizes are in sp.
        tv.setTextColor(color == -1 ? (selected ? 0xFF333333 : 0xFF999999) : color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size == -1 ? 16 : size);
        return tv;
    }
}
