/*
 * Names which single action a female viewer sees in video-first style.
 */
package zyxd.fish.live.page

enum class PersonaVideoFirstFemaleAction {
    PAI,
    CHAT
}
