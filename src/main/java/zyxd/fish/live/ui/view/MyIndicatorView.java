package zyxd.fish.live.ui.view;

import android.content.Context;

import com.to.aboomy.pager2banner.IndicatorView;

import zyxd.fish.live.callback.MsgCallback;

/** A banner indicator that also reports each selected page to its owner. */
public class MyIndicatorView extends IndicatorView {
    private final MsgCallback callback;

    public MyIndicatorView(Context context, MsgCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (callback != null) {
            callback.onUpdate(position);
        }
    }
}
