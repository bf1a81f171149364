/*
 * DataSource error whose message is "Invalid content type: " followed by the given text, carrying
 * reason code 2003.
 */
package unnamed;

import androidx.media3.datasource.DataSourceException;

public final class InvalidContentTypeException extends DataSourceException {
    public InvalidContentTypeException(String str) {
        super(StringUtils3.concat("Invalid content type: ", str), 2003);
    }
}
