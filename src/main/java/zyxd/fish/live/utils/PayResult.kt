package zyxd.fish.live.utils

/** Alipay's pay result map: resultStatus ("9000" paid), result and memo. */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
