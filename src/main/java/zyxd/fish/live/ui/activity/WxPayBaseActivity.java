/*
 * Receives the payment SDK's result inside an activity: on creation and on every new intent it
 * passes the intent to WxAgent.handleIntent with itself as the IWXAPIEventHandler. onResp forwards
 * the error code to WxOrder.resultCode, may reopen AnswerActivity or CallActivity depending on
 * CacheData flags, and then finishes; onReq only logs.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import zyxd.fish.live.base.MyBaseActivity;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.manager.WxAgent;
import zyxd.fish.live.manager.WxOrder;

public class WxPayBaseActivity extends MyBaseActivity implements IWXAPIEventHandler {

    private final String TAG = "WxPayBaseActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onCreate");
        WxAgent.handleIntent(this, getIntent(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onResume");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onNewIntent");
        // Keeps getIntent() pointing at the newest intent before handling it again.
        setIntent(intent);
        WxAgent.handleIntent(this, intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onResp");
        // A null response still closes the activity, without reporting a code.
        if (null == resp) {
            finish();
            return;
        }
        WxOrder.resultCode(resp.errCode);
        CacheData cd = CacheData.INSTANCE;
        // The two checks are independent, so with both flags set and the window flag clear both
        // activities start before finish.
        if (cd.getIsanswer() && !cd.getIswindow()) {
            Intent answer = new Intent(WxPayBaseActivity.this, AnswerActivity.class);
            answer.putExtra("fromEnter", "A");
            startActivity(answer);
        }
        if (cd.getIscall() && !cd.getIswindow()) {
            startActivity(new Intent(WxPayBaseActivity.this, CallActivity.class));
        }
        finish();
    }
}
