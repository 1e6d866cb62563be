package com.netease.nis.alivedetected;

/** Stand-in for NetEase liveness detection's DetectedListener: the detector's callbacks. */
public interface DetectedListener {

    void onReady(boolean isInitSuccessful);

    void onStateTipChanged(ActionType actionType, String message);

    void onActionCommands(ActionType[] actionTypes);

    void onCheck();

    void onPassed(boolean passed, String token);

    void onError(int errorCode, String status, String message);

    void onOverTime();
}
