/*
 * Supplies a factory that builds a new GuideDialogPre on every call.
 */
package zyxd.fish.live.ui.family

import zyxd.fish.live.mvp.presenter.GuideDialogPre

internal val guideDialogPreProvider: () -> GuideDialogPre = {
        GuideDialogPre()
    }
