/*
 * Single-method callback receiving a view together with a float position.
 */
package zyxd.fish.live.utils;

import android.view.View;

public interface OnPageTransformerListener {

    void onPageTransformerListener(View view,float position);
}
