/*
 * Handles the keyboard's search key on the AI home screen: it reads the typed query and runs a
 * search action tagged with the keyboard-search click area. Other editor actions start no search.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AisoHomeBinding binding;
    public final AiSoHomeActivity activity;

    public SearchEditorActionListener(AisoHomeBinding binding, AiSoHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        AisoHomeBinding binding = this.binding;
        AiSoHomeActivity activity = this.activity;
        // 3 is the IME "search" action
        if (i == 3) {
            // The query is used exactly as typed; empty text is still passed on.
            String query = binding.searchEditText.getText().toString();
            // The last argument records the mode the search came from: 0 in agent mode, 1 otherwise.
            if (activity.isAgentMode()) {
                activity.runAction(new AiSoHomeSearchAction(query, activity, "CLICK_AREA_AI_HOME_KEY_BOARD_SEARCH", 0));
            } else {
                activity.runAction(new AiSoHomeSearchAction(query, activity, "CLICK_AREA_AI_HOME_KEY_BOARD_SEARCH", 1));
            }
        }
        // Returns true for every action, including non-search ones, so the event is always
        // reported as consumed.
        return true;
    }
}
