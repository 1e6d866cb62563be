/*
 * Factory callback that creates a new AnswerPageHelper on every invocation.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.manager.AnswerPageHelper

object PageHelperProvider : () -> AnswerPageHelper {
    override fun invoke(): AnswerPageHelper {
        return AnswerPageHelper()
    }
}
