package zyxd.fish.live.ui.family.gift;

import android.content.Context;
import android.util.AttributeSet;

import zyxd.fish.imnewlib.gift.IMGiftBanner;

/** The family chat's gift panel pager: the IM gift banner, under the family layout's name. */
public class FamilyGiftBanner extends IMGiftBanner {

    public FamilyGiftBanner(Context context) {
        super(context);
    }

    public FamilyGiftBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
