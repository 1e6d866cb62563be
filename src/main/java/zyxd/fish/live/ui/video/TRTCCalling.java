/*
 * Declares the calling operations an implementation must supply: placing, accepting, rejecting and
 * hanging up calls, handling invitation events, and driving the camera, remote views, audio,
 * beauty settings, gifts and game results. Only isSetBeauty holds state here.
 */
package zyxd.fish.live.ui.video;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public abstract class TRTCCalling {
    /**
     * Public mutable flag starting at false; nothing in this class reads or writes it.
     */
    public Boolean isSetBeauty = false;

    public abstract void prepareCallVideo();
    public abstract void closeCamera();
    public abstract void exitRoom2(String roomId);
    public abstract void stopCall2();
    public abstract void onCallingCancel(String inviter, String beInvitedList, int callType);
    public abstract void  onCallingCancelBySpeedDating(String inviter, int callType);
    /**
     * inviteeList is a raw List, so element types are not checked at compile time.
     */
    public abstract void onInvitationTimeout(String inviter, List inviteeList);
    public abstract void onInvitationCancelled(String inviter, String invitee, String data);
    public abstract void switchCamera(boolean isFrontCamera);

    /**
     * Mobile is the list of callee ids, and roomId identifies the room to join.
     */
    public abstract void call(List<String> mobile, int type, String nickName, String userImg, int integer, int currentType, String roomId);

    public abstract void accept(String callId, String userImg, String nickName, Context pendingCallActivity,
                                                         int sdkAppId, int currentType, String roomId);
    public abstract void reject(String inviter);
    public abstract void reject(String inviter, String roomId);
    public abstract void hangup(String sponsorId, int callType, int beInvitedListSize, String inviteId,
                                                         String mSponsorForTestUserId, String data);
    /**
     * The speed-dating variants also take a cameraId, which the plain hangup and reject do not.
     */
    public abstract void hangupBySpeedDating(String sponsorId, int callType, int beInvitedListSize, int cameraId, String inviteId,
                                             String mSponsorForTestUserId);
    public abstract void rejectBySpeedDating(String inviter, int cameraId);
    public abstract void lineBusy(String inviter, String roomId);
    public abstract void onReceiveNewInvitation(String inviter, String groupId, String inviteType, List inviteeList, String data);
    public abstract void onInviteeAccepted(String inviter, String groupId, String invitee);
    public abstract void onInviteeRejected(String inviter, String groupId, String invitee);
    public abstract void startRemoteView(String userId, TXCloudVideoView videoView);
    public abstract void stopRemoteView(String userId);
    public abstract void openCamera(boolean isFront, TXCloudVideoView txCloudVideoView);
    public abstract void setisclosevideo(boolean  MuteRemote);
    public abstract void setiscloseisvoice(boolean is);
    public abstract void resetExitFlag();
    public abstract void setHandsFree(boolean b);
    /**
     * Twelve levels passed by position: beauty, light, then effect levels 3 through 12.
     */
    public abstract void setLocalVideoProcessListener(int mBeautyLevel, int mLightLevel, int effectLevel3, int effectLevel4, int effectLevel5, int effectLevel6, int effectLevel7, int effectLevel8, int effectLevel9, int effectLevel10, int effectLevel11, int effectLevel12);
    public abstract void clearBeauty();
    public abstract void sendGift(String s, String id);
    public abstract void destroy();
    public abstract void sendGameResult(String s, int i);
}
