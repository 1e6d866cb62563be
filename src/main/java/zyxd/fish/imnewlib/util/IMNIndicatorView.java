/*
 * Banner page indicator that passes each selected page position to an optional CallbackInt after
 * the base indicator handles the change. Only the (Context, CallbackInt) constructor sets the
 * callback, so views built from XML attributes report nothing.
 */
package zyxd.fish.imnewlib.util;

import android.content.Context;
import android.util.AttributeSet;

import com.callenia.baselibrary.callback.CallbackInt;
import com.to.aboomy.pager2banner.IndicatorView;

public class IMNIndicatorView extends IndicatorView {

    private CallbackInt callback;

    public IMNIndicatorView(Context context, CallbackInt call) {
        super(context);
        this.callback = call;
    }

    public IMNIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMNIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPageSelected(int position) {
        // The base indicator updates first, and only then is the listener told.
        super.onPageSelected(position);
        if (callback != null) {
            callback.onBack(position);
        }
    }

}
