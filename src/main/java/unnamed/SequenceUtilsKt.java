/*
 * Static helpers over Kotlin Sequences for counting, dropping, filtering, mapping, and taking the
 * first, last or all elements. count, firstOrNull, last and toList each open one iterator. drop,
 * filter, map and mapNotNull return a wrapping object and do not iterate here.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class SequenceUtilsKt extends SequenceUtilsBase {
   public static int count(Sequence sequence) {
      int count = 0;

      for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
         Object element = iterator.next();
         // The counter wraps negative only after Integer.MAX_VALUE elements, and
         // throwCountOverflow is then called in place of returning a wrong count.
         if (++count < 0) {
            CollectionsKt.throwCountOverflow();
            throw null;
         }
      }

      return count;
   }

   public static Sequence drop(Sequence sequence, int n) {
      if (n < 0) {
         String message = "Requested element count " + n + " is less than zero.";
         throw new IllegalArgumentException(message.toString());
      } else {
         // An n of 0 returns the same sequence, a ChildProvider supplies its own result through
         // getChild(n), and any other sequence is wrapped in a DropSequence.
         return n == 0 ? sequence : (sequence instanceof ChildProvider ? ((ChildProvider) sequence).getChild(n) : new DropSequence(sequence, n));
      }
   }

   public static FilteringIterable filter(Sequence sequence, Function1 predicate) {
      Intrinsics.checkNotNullParameter(predicate, "predicate");
      // filter passes true to FilteringIterable, whereas mapNotNull passes false.
      return new FilteringIterable(sequence, true, predicate);
   }

   public static Object firstOrNull(Sequence sequence) {
      Iterator iterator = sequence.iterator();
      // Returns null both for an empty sequence and when the first element is itself null.
      return !iterator.hasNext() ? null : iterator.next();
   }

   public static Object last(Sequence sequence) {
      Iterator iterator = sequence.iterator();
      if (!iterator.hasNext()) {
         throw new NoSuchElementException("Sequence is empty.");
      } else {
         Object last;
         // Walks to the end keeping only the latest element, so it never returns on an infinite
         // sequence.
         for (last = iterator.next(); iterator.hasNext(); last = iterator.next()) {
         }

         return last;
      }
   }

   public static TransformingSequence map(Sequence sequence, Function1 transform) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      Intrinsics.checkNotNullParameter(transform, "transform");
      return new TransformingSequence(sequence, transform);
   }

   public static FilteringIterable mapNotNull(Sequence sequence, Function1 transform) {
      Intrinsics.checkNotNullParameter(transform, "transform");
      TransformingSequence iterable = new TransformingSequence(sequence, transform);
      SelectorFunction predicate = SelectorFunction.NULL_CHECK_SELECTOR;
      // The transformed sequence is filtered with NULL_CHECK_SELECTOR and the flag false.
      return new FilteringIterable(iterable, false, predicate);
   }

   public static List toList(Sequence sequence) {
      Iterator iterator = sequence.iterator();

      List result;
      label23: {
         // An empty sequence gives EmptyList.INSTANCE, one element gives listOf(first), and two or
         // more are copied in order into a new ArrayList.
         if (iterator.hasNext()) {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
               result = CollectionsKt.listOf(first);
               break label23;
            }

            ArrayList list = new ArrayList();
            list.add(first);

            while (iterator.hasNext()) {
               list.add(iterator.next());
            }

            result = list;
         } else {
            result = EmptyList.INSTANCE;
         }
      }

      return result;
   }
}
