package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.RechargeSuccessDialogInfo

/**
 * EventBus event: a recharge arrived; show its dialog.
 */
class EventRechargeSuccessDialog(val data: RechargeSuccessDialogInfo)
