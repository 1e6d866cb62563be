package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

/** Stand-in for VAP's IAnimListener: what an AnimView reports about a play request. */
public interface IAnimListener {
    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
