/*
 * Declares a concrete class with no fields, so every instance carries no data.
 */
package zyxd.fish.live.event

class CloseRefreshEve {

}
