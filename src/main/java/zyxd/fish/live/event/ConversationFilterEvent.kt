/*
 * Carries a single integer type value, set once at construction and read-only.
 */
package zyxd.fish.live.event

class ConversationFilterEvent(val type: Int)
