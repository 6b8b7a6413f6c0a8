// Stand-in for the minified Media3 name S2.r_2: DefaultHttpDataSource under its former public
// constructor (user agent, timeouts, cross-protocol redirects, default request properties); v()
// builds the served DefaultHttpDataSource that does the work.
package S2;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class r_2 implements DataSource {

  private final String userAgent;
  private final int connectTimeoutMillis;
  private final int readTimeoutMillis;
  private final boolean allowCrossProtocolRedirects;
  private final h6.c_2 defaultRequestProperties;
  /**
   * Stays null until v() runs. The public DefaultHttpDataSource is ready once it is built, but
   * here every DataSource call made before v() throws a NullPointerException.
   */
  private DefaultHttpDataSource dataSource;

  public r_2(
      String userAgent,
      int connectTimeoutMillis,
      int readTimeoutMillis,
      boolean allowCrossProtocolRedirects,
      h6.c_2 defaultRequestProperties) {
    this.userAgent = userAgent;
    this.connectTimeoutMillis = connectTimeoutMillis;
    this.readTimeoutMillis = readTimeoutMillis;
    this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    this.defaultRequestProperties = defaultRequestProperties;
  }

  /** Builds the served data source from the settings and a snapshot of the request properties. */
  public void v() {
    Map<String, String> snapshot;
    synchronized (defaultRequestProperties) {
      if (defaultRequestProperties.c == null) {
        defaultRequestProperties.c =
            Collections.unmodifiableMap(new HashMap<>(defaultRequestProperties.b));
      }
      snapshot = defaultRequestProperties.c;
    }
    dataSource =
        new DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setConnectTimeoutMs(connectTimeoutMillis)
            .setReadTimeoutMs(readTimeoutMillis)
            .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)
            .setDefaultRequestProperties(snapshot)
            .createDataSource();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    dataSource.addTransferListener(transferListener);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    return dataSource.open(dataSpec);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    return dataSource.read(buffer, offset, length);
  }

  @Override
  public Uri getUri() {
    return dataSource.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return dataSource.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    dataSource.close();
  }
}
