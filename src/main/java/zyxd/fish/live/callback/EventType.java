package zyxd.fish.live.callback;

/** Taps on the shared title bar and the login page that reach an EventCallback. */
public enum EventType {
    TOP_VIEW_BACK, TOP_VIEW_RIGHT_ICON, LOGIN_BY_WE_CHAT, LOGIN_BY_PHONE, USER_PROTOCOL, PRIVACY_POLICY
}
