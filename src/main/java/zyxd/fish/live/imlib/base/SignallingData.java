/*
 * Maps a call invite's JSON in both directions with Gson. Annotated fields take the shared key
 * names from CallModel; the others are written under their own field names. Top-level fields hold
 * the signal's header and extras, and DataInfo holds the nested data object. Fields missing from
 * the JSON keep Java defaults, so an absent call_end or call_type reads as 0 and an absent string
 * as null.
 */
package zyxd.fish.live.imlib.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The call signal carried in an IM invite: sent as JSON by TRTCCallingImpl (Gson) and read back from
 * the keys CallModel names; the app's own extras (extra type, new room id, discount, income) go
 * under their own names.
 */
public class SignallingData {
    /**
     * These are the header keys that sit beside data in the outer JSON object.
     */
    @SerializedName(CallModel.KEY_VERSION)
    private int version;
    @SerializedName(CallModel.KEY_PLATFORM)
    private String platform;
    @SerializedName(CallModel.KEY_BUSINESS_ID)
    private String businessID;
    @SerializedName(CallModel.KEY_DATA)
    private DataInfo data;
    @SerializedName(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE)
    private int callType;
    /**
     * This is the top-level room_id. The nested data object has its own room_id, which is read
     * into DataInfo.roomID.
     */
    @SerializedName(CallModel.SIGNALING_EXTRA_KEY_ROOM_ID)
    private int roomId;
    @SerializedName(CallModel.SIGNALING_EXTRA_KEY_CALL_END)
    private int callEnd;
    /**
     * switch_to_audio_call and line_busy are held as strings, unlike the int call_end, so null
     * here means the key was absent.
     */
    @SerializedName(CallModel.SIGNALING_EXTRA_KEY_SWITCH_AUDIO_CALL)
    private String switchToAudioCall;
    @SerializedName(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY)
    private String lineBusy;
    private String str_room_id;
    private String roomIdNew;
    private int extraType;
    private int discountType;

    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public String getBusinessID() { return businessID; }
    public void setBusinessID(String businessID) { this.businessID = businessID; }
    public DataInfo getData() { return data; }
    public void setData(DataInfo data) { this.data = data; }
    public int getCallType() { return callType; }
    public void setCallType(int callType) { this.callType = callType; }
    public int getRoomId() { return roomId; }
    public void setRoomId(int roomId) { this.roomId = roomId; }
    public int getCallEnd() { return callEnd; }
    public void setCallEnd(int callEnd) { this.callEnd = callEnd; }
    public String getSwitchToAudioCall() { return switchToAudioCall; }
    public void setSwitchToAudioCall(String switchToAudioCall) { this.switchToAudioCall = switchToAudioCall; }
    public String getLineBusy() { return lineBusy; }
    public void setLineBusy(String lineBusy) { this.lineBusy = lineBusy; }
    public String getStr_room_id() { return str_room_id; }
    public void setStr_room_id(String str_room_id) { this.str_room_id = str_room_id; }
    public String getRoomIdNew() { return roomIdNew; }
    public void setRoomIdNew(String roomIdNew) { this.roomIdNew = roomIdNew; }
    public int getExtraType() { return extraType; }
    public void setExtraType(int extraType) { this.extraType = extraType; }
    public int getDiscountType() { return discountType; }
    public void setDiscountType(int discountType) { this.discountType = discountType; }

    /** The command part of the signal (invite, hangup, switchToAudio...), with the hangup's income. */
    public static class DataInfo {
        @SerializedName(CallModel.KEY_CMD)
        private String cmd;
        @SerializedName(CallModel.KEY_USERIDS)
        private List<String> userIDs;
        /**
         * This uses the same "room_id" key as the outer object, but Gson resolves names per class,
         * so the two fields do not clash.
         */
        @SerializedName(CallModel.KEY_ROOM_ID)
        private int roomID;
        @SerializedName(CallModel.KEY_MESSAGE)
        private String message;
        /**
         * These hangup extras are written under their field names: the income and the id of the
         * user it belongs to. startCallTime and str_room_id have setters only, so other code meets
         * them only in the serialised JSON.
         */
        private int income;
        private long incomeUserId;
        private long startCallTime;
        private String str_room_id;

        public String getCmd() { return cmd; }
        public void setCmd(String cmd) { this.cmd = cmd; }
        public List<String> getUserIDs() { return userIDs; }
        public void setUserIDs(List<String> userIDs) { this.userIDs = userIDs; }
        public int getRoomID() { return roomID; }
        public void setRoomID(int roomID) { this.roomID = roomID; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public int getIncome() { return income; }
        public void setIncome(int income) { this.income = income; }
        public long getIncomeUserId() { return incomeUserId; }
        public void setIncomeUserId(long incomeUserId) { this.incomeUserId = incomeUserId; }
        public void setStartCallTime(long startCallTime) { this.startCallTime = startCallTime; }
        public void setStr_room_id(String str_room_id) { this.str_room_id = str_room_id; }
    }
}
