/*
 * Copies four values from TheRouter's parsers into a ChatRoomRedEnvelopesDetailActivity: the open
 * source, a packet id string, a room id string and a long room id. autowiredInject acts only on
 * that activity type. For each registered parser it tries the four fields in order, each guarded
 * by its own try, and assigns only non-null results. When several parsers answer a key, the last
 * one wins. The key intent_room_id is requested twice, once as a String and once as a long, and
 * the two requests succeed or fail independently.
 */
package com.daltavia.module_chatroom.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ChatRoomRedEnvelopesDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.1.";

    public static final String THEROUTER_APT_VERSION = "1.2.1";

    public static void autowiredInject(Object target) {
        // Any other target type is ignored.
        if (target instanceof ChatRoomRedEnvelopesDetailActivity) {
            ChatRoomRedEnvelopesDetailActivity t = (ChatRoomRedEnvelopesDetailActivity) target;
            // All parsers are consulted for all four fields, and a later non-null answer replaces
            // an earlier one.
            for (AutowiredParser parser : TheRouter.getParserList()) {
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
                                    "com.daltavia.module_chatroom.activity.ChatRoomRedEnvelopesDetailActivity",
                                    "mSource",
                                    false,
                                    "No desc."
                            )
                    );
                    // A null result leaves mSource as it was.
                    if (tmp != null) {
                        t.mSource = tmp;
                    }
                } catch (Exception e) {
                    // A failure here is caught so the remaining three lookups still run. It is
                    // printed only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This asks for intent_room_id as a String to fill mRedPacketUUID. The same
                    // key is asked for again below as a long for mRoomId.
                    String tmp = (String) parser.parse(
                            "java.lang.String",
                            target,
                            new AutowiredItem(
                                    "java.lang.String",
                                    "intent_room_id",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomRedEnvelopesDetailActivity",
                                    "mRedPacketUUID",
                                    false,
                                    "No desc."
                            )
                    );
                    // mRedPacketUUID is set only when this parser returns a non-null value.
                    if (tmp != null) {
                        t.mRedPacketUUID = tmp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key intent_room_id_str fills mRoomIdStr as a String, separately from the
                    // numeric room id.
                    String tmp = (String) parser.parse(
                            "java.lang.String",
                            target,
                            new AutowiredItem(
                                    "java.lang.String",
                                    "intent_room_id_str",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomRedEnvelopesDetailActivity",
                                    "mRoomIdStr",
                                    false,
                                    "No desc."
                            )
                    );
                    if (tmp != null) {
                        t.mRoomIdStr = tmp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key intent_room_id is requested here as a long. If a parser returns a
                    // String for this key, the Long cast throws, the exception is caught, and
                    // mRoomId keeps its value.
                    Long tmp = (Long) parser.parse(
                            "long",
                            target,
                            new AutowiredItem(
                                    "long",
                                    "intent_room_id",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomRedEnvelopesDetailActivity",
                                    "mRoomId",
                                    false,
                                    "No desc."
                            )
                    );
                    // Only a non-null Long is unboxed into mRoomId, so the unboxing cannot meet a
                    // null.
                    if (tmp != null) {
                        t.mRoomId = tmp;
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
