/*
 * Chooses the IM SDK app id by server type: 0 versus any other value.
 */
package com.daltavia.pins_imbase.config

import com.callenia.baselibrary.utils.ConfigValue

object IMConfig {
    //腾讯云app id
    var SDK_APP_ID = if (ConfigValue.serverType == 0) 1000000000 else 1000000001

}
