/*
 * Fills three fields of a MineShareActivity from values that TheRouter's parsers resolve for it.
 * autowiredInject first checks the target's type. It then walks every parser in TheRouter's parser
 * list and asks each one for the keys intent_user_id, intent_open_source and
 * intent_room_share_source, in that order. A non-null result overwrites mUserId, mSource or
 * mShareSourceType, so when several parsers answer the same key, the last parser in the list wins.
 * Each key has its own try block, so a failure on one key leaves the other two lookups unaffected.
 */
package com.daltavia.pins_mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.LinkedList;

@Keep
public class MineShareActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.1.";
    public static final String THEROUTER_APT_VERSION = "1.2.1";

    /**
     * Does nothing when target is null or of any other type, because instanceof is false in both
     * cases.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof com.daltavia.pins_mine.activity.MineShareActivity) {
            com.daltavia.pins_mine.activity.MineShareActivity substitute = (com.daltavia.pins_mine.activity.MineShareActivity) target;
            LinkedList<AutowiredParser> list = TheRouter.getParserList();
            // Every parser is asked for all three keys, so with an empty parser list no field
            // changes.
            for (AutowiredParser parser : list) {
                try {
                    // The cast assumes the parser returns an Integer for type "int"; any other
                    // type throws ClassCastException, which the catch below absorbs. A null result
                    // leaves mUserId as it was.
                    java.lang.Integer data1 = (java.lang.Integer)parser.parse("int", substitute, new AutowiredItem("int", "intent_user_id", 0, "", "com.daltavia.pins_mine.activity.MineShareActivity", "mUserId", false, "No desc."));
                    if (data1 != null) {
                        substitute.mUserId = data1;
                    }
                } catch (Exception e) {
                    // Exceptions are swallowed here, and the stack trace is printed only when
                    // TheRouter is in debug mode, so outside debug a bad value fails silently.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    java.lang.String data2 = (java.lang.String)parser.parse("java.lang.String", substitute, new AutowiredItem("java.lang.String", "intent_open_source", 0, "", "com.daltavia.pins_mine.activity.MineShareActivity", "mSource", false, "No desc."));
                    if (data2 != null) {
                        substitute.mSource = data2;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    java.lang.String data3 = (java.lang.String)parser.parse("java.lang.String", substitute, new AutowiredItem("java.lang.String", "intent_room_share_source", 0, "", "com.daltavia.pins_mine.activity.MineShareActivity", "mShareSourceType", false, "No desc."));
                    if (data3 != null) {
                        substitute.mShareSourceType = data3;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
