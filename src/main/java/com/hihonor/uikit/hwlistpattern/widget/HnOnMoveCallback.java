package com.hihonor.uikit.hwlistpattern.widget;

/**
 * The UI kit's list-pattern move callback that HnMoveSupportLayout implements and HnProcessHelper calls (written
 * from them): the layout answers the width and height thresholds and adjusts its padding, minimum height and
 * icon spacing when the helper moves its views between the horizontal and vertical forms.
 */
public interface HnOnMoveCallback {
    void adjustIconTextSpace(boolean isVertical);

    void adjustMinHeight(int lineCount);

    void adjustSafePadding(int safePadding);

    boolean containsMultiLinesText();

    boolean isWindowHeightChanged();

    boolean underWidthThreshold();

    boolean underWindowHeightThreshold();
}
