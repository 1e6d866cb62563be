/*
 * Fetches the current user's offline-message count from a chat service with an asynchronous GET
 * and passes it to a CallbackInt. The URL includes the user id from AppUtils. The body is parsed
 * with Gson into CustomerInfoRes, and data.num is delivered. Network failures, non-200 statuses,
 * missing bodies and parse errors end without any callback. OkHttp runs the callback on a
 * background thread, so UI work must be moved to the main thread. The callback field is read only
 * when the response arrives.
 */
package com.callenia.baselibrary.utils.http.my;

import com.callenia.baselibrary.bean.CustomerInfoRes;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.AppUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MyHttpManager {
    /**
     * Static, so all instances share one client and its connection pool.
     */
    private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient();

    private CallbackInt callbackInt;

    public void setCallbackInt(CallbackInt callbackInt) {
        this.callbackInt = callbackInt;
    }

    public void get() {
        start();
    }

    private void start() {
        final String url = "https://chat-service.example/chat/public/offline-message-num?app_id=YOUR_APP_ID&uid=" + AppUtils.getUserId();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        OK_HTTP_CLIENT.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only HTTP 200 continues, and any other status returns before the body is read.
                if (response == null || response.code() != 200) {
                    return;
                }
                try {
                    ResponseBody body = response.body();
                    if (body == null) {
                        return;
                    }
                    String s = body.string();
                    CustomerInfoRes customerInfoRes = new Gson().fromJson(s, CustomerInfoRes.class);
                    // A missing data object throws NullPointerException, which the catch below
                    // absorbs, so no callback is made.
                    int num = customerInfoRes.getData().getNum();
                    if (callbackInt != null) {
                        callbackInt.onBack(num);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing releases the connection whether parsing succeeded or threw.
                    response.close();
                }
            }
        });
    }
}
