/*
 * Contract: canHandle tests a model; decode turns it, two ints and options into LoadData.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

public interface ResourceDecoder {
    boolean canHandle(Object obj);

    LoadData decode(Object obj, int i, int i2, OptionValues optionValues);
}
