package unnamed;

import com.hihonor.search.utils.LogUtils;

/**
 * Records the search page's entry states ("enter_move" when a launcher gesture starts moving the
 * page) in the log.
 */
public final class SearchStateRecorder {
    public static final SearchStateRecorder instance = new SearchStateRecorder();

    private SearchStateRecorder() {
    }

    public void record(String state) {
        LogUtils.INSTANCE.i("SearchStateRecorder", "record " + state);
    }
}
