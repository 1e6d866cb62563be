package zyxd.fish.live.utils

/** The video cache's file names, as the base library makes them. */
class MyFileNameGenerator : com.callenia.baselibrary.utils.MyFileNameGenerator()
