package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DispatchFunction extends Lambda implements Function1 {
	public DispatchFunction(final Object captured, final int kind) {
		super(1);
		this.kind = kind;
		this.captured = captured;
	}

	// selects which of the two merged function bodies runs
	public final int kind;

	public final Object captured;

	@Override
	public Object invoke(final Object arg) {
		// Kind 0 expects an IntRange and a CharSequence capture; any other kind expects a Number and
		// the MatchGroups that creates it (its iterator maps each group index to getGroup).
		switch (kind) {
			case 0: {
				kotlin.ranges.IntRange it = (kotlin.ranges.IntRange)arg;
				Intrinsics.checkNotNullParameter(it, "it");
				return StringsKt.substring(((CharSequence)captured), it);
			}
			default: {
				int it = ((Number)arg).intValue();
				return ((MatchGroups) captured).getGroup(it);
			}
		}
	}
}
