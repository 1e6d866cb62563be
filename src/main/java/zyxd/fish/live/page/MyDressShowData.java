/*
 * Fetches the dress-show data with one RequestManager.myDressShow call and passes the successful
 * response object to the caller's CallBackObj.
 */
package zyxd.fish.live.page;

import com.callenia.baselibrary.callback.CallBackObj;

import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

public class MyDressShowData {
    public void getDressShowInfo(CallBackObj backObj) {
        RequestManager.myDressShow(null, 0, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int flag) {
                super.onFail(msg, code, flag);
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int flag) {
                super.onSuccess(data, msg, code, flag);
                // Only success reaches the callback. On failure nothing is passed back, so callers
                // get no signal and simply receive no data.
                if (backObj != null) {
                    backObj.onBack(data);
                }
            }
        });
    }
}
