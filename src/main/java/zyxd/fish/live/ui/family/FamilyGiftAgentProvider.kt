/*
 * Supplies a factory that builds a new FamilyGiftAgent on every call.
 */
package zyxd.fish.live.ui.family

import zyxd.fish.live.ui.family.gift.FamilyGiftAgent

internal val familyGiftAgentProvider: () -> FamilyGiftAgent = {
        FamilyGiftAgent()
    }
