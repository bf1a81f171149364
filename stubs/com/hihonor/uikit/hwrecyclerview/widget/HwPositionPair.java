// Stand-in for the device maker's UI kit HwPositionPair (com.hihonor.uikit.hwrecyclerview), which no registry serves:
// a view's first and last adapter position, ordered by the first position, then the last.
package com.hihonor.uikit.hwrecyclerview.widget;

public class HwPositionPair implements Comparable<HwPositionPair> {
    public final int first;
    public final int second;

    public HwPositionPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int compareTo(HwPositionPair other) {
        return first != other.first ? Integer.compare(first, other.first) : Integer.compare(second, other.second);
    }
}
