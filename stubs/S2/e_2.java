// Stand-in for the minified Media3 name S2.e_2: DataSource.Factory, with createDataSource() shrunk to a().
package S2;

import androidx.media3.datasource.DataSource;

public interface e_2 extends DataSource.Factory {

  DataSource a();

  @Override
  default DataSource createDataSource() {
    return a();
  }
}
