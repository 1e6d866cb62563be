package com.netease.nis.alivedetected;

/** Stand-in for NetEase liveness detection's ActionType: no action is ever asked for here. */
public enum ActionType {
}
