/*
 * Reports that a rebind is needed whenever the two bindings are different object references;
 * equals is never consulted.
 */
package zyxd.fish.imnewlib.chatpage;

final class ChatInputBindingPolicy {
    private ChatInputBindingPolicy() {
    }

    static boolean needsRebind(Object currentBinding, Object desiredBinding) {
        return currentBinding != desiredBinding;
    }
}
