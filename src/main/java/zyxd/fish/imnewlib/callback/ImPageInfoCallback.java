/*
 * Callback that takes one impageinfo object through its callback method.
 */
package zyxd.fish.imnewlib.callback;

import com.callenia.baselibrary.bean.impageinfo;

public interface ImPageInfoCallback {
    void callback(impageinfo pageinfo);
}
