// Stand-in for frame's appViewModels: a view model from the application-wide store (ArmsUtils.appViewModelProvider), made on first use.
package com.daltavia.frame.utils.ktx

import androidx.lifecycle.ViewModel
import com.daltavia.frame.utils.ArmsUtils

inline fun <reified VM : ViewModel> appViewModels(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ArmsUtils.appViewModelProvider().get(VM::class.java) }
