/*
 * Abstract base whose subclasses supply index-based map access; toArray, equalsSet and retainKeys
 * are generic helpers over it, and wrapMenuItem caches one wrapper per internal menu item. context
 * holds either a Context or a ContainerFactory container, depending on which constructor was used.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;
import android.content.Context;
import android.view.MenuItem;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class MenuWrapperBase {
    public EntryCollection collection;
    public Object context;
    public Object wrappedItems;

    public abstract void clear();

    public abstract Object getEntry(int i, int i2);

    public abstract ArrayMap getMap();

    public abstract int indexOfKey(Object obj);

    public abstract int indexOfValue(Object obj);

    public MenuWrapperBase(int i) {
        // Only the value 2 creates the container; any other value leaves context null.
        if (i != 2) {
            return;
        }
        this.context = ContainerFactory.create();
    }

    public MenuWrapperBase(Context context2) {
        this.context = context2;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof InternalMenuItem)) {
            return menuItem;
        }
        InternalMenuItem internalMenuItem = (InternalMenuItem) menuItem;
        // The wrapper cache is created on first use. wrapMenuItem casts context to Context, so it
        // needs an instance built with the Context constructor; repeated calls with the same item
        // return the same wrapper.
        if (((SimpleArrayMap) this.wrappedItems) == null) {
            this.wrappedItems = new SimpleArrayMap();
        }
        MenuItem menuItem2 = (MenuItem) ((SimpleArrayMap) this.wrappedItems).getOrDefault(internalMenuItem, (Object) null);
        if (menuItem2 != null) {
            return menuItem2;
        }
        MenuItemWrapper menuItemWrapper = new MenuItemWrapper((Context) this.context, internalMenuItem);
        ((SimpleArrayMap) this.wrappedItems).put(internalMenuItem, menuItemWrapper);
        return menuItemWrapper;
    }

    public final Object[] toArray(int i, Object[] objArr) {
        int size = size();
        // Follows the toArray(T[]) contract: an array that is too small is replaced by one of the
        // same component type with exactly size slots. The int is passed as getEntry's second
        // argument.
        if (objArr.length < size) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i2] = getEntry(i2, i);
        }
        // Example: size 3 into a length-5 array fills slots 0 to 2, sets slot 3 to null and leaves
        // slot 4 untouched.
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }

    public abstract void put2(Object obj, Object obj2);

    public abstract void removeAt(int i);

    public abstract Object setValue(int i, Object obj);

    public abstract int size();

    public static boolean equalsSet(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set2 = (Set) obj;
        // Equal sizes plus containsAll mean equal sets; a containsAll that throws on null or
        // foreign elements counts as not equal.
        try {
            if (set.size() != set2.size() || !set.containsAll(set2)) {
                return false;
            }
            return true;
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    public static boolean retainKeys(Collection collection2, Map map) {
        int size = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection2.contains(it.next())) {
                it.remove();
            }
        }
        // Reports a removal by comparing sizes. Example: keys a, b and c with collection {a}
        // remove b and c and return true.
        if (size != map.size()) {
            return true;
        }
        return false;
    }
}
