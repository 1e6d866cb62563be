/*
 * Zero-argument function object that returns a new EntrancePresenter on every invocation.
 */
package zyxd.fish.live.ui.fragment

import com.callenia.baselibrary.utils.EntrancePresenter

internal object BannerPresenterFactory : Function0<EntrancePresenter> {
  override fun invoke() = EntrancePresenter()
}
