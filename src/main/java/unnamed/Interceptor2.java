package unnamed;

import java.io.IOException;

/**
 * One step in a chain that turns a configuration into a codec, and may throw IOException.
 */
public interface Interceptor2 {
   CodecInterface intercept(CodecConfiguration config) throws IOException;
}
