package com.hihonor.feed.videoplay.view;

import android.content.Context;
import android.view.Surface;
import android.view.View;

import com.hihonor.feed.videoplay.listener.ISurfaceListener;

/**
 * The display that HonorVideoView puts below its layers: a TextureView (TextureDisplayView, type 0)
 * or a SurfaceView (SurfaceDisplayView, type 1). No file of the tree held this base class; it is
 * used by its callers (HonorVideoView) and its two subclasses.
 */
public abstract class DisplayView {

    public abstract View getDisplayView();

    public abstract Surface getSurface();

    public abstract int getViewType();

    public abstract boolean isReuseSurface();

    public abstract void setReuseSurface(boolean reuseSurface);

    public abstract void setSurfaceListener(ISurfaceListener listener);

    /**
     * Type 0 gives the TextureView display and type 1 the SurfaceView one; any other type gives
     * null.
     */
    public static DisplayView create(Context context, int type) {
        if (type == 0) {
            return new TextureDisplayView(context);
        }
        if (type == 1) {
            return new SurfaceDisplayView(context);
        }
        return null;
    }
}
