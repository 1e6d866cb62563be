/*
 * Supplies a new RedPkgBoyHelper on each invocation.
 */
package zyxd.fish.imnewlib.chatpage

import zyxd.fish.imnewlib.manager.RedPkgBoyHelper

internal object ChatPagePresenterRedPkgHelperFactory : () -> RedPkgBoyHelper {
	override fun invoke(): RedPkgBoyHelper = RedPkgBoyHelper()
}
