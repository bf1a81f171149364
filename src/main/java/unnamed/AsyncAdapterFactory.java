package unnamed;

import java.io.IOException;

public interface AsyncAdapterFactory {

  /**
   * Failures while reading propagate as IOException.
   */
  CodecAdapter read(CodecRequest response) throws IOException;

}
