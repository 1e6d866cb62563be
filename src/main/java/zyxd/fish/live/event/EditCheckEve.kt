/*
 * Carries an integer check value together with a non-null content string.
 */
package zyxd.fish.live.event

class EditCheckEve(val check: Int, val content: String)
