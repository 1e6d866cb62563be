/*
 * Base request callback that forwards a result to at most one of three optional adapter callbacks,
 * checked in a fixed order. Failures with codes 2, 7 or 31 show the forbid dialog instead and
 * reach no adapter. Anonymous subclasses in this package override both methods, call super first,
 * then add their own handling.
 */
package zyxd.fish.live.request;

import zyxd.fish.live.callback.CallbackIntString;
import zyxd.fish.live.callback.CallbackObjectStrIntInt;
import zyxd.fish.live.callback.CallbackStringIntInt;
import zyxd.fish.live.callback.RequestCallback;
import zyxd.fish.live.manager.ForbidDialogManager;

public abstract class RequestBack implements RequestCallback {
    private CallbackIntString callbackStrInt;
    private CallbackStringIntInt callbackStrIntInt;
    private CallbackObjectStrIntInt callbackObjStrIntInt;

    @Override
    public void onFail(String msg, int code, int subCode) {
        // These codes go to ForbidDialogManager alone, so no adapter hears about that failure from
        // this method.
        if (code == 2 || code == 7 || code == 31) {
            ForbidDialogManager.show(msg, code);
        } else {
            if (callbackStrInt != null) {
                callbackStrInt.onCallback(code, msg);
            } else if (callbackStrIntInt != null) {
                callbackStrIntInt.onCallback(msg, code, subCode);
            } else if (callbackObjStrIntInt != null) {
                callbackObjStrIntInt.onCallback(null, msg, code, subCode);
            }
        }
    }

    // code 成功后的code 一般都是 0
    @Override
    public void onSuccess(Object data, String msg, int code, int subCode) {
        // Success is not filtered by code: whatever code arrives is passed to the first adapter
        // that is set.
        if (callbackStrInt != null) {
            callbackStrInt.onCallback(code, msg);
        } else if (callbackStrIntInt != null) {
            callbackStrIntInt.onCallback(msg, code, subCode);
        } else if (callbackObjStrIntInt != null) {
            callbackObjStrIntInt.onCallback(data, msg, code, subCode);
        }
    }
}
