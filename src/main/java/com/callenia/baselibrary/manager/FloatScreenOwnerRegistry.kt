package com.callenia.baselibrary.manager

import com.callenia.baselibrary.em.FloatScreenTypeEnum

/**
 * 飘屏页面归属登记表。
 *
 * Holds the latest page owner and its float screen type.
 */
class FloatScreenOwnerRegistry {
    /**
     * Typed Any, so callers must check the type before using it as an Activity.
     */
    var currentOwner: Any? = null
        private set
    var currentType: FloatScreenTypeEnum? = null
        private set

    /**
     * Records the page that is currently eligible to receive float screens,
     * replacing any previous owner.
     */
    fun replace(owner: Any, type: FloatScreenTypeEnum) {
        currentOwner = owner
        currentType = type
    }

    /**
     * Clears ownership only when the same owner is released, so a stale page
     * cannot remove a newer owner.
     */
    fun remove(owner: Any): Boolean {
        // Identity comparison: only the exact registered instance may clear ownership.
        if (currentOwner !== owner) {
            return false
        }
        currentOwner = null
        currentType = null
        return true
    }
}
