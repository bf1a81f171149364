/*
 * Adds emoji support to an EditText. The constructor attaches a text watcher and installs a shared
 * editable factory. The wrap methods add emoji-aware key listeners and input connections without
 * wrapping twice. setVisibleFlag turns the watcher on or off and reprocesses the text when it is
 * enabled.
 */
package unnamed;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.concurrent.locks.ReentrantReadWriteLock;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiEditTextHelper extends AnalyticsHolder
{
	public final EditText editText;
	public final EmojiEditTextWatcher watcher;
	
    public EmojiEditTextHelper(final EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(this.watcher = new EmojiEditTextWatcher(editText));
        // The shared factory is created once under a lock with a double check. A failed class
        // lookup is ignored and the factory is installed anyway, with watcherClass left unset.
        if (SpannableEditableFactory.instance == null) {
            final Object lock = SpannableEditableFactory.lock;
            synchronized (lock) {
                if (SpannableEditableFactory.instance == null) {
                    final SpannableEditableFactory factory = new SpannableEditableFactory();
                    try {
                        SpannableEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, SpannableEditableFactory.class.getClassLoader());
                    }
                    catch (final Throwable t) {}
                    SpannableEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(SpannableEditableFactory.instance);
    }
    
    @Override
    public final KeyListener wrapKeyListener(final KeyListener keyListener) {
        // An already-wrapped listener, a null listener and any NumberKeyListener are returned as
        // they are; only other listeners are wrapped.
        if (keyListener instanceof MetaAwareKeyListener) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new MetaAwareKeyListener(keyListener);
    }
    
    @Override
    public final boolean isEnabled() {
        return this.watcher.watching;
    }
    
    @Override
    public final InputConnection wrapInputConnection(final InputConnection inputConnection, final EditorInfo editorInfo) {
        // Avoids wrapping a connection that is already an emoji wrapper.
        if (inputConnection instanceof EmojiInputConnectionWrapper) {
            return inputConnection;
        }
        return new EmojiInputConnectionWrapper(this.editText, inputConnection, editorInfo);
    }
    
    @Override
    public final void setVisibleFlag(final boolean watching) {
        final EmojiEditTextWatcher watcher = this.watcher;
        // Setting the same value again does nothing, so callers may call this freely.
        if (watcher.watching == watching) {
            return;
        }
        // The watcher's init callback is removed from the shared registry under its write lock, so
        // changes to the flag do not race with initialization callbacks.
        if (watcher.editTextHelper != null) {
            final EmojiCompatHolder emojiCompat = EmojiCompatHolder.get();
            final EmojiInitCallback editTextHelper = watcher.editTextHelper;
            Intrinsics.checkNotNull(editTextHelper, "initCallback cannot be null");
            final ReentrantReadWriteLock initLock = emojiCompat.initLock;
            initLock.writeLock().lock();
            try {
                emojiCompat.initCallbacks.remove(editTextHelper);
            }
            finally {
                initLock.writeLock().unlock();
            }
        }
        watcher.watching = watching;
        // On enabling, existing text is reprocessed with the current load state, because edits
        // made while disabled were not handled.
        if (watching) {
            EmojiEditTextWatcher.reprocessEmojis(watcher.editText, EmojiCompatHolder.get().getLoadState());
        }
    }
}
