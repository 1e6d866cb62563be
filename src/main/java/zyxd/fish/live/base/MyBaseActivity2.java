/*
 * Base activity that reports create, resume and stop to PageManager and caches itself with
 * ZyBaseAgent on create and resume. It pops fragments on back and pins the font scale at 1.
 */
package zyxd.fish.live.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.callenia.baselibrary.manager.PageManager;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.utils.AppUtil;

/**
 * Same as MyBaseActivity, but without starting chat on resume, and registered with ZyBaseAgent
 * before PageManager.
 */
public class MyBaseActivity2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZyBaseAgent.cacheActivity(this);

        PageManager.onCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        PageManager.onResume(this);
        // Cached again on resume so the cached activity is the one now in front.
        ZyBaseAgent.cacheActivity(this);

        Log.e("baseonres", "1111111" + getLocalClassName());
        AppUtil.onActivityResumed(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        PageManager.onStop(this);
    }

    @Override
    public void onBackPressed() {
        // Back pops one fragment at a time; with two back-stack entries, the third press finishes
        // the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            // A system font scale such as 1.3 is forced back to 1, so text ignores the user's size
            // setting; the shared Configuration is changed in place on each call while the scale
            // differs.
            if (res.getConfiguration().fontScale != 1) {//非默认值
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1;  //设置默认
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }
}
