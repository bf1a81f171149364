/*
 * A contract for checking a file against an object and a set of option values, returning pass or
 * fail.
 */
package unnamed;

import java.io.File;

public interface FileVerifier {
    boolean verify(Object obj, File file, OptionValues options);
}
