/*
 * Fits given counts of small, medium and large items into a fixed amount of space and scores how
 * far the large size had to move from its requested value. The constructor does all the work. It
 * clamps and stretches the small size, then solves for the large size with medium as the mean of
 * small and large. Finally it trades up to a tenth of the medium space with the large items.
 */
package unnamed;

public final class ItemArrangement {
    public final float cost;
    public final int largeCount;
    public float largeSize;
    public final int mediumCount;
    public float mediumSize;
    public final int priority;
    public final int smallCount;
    public float smallSize;

    public ItemArrangement(int priority, float smallSize, float minSmallSize, float maxSmallSize, int smallCount,
            float mediumSize, int mediumCount, float largeSize, int largeCount, float availableSpace) {
        this.priority = priority;
        if (smallSize < minSmallSize) {
            smallSize = minSmallSize;
        } else if (smallSize > maxSmallSize) {
            smallSize = maxSmallSize;
        }
        this.smallSize = smallSize;
        this.smallCount = smallCount;
        this.mediumSize = mediumSize;
        this.mediumCount = mediumCount;
        this.largeSize = largeSize;
        this.largeCount = largeCount;
        float large = largeCount;
        float medium = mediumCount;
        float small = smallCount;
        float remaining = availableSpace - (smallSize * small + (mediumSize * medium + largeSize * large));
        if (smallCount > 0 && remaining > 0.0f) {
            // Leftover space is spread evenly over the small items but never past maxSmallSize; a
            // shortfall is taken from them but never below minSmallSize.
            this.smallSize = Math.min(remaining / small, maxSmallSize - smallSize) + smallSize;
        } else if (smallCount > 0 && remaining < 0.0f) {
            this.smallSize = Math.max(remaining / small, minSmallSize - smallSize) + smallSize;
        }
        float adjustedSmall = this.smallSize;
        float halfMedium = medium / 2.0f;
        // Solves for the large size L so that all items fill availableSpace exactly. With medium
        // set to (s+L)/2, the total is s*(small+medium/2)+L*(medium/2+large).
        float newLarge = (availableSpace - (small + halfMedium) * (smallCount > 0 ? adjustedSmall : 0.0f))
                / (halfMedium + large);
        this.largeSize = newLarge;
        float newMedium = this.mediumSize = (adjustedSmall + newLarge) / 2.0f;
        // Example: sizes 40, 60, 80, counts 2, 2, 1, space 300, small range 30 to 50. Small grows
        // to 50, large becomes 75 and medium 62.5. The delta of 5 is under 12.5, so medium drops
        // to 60 and large returns to 80, filling 300.
        if (mediumCount > 0 && newLarge != largeSize) {
            float delta = (largeSize - newLarge) * large;
            float min = Math.min(Math.abs(delta), newMedium * 0.1f * medium);
            if (delta > 0.0f) {
                this.mediumSize -= min / medium;
                this.largeSize = min / large + this.largeSize;
            } else {
                this.mediumSize = min / medium + this.mediumSize;
                this.largeSize -= min / large;
            }
        }
        float arrangementCost;
        // Cost is priority times the large size's drift, 0 in the example above. Breaking the
        // order large > medium > small among the kinds present costs Float.MAX_VALUE.
        if (largeCount > 0 && smallCount > 0 && mediumCount > 0) {
            float currentMedium = this.mediumSize;
            if (this.largeSize > currentMedium && currentMedium > this.smallSize) {
                arrangementCost = priority * Math.abs(largeSize - this.largeSize);
            } else {
                arrangementCost = Float.MAX_VALUE;
            }
        } else if (largeCount <= 0 || smallCount <= 0 || this.largeSize > this.smallSize) {
            arrangementCost = priority * Math.abs(largeSize - this.largeSize);
        } else {
            arrangementCost = Float.MAX_VALUE;
        }
        this.cost = arrangementCost;
    }

    @Override
    public final String toString() {
        return "Arrangement [priority=" + priority + ", smallCount=" + smallCount + ", smallSize=" + smallSize
                + ", mediumCount=" + mediumCount + ", mediumSize=" + mediumSize + ", largeCount=" + largeCount
                + ", largeSize=" + largeSize + ", cost=" + cost + "]";
    }
}
