// Stand-in for TUIKit TUIChat's InputMoreActionUnit: only its click listener, used by the chat
// input's action buttons.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class InputMoreActionUnit {
    public abstract static class OnActionClickListener {
        public void onClick() {
        }
    }
}
