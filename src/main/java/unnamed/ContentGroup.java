/*
 * Groups the child contents built from a shape group and presents them as one drawable, bounds
 * source and path source. The first shape model that is a RequestFactory2 drives an optional
 * TransformAnimator, and its matrix is pre-concatenated onto the incoming matrix for drawing,
 * bounds and paths. Children are walked from last to first when drawing, measuring and building
 * paths. When the drawable applies opacity to layers and at least two drawable children share a
 * partial alpha, the group draws into an offscreen layer so that alpha is applied once. Key-path
 * dispatch matches the group name, and "__container" passes through without adding a key.
 */
package unnamed;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieDrawable;

public final class ContentGroup implements MatrixDrawable, PathProvider2, AnimationListener, EventCallback2 {
    /**
     * Scratch rectangle reused for each child's bounds in transformBounds.
     */
    public final RectF bounds = new RectF();
    /**
     * Filled once by getPathContents and not rebuilt afterwards.
     */
    public ArrayList<PathProvider2> pathContents;
    public final RectF layerBounds = new RectF();
    /**
     * Scratch matrix overwritten by getPath, drawWithMatrix and transformBounds at the start of
     * each call.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final XfermodePaint layerPaint = new XfermodePaint();

    public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, ShapeGroup shapeGroup, ParseWarnings composition) {
        this(lottieDrawable, layer, shapeGroup.name, shapeGroup.flag, createContents(lottieDrawable, layer, shapeGroup.shapes, composition), findRequestFactory(shapeGroup.shapes));
    }

    /**
     * Models whose create returns null are dropped, so positions in contents need not match
     * positions in the shape list.
     */
    private static ArrayList<ItemsDiffListener> createContents(LottieDrawable lottieDrawable, BaseLayer layer, List<ViewCreator> list, ParseWarnings composition) {
        ArrayList<ItemsDiffListener> arrayList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ItemsDiffListener create = list.get(i).create(lottieDrawable, composition, layer);
            if (create != null) {
                arrayList.add(create);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first RequestFactory2 in list order, or null. With null, the group has no
     * transform animation.
     */
    private static RequestFactory2 findRequestFactory(List<ViewCreator> list) {
        for (int i = 0; i < list.size(); i++) {
            ViewCreator viewCreator = list.get(i);
            if (viewCreator instanceof RequestFactory2) {
                return (RequestFactory2) viewCreator;
            }
        }
        return null;
    }

    @Override
    public final void addValueCallback15(PropertyKey property, Object callback) {
        // Value callbacks reach only the transform animation and are ignored when the group has
        // none.
        TransformAnimator transformAnimator = this.transformAnimation;
        if (transformAnimator != null) {
            transformAnimator.setValueCallback(property, callback);
        }
    }

    @Override
    public final void invalidate() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void onItemsChanged(List list, List list2) {
        // Each child, walked from last to first, receives the caller's items plus the siblings
        // after it, and a view of the siblings before it. With children A, B, C: C gets (list) and
        // [A, B], B gets (list, C) and [A], and A gets (list, C, B) and [].
        ArrayList arrayList = new ArrayList(list.size() + this.contents.size());
        arrayList.addAll(list);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ItemsDiffListener itemsDiffListener = this.contents.get(size);
            itemsDiffListener.onItemsChanged(arrayList, this.contents.subList(0, size));
            arrayList.add(itemsDiffListener);
        }
    }

    public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, String str, boolean z, ArrayList<ItemsDiffListener> list, RequestFactory2 requestFactory2) {
        this.name = str;
        this.lottieDrawable = lottieDrawable;
        this.hidden = z;
        this.contents = list;
        // The transform is attached to the layer, and this group listens for its changes, which
        // reach invalidate and redraw the drawable.
        if (requestFactory2 != null) {
            this.transformAnimation = new TransformAnimator(requestFactory2);
            this.transformAnimation.attach(layer);
            this.transformAnimation.addListeners(this);
        }
        ArrayList arrayList = new ArrayList();
        // Merging contents are collected in reverse order, so the second loop visits them in their
        // original list order.
        for (int size = list.size() - 1; size >= 0; size--) {
            ItemsDiffListener itemsDiffListener = list.get(size);
            if (itemsDiffListener instanceof MergingContent) {
                arrayList.add((MergingContent) itemsDiffListener);
            }
        }
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            ((MergingContent) arrayList.get(size2)).absorbContent(list.listIterator(list.size()));
        }
    }

    @Override
    public final Path getPath() {
        // The matrix starts as identity, so without a transform the child paths are added
        // unchanged.
        this.matrix.reset();
        TransformAnimator transformAnimator = this.transformAnimation;
        if (transformAnimator != null) {
            this.matrix.set(transformAnimator.getMatrix());
        }
        this.path.reset();
        // A hidden group yields an empty path, which is still reset on this call.
        if (this.hidden) {
            return this.path;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ItemsDiffListener itemsDiffListener = this.contents.get(size);
            if (itemsDiffListener instanceof PathProvider2) {
                // Each child path is added with the group's transform applied, in reverse child
                // order.
                this.path.addPath(((PathProvider2) itemsDiffListener).getPath(), this.matrix);
            }
        }
        return this.path;
    }

    /**
     * Keeps only the children that provide paths, in forward order, and caches them on the first
     * call.
     */
    public final List<PathProvider2> getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList<>();
            for (int i = 0; i < this.contents.size(); i++) {
                ItemsDiffListener itemsDiffListener = this.contents.get(i);
                if (itemsDiffListener instanceof PathProvider2) {
                    this.pathContents.add((PathProvider2) itemsDiffListener);
                }
            }
        }
        return this.pathContents;
    }

    @Override
    public final void onDispatch(KeyPath keyPath, int i, ArrayList arrayList, KeyPath currentPath) {
        String str = this.name;
        // The group takes part when the key path matches its name at depth i, or when it is the
        // "__container" group, which is walked through without consuming a key.
        if (keyPath.matches(i, str) || "__container".equals(str)) {
            if (!"__container".equals(str)) {
                currentPath.getClass();
                KeyPath childPath = new KeyPath(currentPath);
                childPath.keys.add(str);
                // A copy of the path with resolvedElement set to this group is added to the
                // results.
                if (keyPath.fullyResolvesTo(i, str)) {
                    KeyPath resolvedPath = new KeyPath(childPath);
                    resolvedPath.resolvedElement = this;
                    arrayList.add(resolvedPath);
                }
                // Children see the path extended with this group's name.
                currentPath = childPath;
            }
            if (keyPath.propagatesToChildren(i, str)) {
                // Children are matched at the current depth plus the increment returned for this
                // name.
                int depth = keyPath.incrementDepth(i, str) + i;
                for (int i2 = 0; i2 < this.contents.size(); i2++) {
                    ItemsDiffListener itemsDiffListener = this.contents.get(i2);
                    if (itemsDiffListener instanceof EventCallback2) {
                        ((EventCallback2) itemsDiffListener).onDispatch(keyPath, depth, arrayList, currentPath);
                    }
                }
            }
        }
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix matrix, int i) {
        boolean isLayerNeeded = false;
        if (this.hidden) {
            return;
        }
        this.matrix.set(matrix);
        TransformAnimator transformAnimator = this.transformAnimation;
        if (transformAnimator != null) {
            this.matrix.preConcat(transformAnimator.getMatrix());
            BaseKeyframeAnimation opacity = (BaseKeyframeAnimation) transformAnimator.opacity;
            // Combines transform opacity (0–100, taken as 100 when absent) with the incoming
            // alpha. For example, opacity 50 and alpha 200 give 50 / 100 * 200 / 255 * 255, about
            // 100, and the int cast truncates.
            i = (int) ((opacity == null ? 100 : ((Integer) opacity.getValue()).intValue()) / 100.0f * i / 255.0f * 255.0f);
        }
        // A layer is needed only when this drawable applies opacity to layers, the loop finds a
        // second drawable child and the alpha is not 255. For example, a fill and a stroke at
        // alpha 128 need a layer, while a single drawable child just receives alpha 128.
        if (this.lottieDrawable.applyOpacityToLayers) {
            int i2 = 0;
            for (int i3 = 0; i3 < this.contents.size(); i3++) {
                if ((this.contents.get(i3) instanceof MatrixDrawable) && (i2 = i2 + 1) >= 2) {
                    if (i != 255) {
                        isLayerNeeded = true;
                    }
                    break;
                }
            }
        }
        if (isLayerNeeded) {
            // The layer bounds start empty and are filled by this group's own bounds pass.
            this.layerBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            transformBounds(this.layerBounds, this.matrix, true);
            XfermodePaint xfermodePaint = this.layerPaint;
            xfermodePaint.setAlpha(i);
            LayerHelper helper = LayerUtils.helper;
            // The layer paint carries the group alpha, so the children's composite is faded once
            // on restore.
            canvas.saveLayer(this.layerBounds, xfermodePaint);
        }
        if (isLayerNeeded) {
            // Inside the layer, children draw fully opaque, so the alpha is not applied twice.
            i = 255;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ItemsDiffListener itemsDiffListener = this.contents.get(size);
            if (itemsDiffListener instanceof MatrixDrawable) {
                ((MatrixDrawable) itemsDiffListener).drawWithMatrix(canvas, this.matrix, i);
            }
        }
        if (isLayerNeeded) {
            // Matches the saveLayer call, which happened only when a layer was needed.
            canvas.restore();
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void transformBounds(RectF rectF, Matrix matrix, boolean z) {
        this.matrix.set(matrix);
        TransformAnimator transformAnimator = this.transformAnimation;
        if (transformAnimator != null) {
            this.matrix.preConcat(transformAnimator.getMatrix());
        }
        // bounds is cleared once before the loop, not for each child.
        this.bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        int size = this.contents.size() - 1;
        while (true) {
            if (size < 0) {
                return;
            }
            ItemsDiffListener itemsDiffListener = this.contents.get(size);
            if (itemsDiffListener instanceof MatrixDrawable) {
                ((MatrixDrawable) itemsDiffListener).transformBounds(this.bounds, this.matrix, z);
                // The result is a union with whatever rectF already holds, so callers clear it
                // first when they want only this group's bounds, as drawWithMatrix does.
                rectF.union(this.bounds);
            }
            size--;
        }
    }

    /**
     * Name that key paths match against, and the lookup key returned by getName.
     */
    public final String name;
    /**
     * Children in shape-model order, with null creations removed.
     */
    public final List<ItemsDiffListener> contents;
    /**
     * When true, drawWithMatrix draws nothing and getPath returns an empty path.
     */
    public final boolean hidden;

    /**
     * Null when no RequestFactory2 model was found; every use checks for null first.
     */
    public TransformAnimator transformAnimation;
    public final LottieDrawable lottieDrawable;
}
