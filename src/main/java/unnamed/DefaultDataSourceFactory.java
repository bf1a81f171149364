/*
 * Builds a new HTTP data source on each createDataSource call from the factory's public mutable
 * fields: the user agent, connect and read timeouts in milliseconds (8000 each by default) and the
 * requestProperties object. When transferListener is non-null, it is added to every source
 * created; otherwise sources are returned without a listener.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.HttpDataSource;

public final class DefaultDataSourceFactory implements DataSource.Factory {

  public final HttpDataSource.RequestProperties requestProperties = new HttpDataSource.RequestProperties();

  public String userAgent;
  public int connectTimeoutMillis = 8000;
  public int readTimeoutMillis = 8000;
  public TransferListener transferListener;

  @Override
  public DataSource createDataSource() {
    TransferringDataSource defaultDataSource = new HttpDataSourceImpl(
                    userAgent,
                    connectTimeoutMillis,
                    readTimeoutMillis,
                    requestProperties);
    if (transferListener != null) {
      defaultDataSource.addListener(transferListener);
    }
    return defaultDataSource;
  }
}
