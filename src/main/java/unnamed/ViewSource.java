/*
 * A Function0 that is also an AppStateItem and exposes its ViewProvider state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ViewSource extends AppStateItem, Function0 {
    ViewProvider getState();
}
