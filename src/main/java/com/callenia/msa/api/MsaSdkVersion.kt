// The MSA OAID layer's SDK variant: the high (certificate) or low build.
package com.callenia.msa.api

enum class MsaSdkVersion { HIGH, LOW }
