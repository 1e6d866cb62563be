/*
 * Supplies a factory that builds a new FamilyGuideDialog on every call.
 */
package zyxd.fish.live.ui.family

import zyxd.fish.live.ui.family.dialog.FamilyGuideDialog

internal val familyGuideDialogProvider: () -> FamilyGuideDialog = {
        FamilyGuideDialog()
    }
