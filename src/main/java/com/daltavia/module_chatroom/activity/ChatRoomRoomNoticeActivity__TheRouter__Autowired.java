/*
 * Copies three values from TheRouter's parsers into a ChatRoomRoomNoticeActivity: a String source,
 * the notice text and a long room id. autowiredInject does nothing unless the target is that
 * activity. It asks each registered parser for all three fields, writing only non-null results, so
 * the last parser that answers a key sets the field. Each field is wrapped separately, so one
 * failing lookup does not block the others.
 */
package com.daltavia.module_chatroom.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ChatRoomRoomNoticeActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.1.";

    public static final String THEROUTER_APT_VERSION = "1.2.1";

    public static void autowiredInject(Object target) {
        // Targets of any other type skip the whole block.
        if (target instanceof ChatRoomRoomNoticeActivity) {
            ChatRoomRoomNoticeActivity t = (ChatRoomRoomNoticeActivity) target;
            // Parsers run in list order, and any non-null answer from a later parser replaces an
            // earlier one.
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
                                    "com.daltavia.module_chatroom.activity.ChatRoomRoomNoticeActivity",
                                    "mSource",
                                    false,
                                    "No desc."
                            )
                    );
                    // Null leaves mSource unchanged instead of clearing it.
                    if (tmp != null) {
                        t.mSource = tmp;
                    }
                } catch (Exception e) {
                    // The exception is swallowed so the notice and room id lookups still run. The
                    // trace appears only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The notice text arrives under the key intent_page_data and is stored in
                    // mRoomNotice as a String.
                    String tmp = (String) parser.parse(
                            "java.lang.String",
                            target,
                            new AutowiredItem(
                                    "java.lang.String",
                                    "intent_page_data",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomRoomNoticeActivity",
                                    "mRoomNotice",
                                    false,
                                    "No desc."
                            )
                    );
                    if (tmp != null) {
                        t.mRoomNotice = tmp;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key intent_room_id is requested as a long. A parser that returns another
                    // type fails the cast, and that failure is caught below.
                    Long tmp = (Long) parser.parse(
                            "long",
                            target,
                            new AutowiredItem(
                                    "long",
                                    "intent_room_id",
                                    0,
                                    "",
                                    "com.daltavia.module_chatroom.activity.ChatRoomRoomNoticeActivity",
                                    "mRoomId",
                                    false,
                                    "No desc."
                            )
                    );
                    // Only a non-null Long is assigned, so mRoomId keeps its earlier value when
                    // this parser has none.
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
