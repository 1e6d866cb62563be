/*
 * Captures the full generic type CommonNewCustomImMsgBean of FamilyRewardChangeBean, so Gson can
 * parse that nested message shape.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.FamilyRewardChangeBean
import com.google.gson.reflect.TypeToken

class FamilyRewardChangeTypeToken :
        TypeToken<CommonNewCustomImMsgBean<FamilyRewardChangeBean>>()
