/*
 * Contract for building a component from a Context and for listing what that component depends on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentFactory {
    Object create(Context context);

    List dependencies();
}
