package unnamed;

// AppSuggestCallbackLibraryCopies: kept out of the build (build-excludes.txt). AppSuggestCallback's id 0 (a
// scroll exposure listener over the adapter, which is no ExposureHost: the host needs the holder's item view
// and the suggest view model), unchanged: FeedClickListener, the one creator, makes id 1.
final class AppSuggestCallbackLibraryCopies {
    public final int id;
    public final AppSuggestAdapter adapter;

    private AppSuggestCallbackLibraryCopies(AppSuggestAdapter appSuggestAdapter, int id) {
        this.id = id;
        this.adapter = appSuggestAdapter;
    }

    public final Object invoke() {
        AppSuggestAdapter appSuggestAdapter = this.adapter;
        return new ScrollExposureListener(appSuggestAdapter);
    }
}
