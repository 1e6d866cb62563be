// Stand-in for TIMPush's TIMPushMessage: an offline push message (none ever arrives without the push service).
package com.tencent.qcloud.tim.push;

public class TIMPushMessage {
}
