// What the MSA supplier callback reports: support, ad-tracking limit and the OAID.
package com.callenia.msa.api

data class MsaSupplierResult(val supported: Boolean, val limited: Boolean, val oaid: String?)
