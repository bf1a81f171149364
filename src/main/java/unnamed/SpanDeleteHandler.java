/*
 * Bundles three unrelated roles in one class. Its untyped fields are filled with different objects
 * by each constructor, and each method casts them back. The five-argument form acts as a dialog
 * listener, the no-argument form drains a pending list into a listener once, and the InflaterHost
 * form checks whether a text paint can draw a piece of text. Each of these methods depends on the
 * field types that its own constructor stored, while deleteSpanAtCursor is static and uses no
 * fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function1;

public final class SpanDeleteHandler implements DialogListener {
  public final Object listener;
  public boolean flushed;
  public final Object context;
  public final Object lock;
  public final Object pendingItems;

  public SpanDeleteHandler(
      Context controller,
      AppSearchHelper dialog,
      UpdateRequest fragment,
      SearchListener pageHelper,
      boolean polished) {
    listener = dialog;
    context = controller;
    flushed = polished;
    lock = fragment;
    pendingItems = pageHelper;
  }

  @Override
  public final void onShow(AlertDialog dialog) {
    DialogHelper.closeDialog(dialog);
    // Whether the report is sent depends only on a search helper having been supplied.
    if (((AppSearchHelper) this.listener) != null) {
      EventReporter.report(3010);
    }
  }

  @Override
  public final void onDismiss(AlertDialog dialog) {
    DialogHelper.closeDialog(dialog);
    DialogHelper.startUpdate(
        (Context) context,
        flushed,
        (UpdateRequest) lock,
        true,
        (AppSearchHelper) listener,
        (SearchListener) pendingItems);
  }

  public boolean matchesTextFromBuffer(CharSequence text, int start, int end, MatchBuffer match) {
    // State 0: not checked yet; 2: the paint has a glyph for the text; 1: it has none.
    if (match.state == 0) {
      TextSizeSource textSizeSource = (TextSizeSource) lock;
      FlatTable table = match.getTable();
      int pos = table.offset(8);

      if (pos != 0) {
        table.buffer.getShort(pos + table.root);
      }

      TextSizeHelper textSizeHelper = (TextSizeHelper) textSizeSource;
      // One StringBuilder per thread is reused and cleared for each check, so no new builder is
      // made per call.
      ThreadLocal builderCache = TextSizeHelper.threadLocal;
      if (builderCache.get() == null) {
        builderCache.set(new StringBuilder());
      }
      StringBuilder builder = (StringBuilder) builderCache.get();
      builder.setLength(0);
      // Copies the half-open range: start 2 and end 4 give the chars at 2 and 3, and start >= end
      // gives an empty string.
      for (; start < end; start++) {
        builder.append(text.charAt(start));
      }
      TextPaint paint = textSizeHelper.paint;
      String candidate = builder.toString();
      // The result is cached in match, so later calls for the same match skip the glyph test.
      match.state = GlyphChecker.hasGlyph(paint, candidate) ? 2 : 1;
    }

    if (match.state == 2) return true;
    return false;
  }

  public SpanDeleteHandler() {
    listener = PagingEventHandler.DEFAULT_INSTANCE;
    context = null;
    lock = new ReentrantLock();
    pendingItems = new ArrayList();
  }

  /**
   * Deletes a whole emoji span when a plain key acts next to it or inside it, returning true if
   * anything was removed. Despite its name, backspace is true for forward delete (key 112) and
   * false for backspace (key 67); see MetaAwareKeyListener.
   */
  public static boolean deleteSpanAtCursor(Editable editable, KeyEvent event, boolean backspace) {
    if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) return false;

    int selectionStart = Selection.getSelectionStart(editable);
    int selectionEnd = Selection.getSelectionEnd(editable);
    if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) return false;

    // A zero-length query at the cursor also returns spans that start or end exactly there, and
    // the edge checks below need those spans.
    EmojiSpan[] spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
    if (spans == null || spans.length <= 0) return false;

    for (EmojiSpan span : spans) {
      int spanStart = editable.getSpanStart(span);
      int spanEnd = editable.getSpanEnd(span);
      // Forward delete (true) removes a span starting at the cursor, backspace (false) one ending
      // there, and either removes a span the cursor sits inside.
      if ((backspace && spanStart == selectionStart) ||
          (!backspace && spanEnd == selectionStart) ||
          (selectionStart > spanStart && selectionStart < spanEnd)) {
        // Only the first matching span is deleted, across its full range: for a span over 3 to 5
        // with the cursor at 5 and backspace false, chars 3 and 4 go.
        editable.delete(spanStart, spanEnd);
        return true;
      }
    }
    return false;
  }

  public final void flushPending() {
    // Checked first without the lock so later calls return quickly, then again under the lock so
    // that only one of two racing callers drains the list.
    if (flushed) return;
    ReentrantLock lock = (ReentrantLock) this.lock;
    List drainedPending;
    lock.lock();
    try {
      if (flushed) return;
      flushed = true;
      // The list is copied and cleared under the lock, and the listener runs on the copy after
      // unlocking, so listener calls never run while the lock is held.
      drainedPending = CollectionsKt.toList((Iterable<Object>) (List<Object>) pendingItems);
      ((List<Object>) pendingItems).clear();
    } finally {
      lock.unlock();
    }
    Iterable pendingIterable = (Iterable<Object>) drainedPending;
    Function1 iteratorFunction = (Function1) listener;

    for (Object item : pendingIterable) {
      iteratorFunction.invoke(item);
    }
  }

  public SpanDeleteHandler(InflaterHost inflaterHost, ListenerSource listenerSource, TextSizeHelper textSizeHelper) {
    this.listener = listenerSource;
    this.context = inflaterHost;
    this.lock = textSizeHelper;
    flushed = false;
    pendingItems = null;
  }
}
