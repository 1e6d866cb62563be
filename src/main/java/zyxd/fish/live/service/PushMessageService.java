package zyxd.fish.live.service;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.c.b_2;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class PushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void a(Context context, b_2 message) {
        // Unlike AppPushMessageService, the superclass here gets the application context rather
        // than the context this call received.
        super.a(context.getApplicationContext(), message);
        Log.e("zdynr", "111"+message.i());
    }
}
