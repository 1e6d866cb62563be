/*
 * Declares how to request a phone verification code and get the result through a callback.
 */
package zyxd.fish.live.ui.activity;

import com.callenia.baselibrary.bean.PhoneCodeRequest;

import zyxd.fish.live.request.RequestBack;

public interface LoginByPhoneImpl {
    void getTelCode(PhoneCodeRequest phoneCodeRequest, RequestBack requestBack);
}
