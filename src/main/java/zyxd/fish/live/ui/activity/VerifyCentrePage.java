package zyxd.fish.live.ui.activity;

import android.os.Bundle;

import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.utils.AppUtil;

// 认证中心: the phone, real-name and video verification rows, each opening its own verification.
public class VerifyCentrePage extends BasePage {

    private final VerifyCentrePageImpl pageManager = new VerifyCentrePageManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_verify_centre_layout);
        AppUtil.initBackView(this, "认证中心", 0, false, (position) -> pageManager.backOut(this));
        pageManager.initView(this);
        pageManager.setClickListener(this, findViewById(R.id.verifyParentPhone));
        pageManager.setClickListener(this, findViewById(R.id.verifyParentName));
        pageManager.setClickListener(this, findViewById(R.id.verifyParentVideo));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The states change on the verification pages this one opens, so they are reloaded on return.
        pageManager.loadVerifyInfoNew(this);
    }

    @Override
    public void onBackPressed() {
        pageManager.backOut(this);
    }
}
