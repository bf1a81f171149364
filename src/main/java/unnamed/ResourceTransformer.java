package unnamed;

import android.content.Context;

/** A transformer of image resources. */
public interface ResourceTransformer extends BaseTransformer {
  ImageResource transform(Context context, ImageResource imageResource, int outWidth, int outHeight);
}
