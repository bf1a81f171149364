package unnamed;

import java.util.ArrayList;

abstract public class InputMergerFactory {
    /**
     * Log tag shared by all mergers.
     */
    public static final String TAG = DataSourceImpl.createTag("InputMerger");

    /**
     * Combines the outputs of several inputs into one set of values.
     */
    public abstract BundleKeys merge(ArrayList inputs);
}
