/*
 * Serves several unrelated roles, chosen by what target holds: a sparse array of adapter bindings
 * keyed by view type, a bitmap LRU cache, a message handler or a symbol resolver. Each interface
 * method casts target to the type it needs, so calling a method that does not match how the
 * instance was built fails with ClassCastException. The int constructor builds the cache for type
 * 4 and an empty sparse array for any other type.
 */
package unnamed;

import kotlin.reflect.KProperty;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.LruCache;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceHub implements Config2, ValueTransformer, BitmapStore, BitmapLoader, NeighborProvider, HolderFactory {

    public final Object target;

    public ResourceHub(Object target) {
        this.target = target;
    }

    public ResourceHub(int type) {
        if (type != 4) {
            this.target = new SparseArray<>();
            return;
        }
        // A quarter of the maximum heap, in kilobytes.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024L) / 4;
        this.target = new BitmapLruCache(maxMemory);
    }

    @Override
    public final ContextBoundHolder createHolder(HolderContext itemView) {
        return new DefaultContextHolder(itemView);
    }

    @Override
    public final AdapterBinding getWrapperForViewType(int globalViewType) {
        // Only the first binding registered for the view type is returned; a missing or empty list
        // throws.
        List list = (List) ((SparseArray) this.target).get(globalViewType);
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException(CommonUtils.concatInt("Cannot find the wrapper for global view type ", globalViewType));
        }
        return (AdapterBinding) list.get(0);
    }

    @Override
    public final ViewTypeRegistry createBindingFor(AdapterBinding wrapper) {
        return new AnimationListener(this, wrapper, 27);
    }

    public final void sendMessage(NamedRunnable2 runnable) {
        Message message = Message.obtain();
        // what is the runnable's hash code unless the runnable is also a Message. A zero delay
        // queues the message right away for the handler.
        message.what = (Object) runnable instanceof Message ? ((Message) (Object) runnable).what : runnable.hashCode();
        message.obj = runnable;
        ((NamedQueueHandler) this.target).sendMessageDelayed(message, 0L);
    }

    @Override
    public final long transformValue(long value) {
        // Ignores its input and always returns -1.
        return -1L;
    }

    @Override
    public final Iterable collectSupertypeViews(Object obj) {
        // Collects the class symbols of obj's direct supertypes, replacing each with the
        // resolver's mapped class when one exists.
        SymbolResolver resolver = (SymbolResolver) this.target;
        Symbol symbol = (ClassSymbol) obj;
        KProperty[] properties = SymbolResolver.properties;
        Intrinsics.checkNotNullParameter(resolver, "this$0");
        Collection supertypes = symbol.typeConstructor().supertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        Iterable iterable = (Iterable) supertypes;
        ArrayList destination = new ArrayList<>();
        for (ExpressionContext type : (Iterable<ExpressionContext>) iterable) {
            Symbol declared = type.constructor().declarationSymbol();
            ClassSymbol mapped = null;
            Symbol original;
            // Supertypes with no declaration, or whose original declaration is not a class symbol,
            // are skipped.
            if (declared != null) {
                original = declared.original();
            } else {
                original = null;
            }
            ClassSymbol classSymbol;
            if (original instanceof ClassSymbol) {
                classSymbol = (ClassSymbol) original;
            } else {
                classSymbol = null;
            }
            if (classSymbol != null) {
                // Falls back to the class itself when the resolver has no mapping.
                mapped = resolver.resolveMapped(classSymbol);
                if (mapped == null) {
                    mapped = classSymbol;
                }
            }
            if (mapped != null) {
                destination.add(mapped);
            }
        }
        return destination;
    }

    /**
     * The key combines the string with the width and height, so one image at two sizes takes two
     * entries; loadBitmap builds the same key.
     */
    @Override
    public final void showBitmap(String key, int width, int height, Bitmap bitmap) {
        ((LruCache) this.target).put(AbAlgoUtils.cacheKey(key, width, height), bitmap);
    }

    @Override
    public final Bitmap loadBitmap(int width, int height, String key) {
        // Returns null on a cache miss.
        return (Bitmap) ((LruCache) this.target).get(AbAlgoUtils.cacheKey(key, width, height));
    }
}
