/*
 * Base type for decoders that turn an input stream into a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.InputStream;

public abstract class StreamDecoder {

    public abstract Drawable decode(InputStream inputStream);
}
