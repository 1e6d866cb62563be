/*
 * Holds one call signal as public fields that Gson reads and writes directly, and names the JSON
 * keys that SignallingData maps its fields onto. clone returns a copy whose invitee list can be
 * changed without touching the original's.
 */
package zyxd.fish.live.imlib.base;

import java.io.Serializable;
import java.util.List;

/**
 * The call signalling message (TRTC calling): the call's ids, room, type and invitees, and the
 * action it carries; serialised with Gson as the custom message and signalling data.
 */
public class CallModel implements Cloneable, Serializable {
    /**
     * KEY_ROOM_ID and SIGNALING_EXTRA_KEY_ROOM_ID are the same string, "room_id": one is used
     * inside the data object and the other at the top level.
     */
    public static final String KEY_VERSION = "version";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_BUSINESS_ID = "businessID";
    public static final String KEY_DATA = "data";
    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_CMD = "cmd";
    public static final String KEY_USERIDS = "userIDs";
    public static final String KEY_MESSAGE = "message";
    public static final String SIGNALING_EXTRA_KEY_CALL_TYPE = "call_type";
    public static final String SIGNALING_EXTRA_KEY_ROOM_ID = "room_id";
    public static final String SIGNALING_EXTRA_KEY_LINE_BUSY = "line_busy";
    public static final String SIGNALING_EXTRA_KEY_CALL_END = "call_end";
    public static final String SIGNALING_EXTRA_KEY_SWITCH_AUDIO_CALL = "switch_to_audio_call";

    public int version;
    public String callId;
    public int roomId;
    public String strroomId;
    public String groupId;
    public int action;
    public int callType;
    public List<String> invitedList;
    public int duration;
    public int timeout;
    public String businessID;
    public String requestUser;
    public String videoGift;
    public int gameType;

    @Override
    public Object clone() {
        try {
            CallModel model = (CallModel) super.clone();
            // super.clone copies fields shallowly, so the list is copied by hand; the other fields
            // are primitives or immutable strings and can be shared.
            if (invitedList != null) model.invitedList = new java.util.ArrayList<>(invitedList);
            return model;
        } catch (CloneNotSupportedException e) {
            // This cannot be reached while the class implements Cloneable; it is rethrown
            // unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
