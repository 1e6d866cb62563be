package zyxd.fish.live.ui.video;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The point where TRTCCallingImpl hands on its room and invitation events (TUICalling's
 * listener fan-out). No page of this app registers a calling delegate: the call pages follow the
 * call through the signalling and the call managers, so the events end here.
 */
class TRTCInternalListenerManager {

    void onError(int code, String msg) {
    }

    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
    }

    void onGroupCallInviteeListUpdate(List<String> userIdList) {
    }

    void onUserEnter(String userId) {
    }

    void onUserLeave(String userId) {
    }

    void onReject(String userId) {
    }

    void onNoResp(String userId) {
    }

    void onLineBusy(String userId) {
    }

    void onCallingCancel() {
    }

    void onCallingTimeout() {
    }

    void onCallEnd() {
    }

    void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
    }

    void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
    }

    void onUserVoiceVolume(Map<String, Integer> volumeMap) {
    }

    void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    void onSwitchToAudio(boolean success, String message) {
    }
}
