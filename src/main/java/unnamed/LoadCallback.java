/*
 * Callbacks for a Loadable's start, finish and error; onLoadError returns a NumberToken.
 */
package unnamed;

import java.io.IOException;

public interface LoadCallback {
    NumberToken onLoadError(Loadable loadable, IOException error, int errorCount);

    void onLoadFinished(Loadable loadable, boolean released);

    void onLoadStarted(Loadable loadable);
}
