/*
 * Declares CallPageView, an interface with no members.
 */
package zyxd.fish.live.pageview

interface CallPageView
