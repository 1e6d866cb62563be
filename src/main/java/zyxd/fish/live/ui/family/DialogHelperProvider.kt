/*
 * Supplies a factory that builds a new DialogHelper on every call.
 */
package zyxd.fish.live.ui.family

import zyxd.fish.live.utils.DialogHelper

internal val dialogHelperProvider: () -> DialogHelper = {
        DialogHelper()
    }
