/*
 * Copies an int user id and a String open source from TheRouter's parsers into a
 * ChatRoomListSearchActivity. autowiredInject ignores every other target type. For a matching
 * target it loops over all registered parsers, trying both fields for each one and keeping any
 * non-null result. A later parser overwrites an earlier one, while null results and exceptions
 * leave the field unchanged.
 */
package com.daltavia.module_chatroom.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ChatRoomListSearchActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.1.";

    public static final String THEROUTER_APT_VERSION = "1.2.1";

    public static void autowiredInject(Object target) {
        // Only a ChatRoomListSearchActivity passes this check. Any other argument returns without
        // touching anything.
        if (target instanceof ChatRoomListSearchActivity) {
            ChatRoomListSearchActivity t = (ChatRoomListSearchActivity) target;
            // With no registered parsers the loop body never runs, and both fields keep their
            // current values.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The key intent_user_id is requested as an int. A wrong returned type fails
                    // the cast inside the try.
                    Integer tmp = (Integer) parser.parse(
                            "int",
                            target,
                            new AutowiredItem(
                                    "int",
                                    "intent_user_id",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomListSearchActivity",
                                    "mUserId",
                                    false,
                                    "No desc."
                            )
                    );
                    // The field is written only for a non-null answer, so a parser that lacks the
                    // key does not reset an earlier parser's value.
                    if (tmp != null) {
                        t.mUserId = tmp;
                    }
                } catch (Exception e) {
                    // The exception is caught per field, so the mSource lookup still happens. The
                    // stack trace is printed only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key intent_open_source fills mSource as a String.
                    String tmp = (String) parser.parse(
                            "java.lang.String",
                            target,
                            new AutowiredItem(
                                    "java.lang.String",
                                    "intent_open_source",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomListSearchActivity",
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
