package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor action listener of the home search box's edit text (HomeCustomSearchAction, kind 1).
 * The keyboard's search key does what the box's search button (R.id.tv_search) does: it hands
 * action 3 with the typed text to the box's search listener.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final SearchBoxView searchBox;
    public final int kind;

    public EditorActionHandler(SearchBoxView searchBox, int kind) {
        this.searchBox = searchBox;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; other actions are left to the edit text.
        if (actionId != 3) {
            return false;
        }
        SearchHost listener = searchBox.searchListener;
        if (listener != null) {
            CharSequence text = view.getText();
            listener.onSearchAction(3, text != null ? text.toString() : "", false, "");
        }
        return true;
    }
}
