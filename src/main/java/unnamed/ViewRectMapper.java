/*
 * Computes where an EditText's bounds fall in the coordinate space of an ancestor ViewGroup.
 * getDescendantRect starts from the field's local size and builds a transform with
 * concatViewMatrix, which walks up the parent chain. It then maps the rectangle and rounds it back
 * into the caller's Rect. The Matrix and RectF are kept per thread and reused across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;

public abstract class ViewRectMapper {
    /**
     * Per-thread scratch objects, so calls on different threads never share the same instance.
     */
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectFCache = new ThreadLocal();

    public static void getDescendantRect(ViewGroup viewGroup, EditText editText, Rect rect) {
        rect.set(0, 0, editText.getWidth(), editText.getHeight());
        ThreadLocal threadLocal = matrixCache;
        Matrix matrix = (Matrix) threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            // A reused matrix still holds the previous call's transform and must be reset to
            // identity; a newly created one already is.
            matrix.reset();
        }
        concatViewMatrix(viewGroup, editText, matrix);
        ThreadLocal threadLocal2 = rectFCache;
        RectF rectF = (RectF) threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds non-negative edges to the nearest pixel: 10.4
        // becomes 10 and 10.6 becomes 11.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    /**
     * Recurses to the topmost parent below viewParent before pre-multiplying. A point in view's
     * local space therefore goes through the view's own matrix, then its left/top offset, then
     * each parent's scroll and placement on the way up. The walk stops at viewParent or at a
     * parent that is not a View.
     */
    public static void concatViewMatrix(ViewParent viewParent, View view, Matrix matrix) {
        Object parent = view.getParent();
        if ((parent instanceof View) && parent != viewParent) {
            View view2 = (View) parent;
            concatViewMatrix(viewParent, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        // The offset is added even for a direct child of viewParent, so the result ends up in
        // viewParent's coordinates.
        matrix.preTranslate(view.getLeft(), view.getTop());
        // Views with an identity matrix skip the multiplication, since it would not change the
        // result.
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
