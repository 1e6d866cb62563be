/*
 * A page indicator that, besides its parent's handling, forwards each selected page position to an
 * optional callback.
 */
package zyxd.fish.imnewlib.gift;

import android.content.Context;
import android.util.AttributeSet;

import com.callenia.baselibrary.callback.CallbackInt;

public class IMGiftBannerIndicator extends IMGiftIndicatorView{
    private CallbackInt callback;

    /**
     * Only this constructor sets the callback; the XML constructors leave it null, so no position
     * is forwarded.
     */
    public IMGiftBannerIndicator(Context context, CallbackInt callback) {
        super(context);
        this.callback = callback;
    }

    public IMGiftBannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMGiftBannerIndicator(Context context, AttributeSet attrs, int styleRes) {
        super(context, attrs, styleRes);
    }

    @Override
    public void onPageSelected(int position){
        super.onPageSelected(position);
        if(callback != null){
            callback.onBack(position);
        }
    }
}
