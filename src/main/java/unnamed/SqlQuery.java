package unnamed;

/**
 * A query exposes a string key and acts on a SqlProgram supplied by the caller.
 */
public interface SqlQuery {
  String getKey();

  void apply(SqlProgram program);
}
