/*
 * Model loader selected by kind. Kind 0 accepts File models and gives load data keyed by an
 * ObjectKey of the file, fetched through a ByteBufferFetcher. Every other kind declines in
 * canHandle and returns null from decode.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public final class FileModelLoader implements ResourceDecoder {
    public final int kind;

    public FileModelLoader(int i) {
        this.kind = i;
    }

    @Override // unnamed.ResourceDecoder
    public final boolean canHandle(Object model) {
        switch (this.kind) {
            case 0:
                // A model that is not a File fails this cast with ClassCastException instead of
                // returning false.
                File file = (File) model;
                return true;
            default:
                return false;
        }
    }

    @Override // unnamed.ResourceDecoder
    public final LoadData decode(Object model, int width, int height, OptionValues options) {
        switch (this.kind) {
            case 0:
                File file = (File) model;
                // Width, height and options do not affect the key, so one file maps to one key at
                // every size.
                return new LoadData(new ObjectKey(file), new ByteBufferFetcher(file, 0));
            default:
                return null;
        }
    }
}
