/*
 * Runs a follow-up callback if one is given; null is ignored.
 */
package zyxd.fish.live.ui.family;

abstract class FamilyAnimationContinuation {

    static void continueRide(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }
}
