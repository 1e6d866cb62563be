// Stand-in for OpenInstall: the parameters a shared link carried (channel code and bound data).
package com.fm.openinstall.model

class AppData(val channel: String = "", val data: String = "")
