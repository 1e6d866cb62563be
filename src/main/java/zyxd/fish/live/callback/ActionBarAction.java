package zyxd.fish.live.callback;

/** Taps on the action bar. */
public enum ActionBarAction {
    TOP_VIEW_BACK
}
