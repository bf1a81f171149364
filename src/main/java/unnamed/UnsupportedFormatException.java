/*
 * Checked exception whose message embeds the string form of the audio format that could not be
 * handled.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

public final class UnsupportedFormatException extends Exception {
  public UnsupportedFormatException(AudioProcessor.AudioFormat format) {
    super("Unhandled format: " + format);
  }
}
