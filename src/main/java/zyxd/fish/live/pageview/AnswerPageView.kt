/*
 * Declares AnswerPageView, an interface with no members.
 */
package zyxd.fish.live.pageview

interface AnswerPageView
