/*
 * Factory that ignores the requested class and always returns a new FragmentManagerViewModel built
 * with true.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {
  @Override
  public final ViewModel create(Class cls) {
    return new androidx.fragment.app.FragmentManagerViewModel(true);
  }
}
