/*
 * Exposes one static check taking a copy-on-write conversation list and a callback; its body uses
 * neither.
 */
package com.tencent.imsdk.conversation;

import java.util.concurrent.CopyOnWriteArrayList;

import zyxd.fish.live.callback.CallBackObj;

public class ConversationUnAnswerManager {

    // 空实现
    public static void checkUnAnswer(CopyOnWriteArrayList<Conversation> firstData, CallBackObj callback){
    }
}
