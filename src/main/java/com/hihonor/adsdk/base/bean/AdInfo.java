package com.hihonor.adsdk.base.bean;

import android.text.TextUtils;

/**
 * Base single ad object
 */
public class AdInfo {
    private String clickUrl;

    private int width;

    private int position;

    private String landingUrl;

    private int priority;

    private int height;

    private int category;

    private String adTitle;

    private String imageUrls;

    private long durationMillis;

    private String extraData;

    private long expireTimeMillis;

    private boolean skippable;

    /**
     * Constructor method
     *
     * @param builder builder
     */
    public AdInfo(AdInfoBuilder builder) {
        // All thirteen fields are copied once at construction, so the built AdInfo has no setters
        // and stays fixed even if the builder is reused and changed afterwards.
        this.adTitle = AdInfoBuilder.readAdTitle(builder);
        this.imageUrls = AdInfoBuilder.readImageUrls(builder);
        this.width = AdInfoBuilder.readWidth(builder);
        this.height = AdInfoBuilder.readHeight(builder);
        this.clickUrl = AdInfoBuilder.readClickUrl(builder);
        this.expireTimeMillis = AdInfoBuilder.readExpireTimeMillis(builder);
        // The builder calls this value a duration while AdInfo exposes it as getShowTimeMillis;
        // both names refer to this one field.
        this.durationMillis = AdInfoBuilder.readDurationMillis(builder);
        this.priority = AdInfoBuilder.readPriority(builder);
        this.position = AdInfoBuilder.readPosition(builder);
        this.landingUrl = AdInfoBuilder.readLandingUrl(builder);
        this.category = AdInfoBuilder.readCategory(builder);
        this.skippable = AdInfoBuilder.readSkippable(builder);
        this.extraData = AdInfoBuilder.readExtraData(builder);
    }

    /**
     * Get click url
     *
     * @return click url
     */
    public String getClickUrl() {
        return clickUrl;
    }

    /**
     * Get creative material width
     *
     * @return width creative material width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Get position
     *
     * @return position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Get landing url
     *
     * @return landing url
     */
    public String getLandingUrl() {
        return landingUrl;
    }

    /**
     * Get priority
     *
     * @return priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Get creative material height
     *
     * @return height creative material height
     */
    public int getHeight() {
        return height;
    }

    /**
     * Get category
     *
     * @return category
     */
    public int getCategory() {
        return category;
    }

    /**
     * Get ad title
     *
     * @return ad title
     */
    public String getAdTitle() {
        return adTitle;
    }

    /**
     * Get image urls, multiple separated by commas
     *
     * @return image url
     */
    public String getImageUrls() {
        return imageUrls;
    }

    /**
     * Get show time
     *
     * @return show time
     */
    public long getShowTimeMillis() {
        // Returns the value set through setDurationMillis; there is no separate show-time field.
        return durationMillis;
    }

    /**
     * Get extra data
     *
     * @return extra data
     */
    public String getExtraData() {
        return extraData;
    }

    /**
     * Get expire time
     *
     * @return expire time
     */
    public long getExpireTimeMillis() {
        return expireTimeMillis;
    }

    /**
     * Check whether there are multiple images
     *
     * @return multiple images or not
     */
    public boolean hasMultipleImages() {
        String imageUrls = getImageUrls();
        // A comma anywhere marks several images, so a single URL that ends with a comma still
        // counts as multiple. A null or empty string gives false before contains is reached, which
        // would otherwise throw on null.
        return !TextUtils.isEmpty(imageUrls) && imageUrls.contains(",");
    }

    /**
     * Check whether skippable or not
     *
     * @return skippable or not
     */
    public boolean isSkippable() {
        // Defaults to false when the builder never set it.
        return skippable;
    }

    /**
     * Builder class for {@link AdInfo}.
     */
    public static final class AdInfoBuilder {
        /**
         * Every builder field starts at its Java default: null strings, zero numbers and false,
         * and build() passes these through without validation.
         */
        private String clickUrl;

        private int width;

        private int position;

        private String landingUrl;

        private int priority;

        private int height;

        private int category;

        private String adTitle;

        private String imageUrls;

        /**
         * Read by the AdInfo constructor as the show time, so renaming it must keep both ends in
         * step.
         */
        private long durationMillis;

        private String extraData;

        private long expireTimeMillis;

        private boolean skippable;

        /**
         * Set creative material width
         *
         * @param width creative material width
         * @return this builder
         */
        public AdInfoBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Set position
         *
         * @param position position
         * @return this builder
         */
        public AdInfoBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * Set priority
         *
         * @param priority priority
         * @return this builder
         */
        public AdInfoBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Set creative material height
         *
         * @param height creative material height
         * @return this builder
         */
        public AdInfoBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Set category
         *
         * @param category category
         * @return this builder
         */
        public AdInfoBuilder setCategory(int category) {
            this.category = category;
            return this;
        }

