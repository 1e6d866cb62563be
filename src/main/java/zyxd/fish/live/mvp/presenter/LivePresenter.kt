package zyxd.fish.live.mvp.presenter

import zyxd.fish.live.ui.activity.LiveRoomFragment

/** The live room page's presenter; it holds the page it serves. */
class LivePresenter(val liveView: LiveRoomFragment?)
