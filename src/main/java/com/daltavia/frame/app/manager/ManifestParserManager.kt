package com.daltavia.frame.app.manager

import android.content.Context
import android.content.pm.PackageManager
import com.daltavia.frame.ability.IConfigModule

/**
 * 解析清单中的 config module: each application meta-data entry whose value is "IConfigModule" names
 * an IConfigModule class, made with its no-argument constructor, in manifest order.
 */
object ManifestParserManager {

    private const val MODULE_VALUE = "IConfigModule"

    fun parseMetaData(context: Context): List<IConfigModule> {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: return emptyList()
        return metaData.keySet().filter { MODULE_VALUE == metaData.getString(it) }
            .map { Class.forName(it).getDeclaredConstructor().newInstance() as IConfigModule }
    }
}
