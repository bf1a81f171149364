/*
 * A one-argument function whose behaviour is chosen by variant. Variant 0 runs the Function0 it is
 * given. Variant 1 updates both the APPEND and PREPEND entries of a PagingHandle. Other variants
 * walk the handle's items.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import java.util.Iterator;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PagingEventHandler extends Lambda<Object> implements Function1<Object, Object> {
   /**
    * Shared instance that runs the given action.
    */
   public static final PagingEventHandler DEFAULT_INSTANCE = new PagingEventHandler(0);
   public final int variant;

   public PagingEventHandler(int variant) {
      // Declares an arity of 1 for the Kotlin Lambda base.
      super(1);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object input) {
      Unit unit = Unit.INSTANCE;
      PageLoadType refresh = PageLoadType.REFRESH;
      switch(this.variant) {
      case 0: {
         // The cast comes before the null check, so input of the wrong type throws
         // ClassCastException, and null input gets past the cast and fails the check.
         Function0 action = (Function0)input;
         Intrinsics.checkNotNullParameter(action, "it");
         action.invoke();
         return unit;
      }
      case 1: {
         PagingHandle handle = (PagingHandle)input;
         Intrinsics.checkNotNullParameter(handle, "it");
         // Both directions get the same argument, 3, one after the other.
         handle.update(PageLoadType.APPEND, 3);
         handle.update(PageLoadType.PREPEND, 3);
         return unit;
      }
      case 2: {
         PagingHandle handle = (PagingHandle)input;
         Intrinsics.checkNotNullParameter(handle, "it");
         Iterator iterator = handle.items.iterator();
         while (iterator.hasNext()) {
            ((PagingItem)iterator.next()).getClass();
            // REFRESH is never null, so any item ends here with a NullPointerException
            if (refresh != null) {
               throw null;
            }
         }
         return null;
      }
      // Every variant above 2 ends up here.
      default: {
         PagingHandle handle = (PagingHandle)input;
         Intrinsics.checkNotNullParameter(handle, "it");
         Iterator iterator = handle.items.iterator();
         Object found;
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }
            found = iterator.next();
            ((PagingItem)found).getClass();
         } while (refresh != null);
         PagingItem item = (PagingItem)found;
         return null;
      }
      }
   }
}
