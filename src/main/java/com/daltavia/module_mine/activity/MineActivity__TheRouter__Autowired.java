/*
 * Copies navigation arguments into a MineActivity instance: mUserId comes from an int under
 * intent_user_id and mSource from a String under intent_open_source. Each parser registered with
 * TheRouter is offered both values in list order. A non-null result overwrites the field, so the
 * last parser that returns a value wins.
 */
package com.daltavia.module_mine.activity;

import androidx.annotation.Keep;

@Keep
public class MineActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.1";
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.1.";

    public static void autowiredInject(Object target) {
        // Any other object is ignored silently, so passing the wrong target leaves no trace.
        if (!(target instanceof MineActivity)) return;
        MineActivity realTarget = (MineActivity) target;
        java.util.LinkedList<com.therouter.router.interceptor.AutowiredParser> list = com.therouter.TheRouter.getParserList();
        for (com.therouter.router.interceptor.AutowiredParser parser : list) {
          try {
                 java.lang.Object realValue = parser.parse("int", realTarget,
                        new com.therouter.router.AutowiredItem("int",
                          "intent_user_id",
                          0,
                          "",
                          "com.daltavia.module_mine.activity.MineActivity",
                          "mUserId",
                          false,
                          "No desc."));
                // A null result leaves the field's current value in place, so a value set before
                // injection survives when no parser supplies one.
                if (realValue != null) {
                  realTarget.mUserId = (java.lang.Integer) realValue;
                }
    
          } catch (Exception e) {
            if (com.therouter.TheRouter.isDebug()) {
              e.printStackTrace();
            }
          }
          
          try {
                 java.lang.Object realValue = parser.parse("java.lang.String", realTarget,
                        new com.therouter.router.AutowiredItem("java.lang.String",
                          "intent_open_source",
                          0,
                          "",
                          "com.daltavia.module_mine.activity.MineActivity",
                          "mSource",
                          false,
                          "No desc."));
                if (realValue != null) {
                  realTarget.mSource = (java.lang.String) realValue;
                }
    
          } catch (Exception e) {
            if (com.therouter.TheRouter.isDebug()) {
              e.printStackTrace();
            }
          }
          
          
        }
        
    }
}
