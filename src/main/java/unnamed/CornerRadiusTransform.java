/*
 * A Glide bitmap transformation that hands the source bitmap and pool to BitmapTransformUtils with
 * a VolumeChangeAction built from the radius. The disk cache key is fed from the class name bytes
 * and then the radius.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 图片处理类
 */
public final class CornerRadiusTransform extends BitmapTransformation {
    /**
     * Computed once from the simple class name in UTF-8, and fed first into every cache key.
     */
    public static final byte[] ID_BYTES = CornerRadiusTransform.class.getSimpleName().getBytes(BaseTransformer.UTF8_CHARSET);
    public final float radius;
    public CornerRadiusTransform(float radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        // outWidth and outHeight are not passed on; only the pool, the source bitmap and the
        // radius reach the helper.
        return BitmapTransformUtils.applyTransformation(bitmapPool, bitmap, new VolumeChangeAction(radius, 2));
    }

    // 缓存键由类名和半径组成
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as its 4 float bytes, so 8.0f and 8.5f give different keys, while
        // equal radii share cached results.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
