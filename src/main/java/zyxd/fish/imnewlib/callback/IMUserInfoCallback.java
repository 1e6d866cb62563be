/*
 * Callback that receives one impageinfo object in a single call.
 */
package zyxd.fish.imnewlib.callback;

import com.callenia.baselibrary.bean.impageinfo;

public interface IMUserInfoCallback {
    void onCallback(impageinfo userInfo);
}
