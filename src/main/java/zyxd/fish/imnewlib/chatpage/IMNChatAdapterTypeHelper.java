/*
 * Maps a message to a RecyclerView view type by looking up its parsed message type in the centre,
 * right and left tables of IMNChatMsgType.
 */
package zyxd.fish.imnewlib.chatpage;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

import zyxd.fish.imnewlib.chatpage.parser.IMNChatMsgManager;
import zyxd.fish.imnewlib.chatpage.parser.IMNChatMsgType;

public class IMNChatAdapterTypeHelper {

    private final String TAG = "IMNChatAdapterTypeHelper";

    public IMNChatAdapterTypeHelper() {

    }

    public int getViewType(V2TIMMessage msg) {
        // A null message gets type 0, and so does any message that no lookup below resolves.
        if (msg == null) return 0;
        int imMsgType = IMNChatMsgManager.get(msg);
        // Centre entries win whoever sent the message. After that, own messages try the right
        // table, and then every message tries the left table.
        if (IMNChatMsgType.centreTypeList.containsKey(imMsgType)) {
            Integer value = IMNChatMsgType.centreTypeList.get(imMsgType);
            if (value != null) {
                return value;
            }
        }

        if (msg.isSelf()) {
            if (IMNChatMsgType.rightTypeList.containsKey(imMsgType)) {
                Integer value = IMNChatMsgType.rightTypeList.get(imMsgType);
                if (value != null) {
                    return value;
                }
            }
        }

        if (IMNChatMsgType.leftTypeList.containsKey(imMsgType)) {
            Integer value = IMNChatMsgType.leftTypeList.get(imMsgType);
            if (value != null) {
                return value;
            }
        }
        // For an own message with an unmatched type, the right table's entry for key 1 is the
        // fallback.
        if (msg.isSelf()) {
            Integer value = IMNChatMsgType.rightTypeList.get(1);
            if (value != null) {
                return value;
            }
        }
        if (IMNChatMsgType.leftTypeList.containsKey(imMsgType)) {
            Integer value = IMNChatMsgType.leftTypeList.get(1);
            if (value != null) {
                return value;
            }
        }
        return 0;
    }
}
