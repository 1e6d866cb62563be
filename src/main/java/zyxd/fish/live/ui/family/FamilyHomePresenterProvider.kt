/*
 * Supplies a factory that builds a new FamilyHomePresenter on every call.
 */
package zyxd.fish.live.ui.family

internal val familyHomePresenterProvider: () -> FamilyHomePresenter = {
        FamilyHomePresenter()
    }
