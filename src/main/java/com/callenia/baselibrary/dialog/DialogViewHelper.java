/*
 * Wraps a content view and caches ID lookups into it. getView first checks mViews for a weak
 * reference and falls back to findViewById, storing what it finds. setText and setOnClickListener
 * go through getView and ignore IDs that resolve to nothing. A content view must be set, by the
 * layout constructor or setContentView, before any lookup.
 */
package com.callenia.baselibrary.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * LayoutInflater解析器
 */
class DialogViewHelper {

    /**
     * contentView
     */
    private View mContentView = null;
    /**
     * 将控件缓存在这个集合中
     */
    private SparseArray mViews;


    public DialogViewHelper() {
        mViews = new SparseArray();
    }

    public DialogViewHelper(Context context, int layoutId) {
        this();
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 设置文本
     *
     * @param viewId viewId
     * @param text   文本
     */
    public void setText(int viewId, CharSequence text) {
        TextView tv = (TextView) getView(viewId);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * 设置监听器
     *
     * @param viewId   viewId
     * @param listener listener
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 获取相关的View
     *
     * @param viewId viewId
     * @return 相关的View
     */
    public View getView(int viewId) {
        // Weak entries keep the cache from holding views alive; a collected entry just triggers a
        // new findViewById. setContentView does not clear mViews, so after a swap a cached view
        // from the old content view can still be returned.
        WeakReference reference = (WeakReference) mViews.get(viewId);
        View view = null;
        if (reference != null) {
            view = (View) reference.get();
        }
        if (view == null) {
            view = mContentView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, new WeakReference(view));
            }
        }
        return view;
    }

    /**
     * 设置contentView
     *
     * @param contentView contentView对象
     */
    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    /**
     * 获取contentView
     *
     * @return contentView对象
     */
    public View getContentView() {
        return mContentView;
    }
}
