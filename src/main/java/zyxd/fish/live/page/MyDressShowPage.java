/*
 * Dress display screen: on creation it sets its layout, then asks the PageHelper singleton to set
 * up the level, guard, VIP and dress views on this page.
 */
package zyxd.fish.live.page;

import android.os.Bundle;

import zyxd.fish.live.R;
import zyxd.fish.live.base.BasePage;

public class MyDressShowPage extends BasePage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dress_show_layout);
        // The helper calls run after setContentView, so the layout is already attached when they
        // receive this page.
        PageHelper.getInstance().initLevelView(this);
        PageHelper.getInstance().initGuardView(this);
        PageHelper.getInstance().initVipView(this);
        PageHelper.getInstance().initDressView(this);
    }

}
