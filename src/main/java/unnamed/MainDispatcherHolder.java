package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The Main coroutine dispatcher, resolved once when the class loads (kotlinx-coroutines-android's
 * Dispatchers.Main; the decompiled loader that looked the factory up by service loader sits in
 * MainDispatcherHolderLibraryCopies). Callers read it under three names.
 */
public abstract class MainDispatcherHolder {
    public static final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();

    public static final MainCoroutineDispatcher dispatcher = mainDispatcher;

    public static final MainCoroutineDispatcher main = mainDispatcher;
}
