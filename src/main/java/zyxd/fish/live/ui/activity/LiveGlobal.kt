package zyxd.fish.live.ui.activity

/**
 * The live room's shared debounce stamps (ms): fctime for the gift list, fctime1 for a guest seat
 * tap, fctime2 for the input bar, dashan for the call refuse button.
 */
object LiveGlobal {
    var fctime = 0L
    var fctime1 = 0L
    var fctime2 = 0L
    var dashan = 0L
}
