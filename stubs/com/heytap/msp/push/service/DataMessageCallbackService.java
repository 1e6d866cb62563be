package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.c.b_2;

/**
 * Stand-in for HeyTap (OPPO) push's DataMessageCallbackService: the push service is not there, so no
 * message arrives and the base handling ({@code a}, under the shrunk name the app overrides) does nothing.
 */
public class DataMessageCallbackService extends Service {

    public void a(Context context, b_2 message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
