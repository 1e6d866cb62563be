/*
 * Carries a single integer day value for a client log upload body.
 */
package zyxd.fish.imnewlib.bean

data class SystemCMDUploadClientLogBody(val day: Int)
