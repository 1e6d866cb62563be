package zyxd.fish.live.event

/**
 * 绑定手机号
 */
abstract class BindPhone {

}
