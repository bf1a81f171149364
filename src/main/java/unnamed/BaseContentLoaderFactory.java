package unnamed;

import android.content.Context;

/**
 * Base that ContentStreamLoaderFactory extends; no file calls a member of its own beyond the constructor.
 */
public abstract class BaseContentLoaderFactory {
    public final Context context;
    /** The type the loaded content comes as (InputStream or ParcelFileDescriptor). */
    public final Class dataClass;

    protected BaseContentLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }
}
