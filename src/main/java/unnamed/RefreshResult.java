/*
 * Mutable record of six refresh flags, all false at the start, with a hash code computed over the
 * flags and a readable string form.
 */
package unnamed;

public final class RefreshResult {
    public boolean appSug = false;
    public boolean hotSearch = false;
    public boolean feeds = false;
    public boolean activateBanner = false;
    public boolean guessSearch = false;
    public boolean googleAd = false;

    @Override
    public final boolean equals(Object o) {
        // Equality is identity only, so two separate instances with the same flags are not equal,
        // even though their hash codes match.
        return this == o;
    }

    @Override
    public final int hashCode() {
        // Each flag is folded in as h = (hash(flag) + h) * 31, and the last flag is added without
        // the final multiply. Boolean.hashCode gives 1231 for true and 1237 for false.
        int result = Boolean.hashCode(appSug) * 31;
        int withHotSearch = (Boolean.hashCode(hotSearch) + result) * 31;
        int withFeeds = (Boolean.hashCode(feeds) + withHotSearch) * 31;
        int withBanner = (Boolean.hashCode(activateBanner) + withFeeds) * 31;
        int withGuessSearch = (Boolean.hashCode(guessSearch) + withBanner) * 31;
        return Boolean.hashCode(googleAd) + withGuessSearch;
    }

    @Override
    public final String toString() {
        boolean appSug = this.appSug;
        boolean hotSearch = this.hotSearch;
        boolean feeds = this.feeds;
        boolean activateBanner = this.activateBanner;
        boolean guessSearch = this.guessSearch;
        boolean googleAd = this.googleAd;
        // Produces text such as "RefreshResult(appSug=false, hotSearch=true, feeds=false,
        // activateBanner=false, guessSearch=false, googleAd=false)".
        StringBuilder builder = new StringBuilder("RefreshResult(appSug=");
        builder.append(appSug);
        builder.append(", hotSearch=");
        builder.append(hotSearch);
        builder.append(", feeds=");
        builder.append(feeds);
        builder.append(", activateBanner=");
        builder.append(activateBanner);
        builder.append(", guessSearch=");
        builder.append(guessSearch);
        builder.append(", googleAd=");
        builder.append(googleAd);
        builder.append(")");
        return builder.toString();
    }
}
