package com.daltavia.frame.ability.lifecycle

import android.app.Application

/**
 * Activity 生命周期回调: one hook per Application.ActivityLifecycleCallbacks callback, with the same
 * arguments.
 */
interface IActivityLifecycles : Application.ActivityLifecycleCallbacks
