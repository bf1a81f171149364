/*
 * Abstract base for combining a list of WorkManager Data inputs into one Data, with a shared log
 * tag.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.Logger;

import java.util.ArrayList;

abstract public class InputMergerFactory {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public abstract Data merge(ArrayList inputs);
}
