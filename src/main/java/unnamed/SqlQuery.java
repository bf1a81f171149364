package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A query exposes a string key and acts on a SupportSQLiteProgram supplied by the caller.
 */
public interface SqlQuery {
  String getKey();

  void apply(SupportSQLiteProgram program);
}
