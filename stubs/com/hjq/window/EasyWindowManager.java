package com.hjq.window;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for EasyWindow's EasyWindowManager: the floating windows now shown, to find by tag or close all. */
public final class EasyWindowManager {

    static final List<EasyWindow> windows = new ArrayList<>();

    private EasyWindowManager() {
    }

    public static void cancelAllWindow() {
        for (EasyWindow window : new ArrayList<>(windows)) window.cancel();
    }

    public static boolean existWindowShowingByTag(String tag) {
        for (EasyWindow window : windows) {
            if (window.isShowing() && tag != null && tag.equals(window.tag)) return true;
        }
        return false;
    }
}
