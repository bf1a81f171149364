/*
 * A Sequence with two modes chosen by its constructor. The first is a generator built from an
 * initial-value supplier and a next-value function. The second wraps another sequence and pairs it
 * with DefaultSequenceFunction. Each iterator() call returns a new iterator bound to this object
 * for the selected mode.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class GeneratorSequence implements Sequence {
  public final int $wrapperType;
  public final Object receiver;
  public final Function1 nextValueFunction;

  public GeneratorSequence(Function0 getInitialValue, Function1 getNextValue) {
    this.$wrapperType = 0;
    // Only getNextValue is null-checked; getInitialValue is stored as given.
    Intrinsics.checkNotNullParameter(getNextValue, "getNextValue");
    this.receiver = getInitialValue;
    this.nextValueFunction = getNextValue;
  }
  public GeneratorSequence(Sequence sequence) {
    this.$wrapperType = 1;
    DefaultSequenceFunction defaultFunction = DefaultSequenceFunction.INSTANCE;
    this.nextValueFunction = defaultFunction;

    this.receiver = sequence;
  }
  @Override
  public final Iterator iterator() {
    switch (this.$wrapperType) {
      case 0: {
        return new GeneratorSequenceIterator(this);
      }
      default: {
        return new ConstrainedSequenceIterator(this);
      }
    }
  }
}
