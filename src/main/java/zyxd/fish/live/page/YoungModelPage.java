/*
 * Entry screen titled "未成年模式开启"; its single button opens YoungModelSetKeyPage, the first of the
 * two key-entry steps.
 */
package zyxd.fish.live.page;

import android.content.Intent;
import android.os.Bundle;

import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.utils.AppUtil;

public class YoungModelPage extends BasePage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_young_model_page_layout);
        AppUtil.initBackView(this, "未成年模式开启", 0, false, null);
        findViewById(R.id.youngModelButton).setOnClickListener(view -> {
            startActivity(new Intent(this, YoungModelSetKeyPage.class));
        });
    }
}
