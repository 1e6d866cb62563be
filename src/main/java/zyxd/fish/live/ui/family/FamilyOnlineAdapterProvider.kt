/*
 * Supplies a factory for a FamilyOnlineAdapter that starts with an empty list.
 */
package zyxd.fish.live.ui.family

internal val familyOnlineAdapterProvider: () -> zyxd.fish.live.adapter.FamilyOnlineAdapter = {
    zyxd.fish.live.adapter.FamilyOnlineAdapter(ArrayList())
}
