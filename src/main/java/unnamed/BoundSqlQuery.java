/*
 * Pairs an SQL string with optional positional arguments and, when asked, binds each argument to a
 * SqlProgram with the typed bind call that matches its runtime class.
 */
package unnamed;

public final class BoundSqlQuery implements SqlQuery {
    public final String sql;
    public final Object[] bindArgs;

    /**
     * The array reference is stored as given, so later changes the caller makes to its elements
     * affect what bindTo binds. A null array means no arguments.
     */
    public BoundSqlQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    public BoundSqlQuery(String sql) {
        this(sql, null);
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final void bindTo(SqlProgram statement) {
        // With no arguments nothing is bound, and the statement keeps whatever bindings it already
        // had.
        Object[] args = this.bindArgs;
        if (args != null) {
            for (int index = 0; index < args.length; index++) {
                Object arg = args[index];
                // Statement parameter positions are 1-based, so args[0] binds to position 1.
                int position = index + 1;
                if (arg == null) {
                    statement.bindNull(position);
                } else if (arg instanceof byte[]) {
                    statement.bindBlob(position, (byte[]) arg);
                } else if (arg instanceof Float) {
                    // Floats are widened to double. Integer, Short and Byte are widened to long,
                    // and Boolean becomes 1 or 0; for example {true, "x"} binds 1L at position 1
                    // and "x" at position 2.
                    statement.bindDouble(position, ((Float) arg).floatValue());
                } else if (arg instanceof Double) {
                    statement.bindDouble(position, ((Double) arg).doubleValue());
                } else if (arg instanceof Long) {
                    statement.bindLong(position, ((Long) arg).longValue());
                } else if (arg instanceof Integer) {
                    statement.bindLong(position, ((Integer) arg).intValue());
                } else if (arg instanceof Short) {
                    statement.bindLong(position, ((Short) arg).shortValue());
                } else if (arg instanceof Byte) {
                    statement.bindLong(position, ((Byte) arg).byteValue());
                } else if (arg instanceof String) {
                    statement.bindString(position, (String) arg);
                } else if (arg instanceof Boolean) {
                    statement.bindLong(position, ((Boolean) arg).booleanValue() ? 1L : 0L);
                } else {
                    // Binding stops at the first unsupported value, such as a Character, and
                    // positions bound before it keep their values.
                    throw new IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + position + " Supported "
                            + "types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    );
                }
            }
        }
    }
}
