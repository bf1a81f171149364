/*
 * Delimiter processor for runs of two tildes. process moves every node between the opening and
 * closing delimiter nodes into a new BaseDefaults node and splices that node in right after the
 * opener.
 */
package unnamed;

import org.commonmark.internal.Delimiter;

public final class TokenSplicer implements SpanComparator {
	@Override
	public final void process(LiteralExpression first, LiteralExpression last, int lv) {
		RenderBlock sequence = new BaseDefaults();
		// next is saved before addChild, since moving n may relink its siblings.
		for (RenderBlock n = first.nextSibling, next; n != null && n != last; n = next) {
			next = n.nextSibling;
			sequence.addChild(n);
		}
		// Example: for ~~a b~~ the nodes between the delimiters become children of the new node,
		// which then sits between the two delimiter nodes.
		sequence.detach();
		
		// Insert the new node right after the opening delimiter
		sequence.nextSibling = first.nextSibling;
		if (sequence.nextSibling != null)
			sequence.nextSibling.previousSibling = sequence;
		sequence.previousSibling = first;
		
		first.nextSibling = sequence;
		sequence.parent = first.parent;
		// The parent's lastChild is updated only when the new node ends up last.
		if (sequence.nextSibling == null) sequence.parent.lastChild = sequence;
	}

	@Override
	public final char getStartChar() {
		return '~';
	}

	@Override
	public final char getEndChar() {
		return '~';
	}

	@Override
	public final int getSize() {
		return 2;
	}

	@Override
	public final int compareRuns(Delimiter start, Delimiter end) {
		// Both runs need at least two delimiters
		return start.length >= 2 && end.length >= 2 ? 2 : 0;
	}
}
