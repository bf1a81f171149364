package unnamed;

// ResultCallbackLibraryCopies.java: ResultCallback.onResult, unchanged, kept out of the build
// (build-excludes.txt). Nothing implements ResultCallback, and onResult's only call stands in
// DispatchRunnable10LibraryCopies (kind 7); its parameter, AdRequestParams, is the
// ad SDK's own request-parameter class (an outside ad service, not rebuilt), which only this method names.

interface ResultCallbackLibraryCopies {

    void onResult(AdRequestParams adData);
}
