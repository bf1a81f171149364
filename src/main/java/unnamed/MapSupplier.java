package unnamed;

import com.hihonor.hianalytics.hnha.MapDispatcher;
import com.hihonor.hianalytics.hnha.MapHandler;
import com.hihonor.hianalytics.threads.Function1;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link Function1} that passes the held map to one of two handlers, chosen by {@link #kind}.
 */
public final class MapSupplier implements Function1 {

  /** {@code 0} selects {@link MapHandler}, any other value {@link MapDispatcher}. */
  public final int kind;

  public final Map map;

  /**
   * The map is stored without copying, so changes made before apply runs are seen by the handler.
   */
  public MapSupplier(HashMap map, int kind) {
    this.kind = kind;
    this.map = map;
  }

  @Override
  public final Object apply() {
    Map map = this.map;
    switch (this.kind) {
      case 0:
        return MapHandler.handle(map);
      default:
        return MapDispatcher.dispatch(map);
    }
  }
}
