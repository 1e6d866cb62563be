package zyxd.fish.imnewlib.chatpage

/**
 * Supplies a new ChatPageModel on each invocation.
 */
internal object ChatPagePresenterModelFactory : () -> ChatPageModel {
	override fun invoke(): ChatPageModel = ChatPageModel()
}
