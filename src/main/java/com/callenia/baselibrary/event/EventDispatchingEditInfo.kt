/*
 * Pairs non-null edit details with persona info; both must be supplied at construction.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.EditUserDetailInfo
import com.callenia.baselibrary.bean.PersonaRespond

data class EventDispatchingEditInfo(val editInfo: EditUserDetailInfo, val personaInfo: PersonaRespond)
