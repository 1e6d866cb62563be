/*
 * Holds a lazily created HomeModel and defines no requests of its own.
 */
package zyxd.fish.live.mvp.presenter

import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.mvp.model.HomeModel

class HomePresenter : BasePresenter<Any>() {
    private val model by lazy { HomeModel() }

}
