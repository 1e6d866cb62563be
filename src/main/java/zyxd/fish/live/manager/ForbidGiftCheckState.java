/*
 * Holds one flag that starts unchecked and flips on each toggle().
 */
package zyxd.fish.live.manager;

final class ForbidGiftCheckState {

    private boolean checked;

    boolean toggle() {
        checked = !checked;
        return checked;
    }

    boolean isChecked() {
        return checked;
    }
}
