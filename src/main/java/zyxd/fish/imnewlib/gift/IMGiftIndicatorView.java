package zyxd.fish.imnewlib.gift;

import android.content.Context;
import android.util.AttributeSet;

import com.to.aboomy.pager2banner.IndicatorView;

/**
 * The gift panel's page indicator: a dot indicator that follows the gift banner's pages.
 */
public class IMGiftIndicatorView extends IndicatorView {

    public IMGiftIndicatorView(Context context) {
        super(context);
    }

    public IMGiftIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMGiftIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
