package com.callenia.baselibrary.web

/** What a web page is opened for; passed to MyWebPage as its name (a recharge page loads without cache). */
enum class WebType { RECHARGE }
