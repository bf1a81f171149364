package com.hihonor.feed.widget.roundimage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * The drawable a rounded image shows, keeping the bitmap it was made from (MemoryFileUtils reads
 * sourceBitmap from a layer of a TransitionDrawable to share the cover picture).
 */
public class RoundedDrawable extends BitmapDrawable {

    public RoundedDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    public Bitmap getSourceBitmap() {
        return getBitmap();
    }
}
