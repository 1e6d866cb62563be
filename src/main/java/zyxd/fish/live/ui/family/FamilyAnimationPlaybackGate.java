/*
 * Tracks visibility between onStart and onStop and allows only one prepared ride effect at a time,
 * each with a fresh id.
 */
package zyxd.fish.live.ui.family;

final class FamilyAnimationPlaybackGate {
    private long rideEffectSequence;

    private boolean visible;
    private String preparedRideEffectId;

    void onStart() {
        visible = true;
    }

    void onStop() {
        visible = false;
    }

    boolean canStart(boolean playerActive, boolean processing) {
        return visible && playerActive && !processing;
    }

    /**
     * Returns null while an effect is pending; otherwise ids count up, e.g. family-ride-1 then
     * family-ride-2.
     */
    String prepareRideEffect() {
        if (preparedRideEffectId != null) {
            return null;
        }
        preparedRideEffectId = "family-ride-" + ++rideEffectSequence;
        return preparedRideEffectId;
    }

    void onRideItemCompleted() {
        preparedRideEffectId = null;
    }

    void onRideEffectFailed(String effectId) {
        // Only the pending id clears it, so a late failure report for an older effect is ignored.
        if (preparedRideEffectId != null && preparedRideEffectId.equals(effectId)) {
            preparedRideEffectId = null;
        }
    }
}
