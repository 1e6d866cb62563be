/*
 * Gives callers the RTC engine: create() returns TRTCEngine.getInstance() typed as IRtcEngine, so
 * callers see only the interface.
 */
package com.daltavia.pins_rtc

import com.daltavia.pins_rtc.interfaces.IRtcEngine
import com.daltavia.pins_rtc.trtc.TRTCEngine

abstract class RctEngineFactory {
    companion object {
        fun create(): IRtcEngine {
            return TRTCEngine.getInstance()
        }
    }
}
