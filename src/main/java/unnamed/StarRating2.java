package unnamed;

import android.os.Bundle;

import java.util.Arrays;

/**
 * A star rating expressed as a number of stars, or unset.
 */

public final class StarRating2 extends BaseRating {

    public static final BundleCreator CREATOR;
    public static final String FIELD_MAX_STARS;
    public static final String FIELD_STAR_RATING;

    static {
        int level = MediaUtil.level;
        // Bundle keys are the base-36 strings "1" and "2", which must stay stable for stored
        // bundles.
        FIELD_MAX_STARS = Integer.toString(1, Character.MAX_RADIX);
        FIELD_STAR_RATING = Integer.toString(2, Character.MAX_RADIX);
        CREATOR = new BundleCreator(24);
    }

    /**
     * The maximum number of stars in this rating.
     */
    public final int maxStars;

    /**
     * The current star rating from 0 to {@link #maxStars} inclusive, or -1 if unset.
     */
    public final float starRating;

    /**
     * Creates a star rating with the given number of stars.
     *
     * @param maximumStars The maximum number of stars. Must be a positive integer.
     */
    public StarRating2(final int maximumStars) {
        com.google.common.base.Preconditions.checkArgument(
                maximumStars > 0, "maxStars must be a positive integer"
        );
        this.maxStars = maximumStars;
        // -1 marks the rating as unset, which the range check of the other constructor never
        // allows.
        this.starRating = -1.0f;
    }

    /**
     * Creates a star rating with the given number of stars and rating.
     *
     * @param maximumStars The maximum number of stars. Must be a positive integer.
     * @param rating The rating. Must be in {@code [0, maximumStars]}.
     */
    public StarRating2(final int maximumStars, final float rating) {
        com.google.common.base.Preconditions.checkArgument(
                maximumStars > 0, "maxStars must be a positive integer"
        );
        com.google.common.base.Preconditions.checkArgument(
                rating >= 0.0f && rating <= maximumStars, "starRating is out of range [0, maxStars]"
        );
        this.maxStars = maximumStars;
        this.starRating = rating;
    }

    public boolean equals(final Object other) {
        boolean result;
        if(!(other instanceof StarRating2)) {
            result = false;
        } else {
            StarRating2 other2 = (StarRating2) other;
            // Floats are compared with ==, so two unset ratings (-1) compare equal.
            result = this.maxStars == other2.maxStars && this.starRating == other2.starRating;
        }
        return result;
    }

    public int hashCode() {
        float zero = this.starRating;
        // Hashes the same two fields equals compares, keeping equal ratings in the same bucket.
        return Arrays.hashCode(new Object[]{
                Integer.valueOf(this.maxStars),
                zero
        });
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Type tag 2 identifies a star rating in the bundle.
        bundle.putInt(BaseRating.FIELD_RATING_TYPE, 2);
        bundle.putInt(FIELD_MAX_STARS, this.maxStars);
        bundle.putFloat(FIELD_STAR_RATING, this.starRating);
        return bundle;
    }
}
