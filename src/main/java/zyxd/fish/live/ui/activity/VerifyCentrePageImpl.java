/*
 * Lists the calls VerifyCentrePage makes on its manager. It sets up the views and row clicks in
 * onCreate, reloads states through loadVerifyInfoNew on each onResume, and sends back presses to
 * backOut.
 */
package zyxd.fish.live.ui.activity;

import android.app.Activity;
import android.view.View;

/** What the verification centre page asks of its manager (VerifyCentrePageManager). */
public interface VerifyCentrePageImpl {
    void initView(Activity activity);

    void updateView(Activity activity, View view, String reasonRefuse, int authStatus, int type);

    void updateViewRealManNew(Activity activity, View view, String reasonRefuse, int authStatus);

    void loadVerifyInfoOld(Activity activity);

    void loadVerifyInfoNew(Activity activity);

    void setClickListener(Activity activity, View view);

    void backOut(Activity activity);
}
