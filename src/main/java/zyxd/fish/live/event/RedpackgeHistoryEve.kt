/*
 * Carries one private user id string, set once at construction.
 */
package zyxd.fish.live.event

class RedpackgeHistoryEve(private val uid: String) {

}
