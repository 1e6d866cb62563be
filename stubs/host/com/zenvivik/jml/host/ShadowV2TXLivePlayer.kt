// Stand-in for the device (see AppHost): LiteAV's live player is native code for Android devices, which
// doesn't load on this JVM host. So the host's player plays nothing: starting a stream fails as the
// player reports a failure, and stopping it has nothing to stop.
package com.zenvivik.jml.host

import com.tencent.live2.V2TXLiveCode
import com.tencent.live2.impl.V2TXLivePlayerImpl
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(V2TXLivePlayerImpl::class)
class ShadowV2TXLivePlayer {
    @Implementation
    fun startPlay(url: String?): Int = V2TXLiveCode.V2TXLIVE_ERROR_FAILED

    @Implementation
    fun stopPlay(): Int = V2TXLiveCode.V2TXLIVE_OK
}
