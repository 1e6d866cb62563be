// The MSA OAID layer's failure kinds.
package com.callenia.msa.api

enum class MsaFailure { UNSUPPORTED, SDK_INIT_ERROR, EXCEPTION }
