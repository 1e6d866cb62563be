/*
 * Consumer that accepts each RxPermissions Permission result and ignores it.
 */
package zyxd.fish.live.ui.activity

import com.tbruyelle.rxpermissions2.Permission

import io.reactivex.functions.Consumer

internal object HomeActivityLocationPermissionConsumer : Consumer<Permission> {
     override fun accept(permission: Permission) {
    }
}
