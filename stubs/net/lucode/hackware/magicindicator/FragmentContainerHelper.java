package net.lucode.hackware.magicindicator;

/** Stand-in for MagicIndicator's FragmentContainerHelper: drives an indicator when pages are switched without a pager. */
public class FragmentContainerHelper {

    private final MagicIndicator indicator;
    private int last = -1;

    public FragmentContainerHelper(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == last) return;
        last = selectedIndex;
        indicator.onPageScrolled(selectedIndex, 0f, 0);
        indicator.onPageSelected(selectedIndex);
    }
}
