// Stand-in for the device (see AppHost): LiteAV's TRTC engine is native code for Android devices, which
// doesn't load on this JVM host. So the host has no engine: TRTCCloud.sharedInstance gives none, and the
// app's TRTCEngine, which keeps its cloud as nullable, goes on without voice.
package com.zenvivik.jml.host

import android.content.Context
import com.tencent.trtc.TRTCCloud
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(TRTCCloud::class)
class ShadowTRTCCloud {
    companion object {
        @JvmStatic
        @Implementation
        fun sharedInstance(context: Context?): TRTCCloud? = null
    }
}
