// Stand-in for the device maker's uikit HnStackViewInformation, which no registry serves: what a card stack tells
// its cards (where its first card lies and how far the shared background is shifted), so that each card crops its
// part of the stack's background.
package com.hihonor.uikit.hnstackviewitempattern.widget;

public class HnStackViewInformation {
    private final int firstCardLeftPosition;
    private final int firstCardTopPosition;
    private final int backgroundOffSet;

    public HnStackViewInformation(int firstCardLeftPosition, int firstCardTopPosition, int backgroundOffSet) {
        this.firstCardLeftPosition = firstCardLeftPosition;
        this.firstCardTopPosition = firstCardTopPosition;
        this.backgroundOffSet = backgroundOffSet;
    }

    public int getFirstCardLeftPosition() {
        return firstCardLeftPosition;
    }

    public int getFirstCardTopPosition() {
        return firstCardTopPosition;
    }

    public int getBackgroundOffSet() {
        return backgroundOffSet;
    }
}
