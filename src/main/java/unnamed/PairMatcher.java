/*
 * Tests a dc2 value against the first and the second side.
 */
package unnamed;

public interface PairMatcher {
        boolean matchFirst(ads_mobile_sdk.dc2 next);

        boolean matchSecond(ads_mobile_sdk.dc2 next);
    }
