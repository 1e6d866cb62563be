/*
 * Base activity that reports its lifecycle to PageManager and caches itself with ZyBaseAgent. On
 * each resume it re-runs chat setup while CacheData says the user is logged in, and it tells
 * AppUtil the activity resumed. Back pops the fragment back stack before leaving the activity.
 * getResources pins the font scale to 1, so the system font size setting does not resize text.
 */
package zyxd.fish.live.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.callenia.baselibrary.manager.PageManager;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ChatUtils;

public class MyBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageManager.onCreate(this);
        ZyBaseAgent.cacheActivity(this);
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
        ZyBaseAgent.cacheActivity(this);

        if (CacheData.INSTANCE.isLogin()) {
            Log.e("baseonres", "22222222222");
            // Runs on every resume, not only the first, as long as the login flag holds.
            ChatUtils.init(this);
        }

        AppUtil.onActivityResumed(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        PageManager.onStop(this);

    }

    @Override
    public void onBackPressed() {
        // With fragments on the back stack, Back removes the top one and the activity stays; with
        // none, normal Back handling runs.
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
            // Any other scale is overwritten on the configuration and pushed back into the
            // resources, so text stays at the default size; for example, 1.3 becomes 1.
            if (res.getConfiguration().fontScale != 1) {//非默认值
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1;  //设置默认
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }
}
