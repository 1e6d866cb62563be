/*
 * Screen callbacks run after a greeting or a pat returns code 0.
 */
package zyxd.fish.live.utils

interface HelloPaiPaiView {

    fun refreshHello()
    fun refreshPaiPai()

}
