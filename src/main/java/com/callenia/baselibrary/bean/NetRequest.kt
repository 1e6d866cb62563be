package com.callenia.baselibrary.bean

/**
 * Body of an encrypted POST/PUT (RequestEncryptInterceptor): {"data": "<encrypted body>"}, the
 * same key that the GET form puts in its query (?data=).
 */
data class NetRequest(val data: String)
