package com.qq.gdt.action;

import android.content.Context;

/** Stand-in for Tencent GDT's GDTAction (ad conversion reporting): the service is not there, so nothing is sent. */
public class GDTAction {

    public static void init(Context context, String userActionSetId, String appSecretKey, String channel) {
    }

    public static void start() {
    }

    public static void logAction(String actionType) {
    }
}
