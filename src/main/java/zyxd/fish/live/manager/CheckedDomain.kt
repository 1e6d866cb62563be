/*
 * Pairs a formal domain with whether its check judged it useful.
 */
package zyxd.fish.live.manager

internal data class CheckedDomain(
    val formalDomain: String,
    val isUseful: Boolean
)
