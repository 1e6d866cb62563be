/*
 * Copies five values supplied through TheRouter's parsers into a ChatRoomActivity: two ints (enter
 * type and room type), a String source, and two longs (room id and user id). autowiredInject acts
 * only when given a ChatRoomActivity. For each registered parser it tries all five fields in a
 * fixed order, each in its own try block. A non-null result overwrites the field, so where several
 * parsers answer, the last one wins. A null result or an exception leaves the field as it was.
 */
package com.daltavia.module_chatroom.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ChatRoomActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.1.";

    public static final String THEROUTER_APT_VERSION = "1.2.1";

    public static void autowiredInject(Object target) {
        // Any other object type is ignored, so calling this with an unrelated target has no
        // effect.
        if (target instanceof ChatRoomActivity) {
            ChatRoomActivity t = (ChatRoomActivity) target;
            // The loop runs over parsers on the outside and fields on the inside, so every parser
            // sees all five fields before the next parser starts. With two parsers that both
            // return a room id, for instance 10 then 20, mRoomId ends at 20.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The key intent_enter_source fills mEnterType, so the key and field names
                    // differ. The value is requested as an int.
                    Integer tmp = (Integer) parser.parse(
                            "int",
                            target,
                            new AutowiredItem(
                                    "int",
                                    "intent_enter_source",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomActivity",
                                    "mEnterType",
                                    false,
                                    "No desc."
                            )
                    );
                    // A null result means this parser has no value for the key, and the field
                    // keeps its current value.
                    if (tmp != null) {
                        t.mEnterType = tmp;
                    }
                } catch (Exception e) {
                    // Exceptions, including a ClassCastException from the cast above, are caught
                    // per field. The trace is printed only in TheRouter's debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key intent_room_type fills mRoomType as an int. It is still attempted if
                    // the enter-type lookup failed.
                    Integer tmp = (Integer) parser.parse(
                            "int",
                            target,
                            new AutowiredItem(
                                    "int",
                                    "intent_room_type",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomActivity",
                                    "mRoomType",
                                    false,
                                    "No desc."
                            )
                    );
                    if (tmp != null) {
                        t.mRoomType = tmp;
                    }
                } catch (Exception e) {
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
                                    "com.daltavia.module_chatroom.activity.ChatRoomActivity",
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
                try {
                    // The key intent_room_id is requested as a long. A parser that returns an
                    // Integer fails this cast, and mRoomId is left unchanged.
                    Long tmp = (Long) parser.parse(
                            "long",
                            target,
                            new AutowiredItem(
                                    "long",
                                    "intent_room_id",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomActivity",
                                    "mRoomId",
                                    false,
                                    "No desc."
                            )
                    );
                    if (tmp != null) {
                        t.mRoomId = tmp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // In this class, intent_user_id is read as a long into mUserId, and the Long
                    // cast applies.
                    Long tmp = (Long) parser.parse(
                            "long",
                            target,
                            new AutowiredItem(
                                    "long",
                                    "intent_user_id",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomActivity",
                                    "mUserId",
                                    false,
                                    "No desc."
                            )
                    );
                    if (tmp != null) {
                        t.mUserId = tmp;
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
