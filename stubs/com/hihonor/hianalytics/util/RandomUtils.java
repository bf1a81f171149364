// Stand-in for the analytics SDK's RandomUtils (com.hihonor.hianalytics), which no registry serves: a random whole
// number between two bounds, both inclusive (the report interval's jitter).
package com.hihonor.hianalytics.util;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomUtils {
    private RandomUtils() {
    }

    public static int randomInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
