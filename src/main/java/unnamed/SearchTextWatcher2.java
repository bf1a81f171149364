/*
 * Forwards every text change to the SearchView's onTextChanged, passing the whole current text;
 * the before and after hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

public final class SearchTextWatcher2 implements TextWatcher {
   public final SearchView searchView;

   public SearchTextWatcher2(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      this.searchView.onTextChanged(text);
   }
}
