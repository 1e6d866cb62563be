/*
 * Carries one private integer value named userinfo, set once at construction.
 */
package zyxd.fish.live.event

class chatuserinfo constructor(private val userinfo: Int) {

}