        /**
         * Set show time
         *
         * @param durationMillis show duration of time
         * @return this builder
         */
        public AdInfoBuilder setDurationMillis(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        /**
         * Set expire time
         *
         * @param expireTimeMillis expire time
         * @return this builder
         */
        public AdInfoBuilder setExpireTimeMillis(long expireTimeMillis) {
            this.expireTimeMillis = expireTimeMillis;
            return this;
        }

        /**
         * Set ad title
         *
         * @param adTitle ad title
         * @return this builder
         */
        public AdInfoBuilder setAdTitle(String adTitle) {
            this.adTitle = adTitle;
            return this;
        }

        /**
         * Set image urls, multiple separated by commas
         *
         * @param imageUrls image url
         * @return this builder
         */
        public AdInfoBuilder setImageUrls(String imageUrls) {
            // The string is stored as given; splitting on commas is left to readers, and
            // hasMultipleImages only looks for a comma.
            this.imageUrls = imageUrls;
            return this;
        }

        /**
         * Set extra data
         *
         * @param extraData extra data
         * @return this builder
         */
        public AdInfoBuilder setExtraData(String extraData) {
            this.extraData = extraData;
            return this;
        }

        /**
         * Set click url
         *
         * @param clickUrl click url
         * @return this builder
         */
        public AdInfoBuilder setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
            return this;
        }

        /**
         * Set landing url
         *
         * @param landingUrl landing url
         * @return this builder
         */
        public AdInfoBuilder setLandingUrl(String landingUrl) {
            this.landingUrl = landingUrl;
            return this;
        }

        /**
         * Set whether skippable or not
         *
         * @param skippable skippable or not
         * @return this builder
         */
        public AdInfoBuilder setSkippable(boolean skippable) {
            this.skippable = skippable;
            return this;
        }

        /**
         * Build AdInfo
         *
         * @return instance of AdInfo
         */
        public AdInfo build() {
            // Each call yields a separate AdInfo reflecting the builder state at that moment, so
            // one builder can be reused for several ads after changing some fields.
            return new AdInfo(this);
        }

        /**
         * Read width
         *
         * @param builder instance of AdInfoBuilder
         * @return width
         */
        public static int readWidth(AdInfoBuilder builder) {
            // These static read methods let the AdInfo constructor reach private builder fields by
            // taking the builder as an argument; each returns the raw value with no defaulting or
            // copying.
            return builder.width;
        }

        /**
         * Read height
         *
         * @param builder instance of AdInfoBuilder
         * @return height
         */
        public static int readHeight(AdInfoBuilder builder) {
            return builder.height;
        }

        /**
         * Read click url
         *
         * @param builder instance of AdInfoBuilder
         * @return click url
         */
        public static String readClickUrl(AdInfoBuilder builder) {
            return builder.clickUrl;
        }

        /**
         * Read expired time
         *
         * @param builder instance of AdInfoBuilder
         * @return expired time
         */
        public static long readExpireTimeMillis(AdInfoBuilder builder) {
            // Returned as stored; no unit conversion or check against the current time is made
            // here.
            return builder.expireTimeMillis;
        }

        /**
         * Read show duration of time
         *
         * @param builder instance of AdInfoBuilder
         * @return show duration of time
         */
        public static long readDurationMillis(AdInfoBuilder builder) {
            return builder.durationMillis;
        }

        /**
         * Read priority
         *
         * @param builder instance of AdInfoBuilder
         * @return priority
         */
        public static int readPriority(AdInfoBuilder builder) {
            return builder.priority;
        }

        /**
         * Read position
         *
         * @param builder instance of AdInfoBuilder
         * @return position
         */
        public static int readPosition(AdInfoBuilder builder) {
            return builder.position;
        }

        /**
         * Read landing url
         *
         * @param builder instance of AdInfoBuilder
         * @return landing url
         */
        public static String readLandingUrl(AdInfoBuilder builder) {
            return builder.landingUrl;
        }

        /**
         * Read category
         *
         * @param builder instance of AdInfoBuilder
         * @return category
         */
        public static int readCategory(AdInfoBuilder builder) {
            return builder.category;
        }

        /**
         * Read skippable
         *
         * @param builder instance of AdInfoBuilder
         * @return skippable
         */
        public static boolean readSkippable(AdInfoBuilder builder) {
            return builder.skippable;
        }

        /**
         * Read extra data
         *
         * @param builder instance of AdInfoBuilder
         * @return extra data
         */
        public static String readExtraData(AdInfoBuilder builder) {
            return builder.extraData;
        }

        /**
         * Read ad title
         *
         * @param builder instance of AdInfoBuilder
         * @return ad title
         */
        public static String readAdTitle(AdInfoBuilder builder) {
            return builder.adTitle;
        }

        /**
         * Read image content
         *
         * @param builder instance of AdInfoBuilder
         * @return image content
         */
        public static String readImageUrls(AdInfoBuilder builder) {
            return builder.imageUrls;
        }
    }
}
