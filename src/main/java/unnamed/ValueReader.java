package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value through the given JSON reader; read failures surface as IOException.
 */
public interface ValueReader {
    Object readValue(JsonReader reader, float f) throws IOException;
}
