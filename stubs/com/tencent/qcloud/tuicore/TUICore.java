// Stand-in for TUICore's TUICore: opens a screen of this app by its activity name through TUIRouter.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;

public class TUICore {
    public static void startActivity(String activityName, Bundle param) {
        TUIRouter.startActivity(activityName, param);
    }
}
