/*
 * Receives data messages from the push SDK's callback service, lets the base class handle each one
 * first, then logs its content.
 */
package zyxd.fish.live.service;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class AppPushMessageService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        Log.e("zdynr", "222"+message.getContent());
    }
}
