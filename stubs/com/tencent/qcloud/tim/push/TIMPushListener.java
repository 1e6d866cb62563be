// Stand-in for TIMPush's TIMPushListener: notification click, offline push and revoke events.
package com.tencent.qcloud.tim.push;

public class TIMPushListener {
    public void onNotificationClicked(String ext) {
    }

    public void onRecvPushMessage(TIMPushMessage message) {
    }

    public void onRevokePushMessage(String msgId) {
    }
}
