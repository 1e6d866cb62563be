package zyxd.fish.live.page;

import java.util.ArrayList;
import java.util.List;

/** Copies of a banner's item list, so later changes to the source list don't reach the banner. */
final class BannerDataSnapshot {

    private BannerDataSnapshot() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static List copyOf(List source) {
        return source == null ? new ArrayList() : new ArrayList(source);
    }
}
