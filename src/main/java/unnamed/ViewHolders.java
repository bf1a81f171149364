/*
 * Looks up the RecyclerView.ViewHolder attached to a view. It returns null when the view's layout
 * params are not RecyclerView's, when the stored value is not a ViewHolder, or when the reflective
 * read throws. Throwables are logged through LogUtils and never propagated.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.utils.LogUtils;

import java.lang.reflect.Field;
import kotlin.Result;
import kotlin.ResultKt;

public abstract class ViewHolders {
    // Reads the holder from the private field of RecyclerView's layout params
    public static final RecyclerView.ViewHolder getViewHolder(View receiver) {
        Object result;
        try {
            ViewGroup.LayoutParams layoutParams = receiver.getLayoutParams();
            // A view with null params, or params from another parent type, yields null without any
            // reflection.
            RecyclerView.LayoutParams lp = layoutParams instanceof RecyclerView.LayoutParams ? (RecyclerView.LayoutParams) layoutParams : null;
            if (lp != null) {
                Field mViewField = RecyclerView.LayoutParams.class.getDeclaredField("mViewHolder");
                // The field is not public, so access must be enabled first; if this or the read
                // throws, the catch below handles it.
                mViewField.setAccessible(true);
                Object obj = mViewField.get(lp);
                if (!(obj instanceof RecyclerView.ViewHolder)) {
                    obj = null;
                }
                result = obj;
            } else {
                result = null;
            }
        } catch (Throwable th2) {
            // Wrapping the throwable in Kotlin's Result failure lets the steps below tell an error
            // apart from a found holder or null.
            result = ResultKt.createFailure(th2);
        }
        Throwable th = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (th != null) {
            LogUtils.INSTANCE.e(th);
        }
        // A failure also maps to null, so callers see the same null for no holder and for an
        // error.
        return (RecyclerView.ViewHolder) (result instanceof Result.Failure ? null : result);
    }
}
