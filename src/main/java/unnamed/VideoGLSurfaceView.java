/*
 * GLSurfaceView that draws decoder output frames through VideoFrameRenderer. setOutputBuffer swaps
 * in the newest frame and requests one redraw.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

public final class VideoGLSurfaceView extends GLSurfaceView implements OutputBufferRenderer {
    public static final int RENDER_MODE = 0;
    public final VideoFrameRenderer renderer;

    public VideoGLSurfaceView(Context context) {
        super(context, null);
        this.renderer = new VideoFrameRenderer(this);
        setPreserveEGLContextOnPause(true);
        // The GL ES 2 request must come before setRenderer, and setRenderMode must come after it;
        // GLSurfaceView throws if this order is broken.
        setEGLContextClientVersion(2);
        setRenderer(this.renderer);
        // Mode 0 is GLSurfaceView.RENDERMODE_WHEN_DIRTY, so a frame is drawn only when
        // requestRender is called.
        setRenderMode(RENDER_MODE);
    }

    @Deprecated
    public OutputBufferRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    public void setOutputBuffer(OutputBuffer outputBuffer) {
        VideoFrameRenderer renderer = this.renderer;
        // getAndSet installs the new buffer and returns the one that was pending before, which
        // goes to handleReplacedBuffer.
        StringFormat.handleReplacedBuffer(renderer.pendingOutputBuffer.getAndSet(outputBuffer));
        renderer.surfaceView.requestRender();
    }
}
