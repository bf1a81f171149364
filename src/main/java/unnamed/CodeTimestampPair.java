package unnamed;

/**
 * 码值与时间戳组合实体类
 *
 */
public final class CodeTimestampPair {
    // 码值
    public final int code;
    // 时间戳
    public final long timestamp;

    /**
     * 构造：CodeTimestampPair的构造函数
     *
     * @param code      码值
     * @param timestamp 时间戳
     */
    public CodeTimestampPair(int code, long timestamp) {
        // Immutable pair; both fields are fixed at construction.
        this.code = code;
        this.timestamp = timestamp;
    }
}
