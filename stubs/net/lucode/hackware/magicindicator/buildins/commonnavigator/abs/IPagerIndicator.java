package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator's IPagerIndicator: a view drawn over the titles that follows the pager. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
