/*
 * Fills the mSource field of a RechargeCenterActivity from the intent_open_source value by asking
 * each parser registered with TheRouter to read it as a String; any other target is ignored.
 */
package com.daltavia.module_riches.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class RechargeCenterActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.1.";
    public static final String THEROUTER_APT_VERSION = "1.2.1";
    public static void autowiredInject(Object target) {
        if (target instanceof RechargeCenterActivity) {
            RechargeCenterActivity activity = (RechargeCenterActivity) target;

            java.lang.String result_0 = null;
            // The loop does not stop at the first hit, so each later non-null result overwrites
            // the field and the last parser that returns a value wins.
            for (AutowiredParser it : TheRouter.getParserList()) {
                try {
                    result_0 = it.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "intent_open_source", 0, "", "com.daltavia.module_riches.activity.RechargeCenterActivity", "mSource", false, "No desc."));
                    if (result_0 != null) {
                        activity.mSource = result_0;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
