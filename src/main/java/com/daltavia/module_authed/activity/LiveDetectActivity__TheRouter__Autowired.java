/*
 * Copies two values supplied through TheRouter's parsers into a LiveDetectActivity: an int user id
 * into mUserId and a String open source into mSource. autowiredInject accepts any object but acts
 * only on a LiveDetectActivity. It asks every registered parser for both fields in turn and writes
 * only non-null results, so a field keeps its prior value when no parser has anything for its key.
 */
package com.daltavia.module_authed.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LiveDetectActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.1.";

    public static final String THEROUTER_APT_VERSION = "1.2.1";

    /**
     * Any object that is not a LiveDetectActivity falls through the instanceof check and the call
     * has no effect.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof LiveDetectActivity) {
            LiveDetectActivity t = (LiveDetectActivity) target;
            // Every parser is asked for every field, and a later parser overwrites what an earlier
            // one wrote. For example, if two parsers return 3 and then 7 for intent_user_id,
            // mUserId ends at 7.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The cast sits inside the try, so a parser that returns a non-Integer raises
                    // ClassCastException. That exception is caught like any other failure and
                    // leaves mUserId unchanged.
                    Integer tmp = (Integer) parser.parse(
                            "int",
                            target,
                            new AutowiredItem(
                                    "int",
                                    "intent_user_id",
                                    0,
                                    "",
                                    "com.daltavia.module_authed.activity.LiveDetectActivity",
                                    "mUserId",
                                    false,
                                    "No desc."
                            )
                    );
                    // A null result means this parser has nothing for the key, so the field is
                    // left as it was instead of being reset.
                    if (tmp != null) {
                        t.mUserId = tmp;
                    }
                } catch (Exception e) {
                    // Failures are swallowed so that one bad field or parser does not stop the
                    // rest. The stack trace is printed only when TheRouter reports debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The String lookup runs even if the int lookup above threw, because each
                    // field has its own try block.
                    String tmp = (String) parser.parse(
                            "java.lang.String",
                            target,
                            new AutowiredItem(
                                    "java.lang.String",
                                    "intent_open_source",
                                    0,
                                    "",
                                    "com.daltavia.module_authed.activity.LiveDetectActivity",
                                    "mSource",
                                    false,
                                    "No desc."
                            )
                    );
                    if (tmp != null) {
                        t.mSource = tmp;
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
