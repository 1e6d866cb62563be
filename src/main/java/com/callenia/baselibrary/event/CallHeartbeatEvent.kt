/*
 * Carries a nullable, reassignable IdT value, and instances are compared by that value.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.IdT

data class CallHeartbeatEvent(var idT: IdT?)
