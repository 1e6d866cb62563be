/*
 * Carries the InitTaskType that names which initialization task is concerned.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.em.InitTaskType

class EventInitTask(val type: InitTaskType)
