package com.tencent.qgame.animplayer;

/** Stand-in for VAP's AnimConfig: the layout of a VAP video; the stand-in AnimView reads no video, so it never hands one out. */
public class AnimConfig {
}
