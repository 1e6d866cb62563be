/*
 * Gson type token that keeps the Map<String, BundleInfo> types for deserialization.
 */
package com.callenia.baselibrary.web.game

import com.google.gson.reflect.TypeToken

class LocalBundlesInfoType : TypeToken<Map<String, BundleInfo>>()
