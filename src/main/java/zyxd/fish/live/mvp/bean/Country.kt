package zyxd.fish.live.mvp.bean

import java.io.Serializable

/**
 * 选择的国家/地区，经 Intent 的 "country_info" 传回
 */
class Country : Serializable
