/*
 * Carries one read-only flag telling whether the network counted as connected.
 */
package zyxd.fish.live.event

class NetworkChangeEvent2(val isConnected: Boolean)
