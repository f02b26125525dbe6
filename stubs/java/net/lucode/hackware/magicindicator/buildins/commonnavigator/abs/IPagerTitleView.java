// Stand-in for the MagicIndicator library interface of the same name (not served for this support-library app): a title view of the tab strip (implemented by Views).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page of this title is leaving by leavePercent (0..1) while the pager scrolls. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The page of this title is coming in by enterPercent (0..1) while the pager scrolls. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
