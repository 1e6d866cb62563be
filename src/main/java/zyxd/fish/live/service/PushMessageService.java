/*
 * Handles data messages for the push SDK's compatible callback service; the base handler gets the
 * application context instead of the given one, then the content is logged.
 */
package zyxd.fish.live.service;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class PushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context.getApplicationContext(), message);
        Log.e("zdynr", "111"+message.getContent());
    }
}
