/*
 * Holds the process Context and Application in static fields; reading either before assignment
 * throws IllegalStateException.
 */
package com.callenia.baselibrary.utils

import android.app.Application
import android.content.Context
import kotlin.properties.Delegates

abstract class KBaseAgent {
    companion object {
        @JvmStatic var context:Context by Delegates.notNull()
        @JvmStatic var application:Application by Delegates.notNull()
    }

}
