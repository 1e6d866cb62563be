package com.tencent.qgame.animplayer.util;

/** Stand-in for VAP's ScaleType: how an AnimView fits its video. */
public enum ScaleType {
    FIT_XY, CENTER_CROP
}
