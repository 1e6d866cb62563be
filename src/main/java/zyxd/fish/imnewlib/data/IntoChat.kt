/*
 * Holds the optional id of the user whose chat is being entered.
 */
package zyxd.fish.imnewlib.data

class IntoChat(
    val userId: String?
) {

}
