/*
 * Copies an int user id and a String open source from TheRouter's parsers into a
 * ChatRoomFullServerRankActivity. autowiredInject does nothing for other object types. For a
 * matching target it asks every registered parser for both fields, storing each non-null answer,
 * so the last parser to answer a key decides the field. A parser that returns null or throws
 * leaves the field untouched.
 */
package com.daltavia.module_chatroom.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ChatRoomFullServerRankActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.1.";

    public static final String THEROUTER_APT_VERSION = "1.2.1";

    public static void autowiredInject(Object target) {
        // An object that is not a ChatRoomFullServerRankActivity fails the instanceof check, and
        // the call has no effect.
        if (target instanceof ChatRoomFullServerRankActivity) {
            ChatRoomFullServerRankActivity t = (ChatRoomFullServerRankActivity) target;
            // Each parser gets a turn at both fields. For example, if the first parser supplies a
            // source and the second supplies only a user id, both fields end up set.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The key intent_user_id is requested as an int. If a parser returns another
                    // type, the cast fails inside the try and is caught.
                    Integer tmp = (Integer) parser.parse(
                            "int",
                            target,
                            new AutowiredItem(
                                    "int",
                                    "intent_user_id",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomFullServerRankActivity",
                                    "mUserId",
                                    false,
                                    "No desc."
                            )
                    );
                    // Null means this parser has nothing for the key, so the existing mUserId
                    // stays.
                    if (tmp != null) {
                        t.mUserId = tmp;
                    }
                } catch (Exception e) {
                    // Errors are swallowed so the source lookup below still runs. They are printed
                    // only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key intent_open_source fills mSource as a String, independently of the
                    // user id result.
                    String tmp = (String) parser.parse(
                            "java.lang.String",
                            target,
                            new AutowiredItem(
                                    "java.lang.String",
                                    "intent_open_source",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomFullServerRankActivity",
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
