package zyxd.fish.live.service;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.c.b_2;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class AppPushMessageService extends DataMessageCallbackService {

    @Override
    public void a(Context context, b_2 message) {
        // Superclass handling runs first, then the message is logged under tag zdynr.
        super.a(context, message);
        Log.e("zdynr", "222"+message.i());
    }
}
