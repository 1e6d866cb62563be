/*
 * Carries a nullable answer-heartbeat response, which can be reassigned after creation.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.AnswerHeartRsp

data class AnswerHeartbeatEvent(var data: AnswerHeartRsp?)
