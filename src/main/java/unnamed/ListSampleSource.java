/*
 * Answers time-based lookups for a list treated as a single entry at timestamp 0: size is always 1
 * and the items are returned for non-negative times. The kind field picks the branch; kinds 1 and
 * 2 skip the time and position checks, always returning the list and index -1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.util.Assertions;

public final class ListSampleSource implements TimeIndex {

	public final int kind;

	public final List items;

	public ListSampleSource(List items, int kind) {
		super();
		this.kind = kind;
		this.items = items;
	}

	/**
	 * Wraps the list read-only and fixes kind 3, which falls to the default branches; the other
	 * constructor stores the list as given.
	 */
	public ListSampleSource(ArrayList list) {
		super();
		this.kind = 3;
		this.items = Collections.unmodifiableList(list);
	}

	@Override
	public final int indexForTimestamp(long time) {
		switch (this.kind) {
			case 0:
				boolean negative;
				if (time >= 0L) {
					negative = false;
				} else {
					negative = true;
				}

				// Index of the next entry after the time: 0 when the time is before the entry at
				// 0, else -1; for example -5 gives 0 and 0 gives -1.
				return !negative ? -1 : 0;
			case 1:
				return -1;
			case 2:
				return -1;
			default:
				boolean isNegative;
				if (time >= 0L) {
					isNegative = false;
				} else {
					isNegative = true;
				}

				return !isNegative ? -1 : 0;
		}
	}

	@Override
	public final long timestampAt(int position) {
		boolean isFirst;
		switch (this.kind) {
			case 0:
				if (position == 0) {
					isFirst = true;
				} else {
					isFirst = false;
				}

				// Only position 0 is valid; checkArgument gets the check result, and the timestamp is
				// always 0.
				Assertions.checkArgument(isFirst);
				return 0L;
			case 1:
				return 0L;
			case 2:
				return 0L;
			default:
				if (position == 0) {
					isFirst = true;
				} else {
					isFirst = false;
				}

				Assertions.checkArgument(isFirst);
				return 0L;
		}
	}

	@Override
	public final List itemsForTimestamp(long time) {
		switch (this.kind) {
			case 0: {
				Object result;
				if (time < 0L) {
					Object empty = Collections.emptyList();
					result = empty;
				} else {
					result = this.items;
				}

				return (List) result;
			}
			case 1:
				return this.items;
			case 2:
				return this.items;
			default:
				boolean negative;
				if (time >= 0L) {
					negative = false;
				} else {
					negative = true;
				}

				List list;
				if (!negative) {
					list = this.items;
				} else {
					Object empty = Collections.emptyList();
					list = (List) empty;
				}

				return list;
		}
	}

	@Override
	public final int size() {
		return 1;
	}
}
