// Stand-in for the device (see AppHost): LiteAV's live pusher is native code for Android devices, which
// doesn't load on this JVM host. So the host's pusher has no camera, microphone or stream: starting and
// stopping them, and its settings, report success with nothing captured or sent; it has no device manager.
package com.zenvivik.jml.host

import com.tencent.live2.V2TXLiveCode
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ui.TXCloudVideoView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(V2TXLivePusherImpl::class)
class ShadowV2TXLivePusher {
    @Implementation
    fun setVideoQuality(param: V2TXLiveDef.V2TXLiveVideoEncoderParam?): Int = V2TXLiveCode.V2TXLIVE_OK

    @Implementation
    fun setRenderView(view: TXCloudVideoView?): Int = V2TXLiveCode.V2TXLIVE_OK

    @Implementation
    fun setEncoderMirror(mirror: Boolean): Int = V2TXLiveCode.V2TXLIVE_OK

    @Implementation
    fun startCamera(front: Boolean): Int = V2TXLiveCode.V2TXLIVE_OK

    @Implementation
    fun stopCamera(): Int = V2TXLiveCode.V2TXLIVE_OK

    @Implementation
    fun stopVirtualCamera(): Int = V2TXLiveCode.V2TXLIVE_OK

    @Implementation
    fun startMicrophone(): Int = V2TXLiveCode.V2TXLIVE_OK

    @Implementation
    fun stopMicrophone(): Int = V2TXLiveCode.V2TXLIVE_OK

    @Implementation
    fun startPush(url: String?): Int = V2TXLiveCode.V2TXLIVE_OK

    @Implementation
    fun stopPush(): Int = V2TXLiveCode.V2TXLIVE_OK

    @Implementation
    fun getDeviceManager(): TXDeviceManager? = null

    @Implementation
    fun enableCustomVideoProcess(enable: Boolean, format: V2TXLiveDef.V2TXLivePixelFormat?, type: V2TXLiveDef.V2TXLiveBufferType?): Int =
        V2TXLiveCode.V2TXLIVE_OK
}
