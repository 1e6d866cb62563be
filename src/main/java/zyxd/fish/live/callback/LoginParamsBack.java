/*
 * Single-method listener that is handed a prepared LoginRequest through onBack.
 */
package zyxd.fish.live.callback;

import com.callenia.baselibrary.bean.LoginRequest;

public interface LoginParamsBack {

    void onBack(LoginRequest loginRequest);

}
