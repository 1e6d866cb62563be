/*
 * Declares an empty abstract type with no members, so no instance of it can be created directly.
 */
package zyxd.fish.live.event

abstract class NotifyCloseHome {
}
