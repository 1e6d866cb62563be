/*
 * Pairs a log type and uid with a body that may be null.
 */
package zyxd.fish.imnewlib.bean

data class SystemCMDUploadClientLog(val type: String,
val uid: String,
val body: SystemCMDUploadClientLogBody?)
