/*
 * Hosts the "my dress" screen for avatar, message and vehicle items. After inflating the layout,
 * it hands the page to a MyDressShowManager, which wires the back button and the three tabs before
 * loading the content.
 */
package zyxd.fish.live.ui.activity;

import android.os.Bundle;

import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.page.MyDressShowManager;

/*
    我的装扮 头像 消息 坐驾
 */
public class MyDressShowPage extends BasePage {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.threexdjy_dress_show_layout);

        MyDressShowManager myDressShowManager = new MyDressShowManager();
        myDressShowManager.clickBack(this);
        myDressShowManager.clickIconTab(this);
        myDressShowManager.clickMessageTab(this);
        myDressShowManager.clickZuoJiaTab(this);
        myDressShowManager.loadContent(this);
    }
}
