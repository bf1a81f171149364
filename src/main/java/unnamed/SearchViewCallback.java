package unnamed;

/**
 * The page that hosts the search box: OldPagePresenter, SearchController and SearchResultObserver
 * take it and cast it to HomeActivity, which implements it.
 */
public interface SearchViewCallback {
}
