/*
 * Reports that preparation is needed exactly when routeToGoddess is true.
 */
package zyxd.fish.live.ui.activity

object GoddessRoutePreparation {

    fun isRequired(routeToGoddess: Boolean, isRegisterSource: Boolean): Boolean {
        return routeToGoddess
    }
}
