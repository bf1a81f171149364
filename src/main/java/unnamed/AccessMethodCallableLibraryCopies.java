package unnamed;

// AccessMethodCallableLibraryCopies: the voiceaccess kind of AccessMethodCallable (same package), unchanged
// and kept out of the build. No file creates it (voiceaccess's AbstractAccessMethod posts through its own lambda) and
// the member it names (runPostSync) is not held. Not compiled.
final class AccessMethodCallableLibraryCopies {
    public final Object call() {
        switch (type) {
            // Any type other than 0 or 1 uses the voiceaccess variant.
            default:
                return com.hihonor.voiceaccess.base.AbstractAccessMethod.runPostSync((com.hihonor.voiceaccess.base.AbstractAccessMethod) accessMethod, name, params, extra);
        }
    }
}
