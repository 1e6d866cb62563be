/*
 * Maps register tab numbers to routing decisions: tabs 1 to 3 are supported, only tab 2 takes the
 * goddess route, and only tab 1 keeps its value.
 */
package zyxd.fish.live.register

object RegisterMyHobbyRouter {

    fun shouldRouteBySwitchConfig(tab: Int): Boolean {
        return isSupportedTab(tab)
    }

    fun isSupportedTab(tab: Int): Boolean {
        return tab == 2 || tab == 1 || tab == 3
    }

    fun normalizeRegisterTabId(tab: Int, value: Int): Int {
        return when (tab) {
            1 -> value
            else -> 0
        }
    }

    fun shouldRouteGoddess(tab: Int): Boolean {
        return tab == 2
    }
}
