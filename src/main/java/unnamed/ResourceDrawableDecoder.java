/*
 * Decodes an input stream into a Drawable, either as a bitmap (type 0) or by parsing and
 * rasterising an SVG document (any other type). The SVG path sizes a bitmap from the document size
 * times display density and scales a canvas by that density. It then sets up an SvgRenderer's
 * state and stacks and renders the root element into the canvas. getSupportedMimeTypes follows the
 * same split, claiming SVG only for the SVG variant.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;
import java.util.Stack;

public final class ResourceDrawableDecoder extends StreamDecoder {
    public final int type;
    public final Resources resources;

    public ResourceDrawableDecoder(Resources resources, int type) {
        super();
        this.type = type;
        // Both branches store resources the same way; only type changes behaviour, in decode and
        // getSupportedMimeTypes.
        switch (type) {
            case 0:
            default:
                this.resources = resources;
                break;
            case 1:
                this.resources = resources;
                break;
        }
    }

    @Override
    public final Drawable decode(InputStream inputStream) {
        Drawable drawable;
        Resources resources = this.resources;
        switch (this.type) {
            case 0:
                Bitmap bitmap;
                try {
                    // Any throwable from decoding, errors included, is rethrown as an
                    // IllegalStateException.
                    bitmap = NBSBitmapFactoryInstrumentation.decodeStream(inputStream);
                } catch (Throwable e) {
                    throw new IllegalStateException("Exception decoding input-stream", e);
                }
                drawable = new BitmapDrawable(resources, bitmap);
                break;
            default:
                SvgDocument svgDocument;
                try {
                    // Only XmlParseException is wrapped; other exceptions from parse propagate
                    // unchanged.
                    svgDocument = SvgDocument.parse(inputStream);
                } catch (XmlParseException e) {
                    throw new IllegalStateException("Exception decoding SVG", e);
                }

                // An empty document is rejected before any sizing or bitmap allocation.
                if (svgDocument.rootElement == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                }

                float intrinsicWidth = svgDocument.getDocumentSize().width;
                if (svgDocument.rootElement == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                }

                float intrinsicHeight = svgDocument.getDocumentSize().height;


                float density = resources.getDisplayMetrics().density;
                // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel; e.g.
                // width 20.5 at density 1.5 gives 30.75 + 0.5 = 31.25, so 31 pixels.
                int width = (int) ((intrinsicWidth * density) + 0.5f);
                int height = (int) ((intrinsicHeight * density) + 0.5f);

                // ARGB_4444 keeps alpha at 4 bits per channel; createBitmap throws if either
                // rounded size is 0.
                Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(b);
                // After scaling, drawing happens in document units while the bitmap holds device
                // pixels.
                canvas.scale(density, density);

                double width1 = (double) canvas.getWidth();
                double height1 = (double) canvas.getHeight();
                RectShape2 svgDocument2 = new RectShape2(0f, 0f,
                        (float) width1, (float) height1, 0);

                SvgRenderer svgRenderer = new SvgRenderer();
                svgRenderer.canvas = canvas;
                // 96 dpi is the CSS reference resolution used when converting physical units to
                // pixels.
                svgRenderer.dpi = 96.0f;
                svgRenderer.document = svgDocument;

                SvgSvgElement rootElement = svgDocument.rootElement;
                if (rootElement == null) {
                    Log.w("SVGAndroidRenderer", String.format("Nothing to render. Document is empty."));
                } else {
                    RectShape2 viewPort = svgDocument2;
                    RectShape2 viewBox = rootElement.viewBox;

                    PreserveAspectRatio preserveAspectRatio = rootElement.preserveAspectRatio;

                    // A base state with the default style is built, and a copy of it is pushed
                    // before any element is rendered; viewPort is cleared and visible starts false
                    // until the root says otherwise.
                    svgRenderer.state = new RenderState();
                    svgRenderer.stateStack = new Stack();
                    svgRenderer.updateStyle(svgRenderer.state, TextStyleConfig.createDefault());
                    RenderState defaultState = svgRenderer.state;
                    defaultState.viewPort = null;
                    defaultState.visible = false;
                    svgRenderer.stateStack.push(new RenderState(defaultState));
                    svgRenderer.groupStack = new Stack();
                    svgRenderer.clipStack = new Stack();
                    Boolean boolean_visibility = rootElement.visible;
                    // A null visible flag on the root leaves the state invisible as set above,
                    // since defaultState is the renderer's current state object.
                    if (boolean_visibility != null) {
                        svgRenderer.state.visible = boolean_visibility;
                    }

                    // saveState before render and restoreState after it bracket any changes the
                    // root makes to the state.
                    svgRenderer.saveState();
                    RectShape2 currentViewPortRect = new RectShape2(viewPort);

                    FontSize widthLength;
                    widthLength = rootElement.widthLength;
                    // An explicit root width replaces the viewport width, converted by toPixels
                    // against the current viewport width; height follows the same rule.
                    if (widthLength != null) {
                        currentViewPortRect.width = widthLength.toPixels(svgRenderer, currentViewPortRect.width);
                    }

                    FontSize heightLength;
                    heightLength = rootElement.heightLength;
                    if (heightLength != null) {
                        currentViewPortRect.height = heightLength.toPixels(svgRenderer, currentViewPortRect.height);
                    }

                    svgRenderer.render(rootElement, currentViewPortRect, viewBox, preserveAspectRatio);
                    svgRenderer.restoreState();
                }
                drawable = new BitmapDrawable(resources, b);
                break;
        }
        return drawable;
    }

    /**
     * Type 0 reports no MIME types; every other type reports only image/svg+xml.
     */
    public final Set getSupportedMimeTypes() {
        Set singletonEmptySet;
        switch (this.type) {
            case 0:
                singletonEmptySet = Collections.emptySet();
                break;
            default:
                singletonEmptySet = Collections.singleton("image/svg+xml");
                break;
        }

        return singletonEmptySet;
    }
}
