// Stand-in for the minified Media3 name h6.c_2: HttpDataSource.RequestProperties as R8 merged it
// (the int is the merged class id); b holds the properties, c their snapshot (null once stale).
package h6;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {

  public final int a;
  public final HashMap<String, String> b = new HashMap<>();
  public Map<String, String> c;

  public c_2(int classId) {
    this.a = classId;
  }
}
