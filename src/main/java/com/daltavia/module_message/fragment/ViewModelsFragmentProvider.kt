package com.daltavia.module_message.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment that owns the view models.
 */
@PublishedApi
internal class ViewModelsFragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
  /**
   * Always returns the same fragment it was built with.
   */
  override fun invoke() = thisViewModels
}
