/*
 * Implements the phone-code contract by handing the request and its callback straight to
 * RequestManager.getTelCode, with no logic or state of its own.
 */
package zyxd.fish.live.ui.activity;

import com.callenia.baselibrary.bean.PhoneCodeRequest;

import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

public class LoginByPhoneManager implements LoginByPhoneImpl {

    @Override
    public void getTelCode(PhoneCodeRequest phoneCodeRequest, RequestBack requestBack) {
        RequestManager.getTelCode(phoneCodeRequest, requestBack);
    }

}
