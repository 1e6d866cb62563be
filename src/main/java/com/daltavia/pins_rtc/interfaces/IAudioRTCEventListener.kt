package com.daltavia.pins_rtc.interfaces

import com.daltavia.pins_rtc.bean.NetworkQuality
import com.daltavia.pins_rtc.bean.VolumeInfo

/**
 * None of these three callbacks has a default body, so implementers must override them, plus
 * enterRoomSuc and onRoomError.
 */
interface IAudioRTCEventListener : IRTCEventListener {

    /**
     * 房间的音量信息
     * [volumes] 房间里每个 uid 所对应的说话音量。
     * [totalVolume] 房间内总音量。
     * */
    fun onUserVoiceVolume(volumes: ArrayList<VolumeInfo>?, totalVolume: Int)

    /**
     * 当前通话的网络质量状态
     * [quality] :网络质量状态，详见 [NetworkQuality]
     * */
    fun onNetworkQuality(quality: NetworkQuality?)

    /**
     * --------------- 音频相关 ---------------
     * */

    /**
     * 远端发布音频
     * [enable] true 表示有可用音轨接入，false 表示关闭音轨。
     * */
    fun onUserAudioAvailable(userId: String?, enable: Boolean)
}
