/*
 * A LoaderManager tied to a lifecycle owner and to an ItemsViewModel kept in the given
 * ViewModelStore. dump prints the model's sparse array of registered entries. toString names the
 * manager and its owner by class and identity hash.
 */
package unnamed;

import androidx.collection.SparseArrayCompat;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.io.PrintWriter;
import androidx.loader.app.LoaderManager;

public final class LoaderManagerImpl extends LoaderManager {

    public final LifecycleOwner owner;
    public final ItemsViewModel viewModel;

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.owner = lifecycleOwner;
        // ViewModelProvider returns the ItemsViewModel already held by the store, or creates one
        // through FACTORY. Managers built on the same store therefore share one items array.
        this.viewModel = new ViewModelProvider(viewModelStore, ItemsViewModel.FACTORY).get(ItemsViewModel.class);
    }

    /**
     * Prints nothing when no loaders are registered. Otherwise it prints each entry's key and value.
     */
    public final void dump(String str, PrintWriter printWriter) {
        SparseArrayCompat sparseArrayCompat = this.viewModel.items;
        if (sparseArrayCompat.size() > 0) {
            printWriter.print(str);
            printWriter.println("Loaders:");
            for (int i = 0; i < sparseArrayCompat.size(); i++) {
                StringFormat.requireNonNull(sparseArrayCompat.valueAt(i));
                printWriter.print(str);
                printWriter.print("  #");
                // Each line is the prefix, "  #", the key, ": " and the value's toString, such as
                // "  #3: ..." for key 3.
                printWriter.print(sparseArrayCompat.keyAt(i));
                printWriter.print(": ");
                printWriter.println(sparseArrayCompat.valueAt(i));
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        // Identity hash in hex, so the text still tells instances apart even if hashCode is
        // overridden.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner == null) {
            sb.append("null");
        } else {
            String simpleName = lifecycleOwner.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // dot: "a.b.Outer$1" becomes "Outer$1".
            if (simpleName.length() <= 0) {
                simpleName = lifecycleOwner.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf('.');
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(lifecycleOwner)));
        }
        // Closes the owner's brace and then the manager's.
        sb.append("}}");
        return sb.toString();
    }
}
