/*
 * Request class with no fields; its instances carry no data.
 */
package zyxd.fish.live.bean

class UserSignReq
