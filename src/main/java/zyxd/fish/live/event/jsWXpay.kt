package zyxd.fish.live.event

/** Posted once WeChat authorisation returns, so the H5 page reloads its WeChat info. */
class jsWXpay
