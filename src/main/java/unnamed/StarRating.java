/*
 * Rating that holds a positive star count and a rating in [0, maxStars], or -1 for an instance
 * built with only maxStars. toBundle writes a type tag of 2 plus both fields. equals and hashCode
 * compare both fields.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class StarRating extends ConfigConstants {
    public static final CodeConstant CREATOR2;
    public static final String FIELD_MAX_STARS;
    public static final String FIELD_STAR_RATING;
    public final int maxStars;
    public final float starRating;

    static {
        int sdkLevel = BinarySearch.SDK_LEVEL;
        // Base-36 strings of 1 and 2 give the short bundle keys "1" and "2".
        FIELD_MAX_STARS = Integer.toString(1, 36);
        FIELD_STAR_RATING = Integer.toString(2, 36);
        CREATOR2 = new CodeConstant(14);
    }

    public StarRating(int maxStars) {
        com.google.common.base.Preconditions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        this.maxStars = maxStars;
        // -1 lies outside the range the two-argument constructor accepts, so it cannot collide
        // with a real rating.
        this.starRating = -1.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StarRating)) {
            return false;
        }
        StarRating other = (StarRating) obj;
        // Floats are compared with ==, so two instances built with only the same maxStars are
        // equal.
        return this.maxStars == other.maxStars && this.starRating == other.starRating;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.maxStars), Float.valueOf(this.starRating)});
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(ConfigConstants.KEY, 2);
        bundle.putInt(FIELD_MAX_STARS, this.maxStars);
        bundle.putFloat(FIELD_STAR_RATING, this.starRating);
        return bundle;
    }

    public StarRating(int maxStars, float starRating) {
        boolean inRange = false;
        com.google.common.base.Preconditions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        // NaN fails both comparisons and is rejected. For example, a maxStars of 5 accepts 0
        // through 5.0 inclusive.
        if (starRating >= 0.0f && starRating <= maxStars) {
            inRange = true;
        }
        com.google.common.base.Preconditions.checkArgument(inRange, "starRating is out of range [0, maxStars]");
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
