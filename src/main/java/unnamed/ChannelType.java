/*
 * Lists channel kinds, each carrying a string that toString returns in place of the constant's
 * name.
 */
package unnamed;

public enum ChannelType {
    HEART_BEAT("HeartBeat"),
    CAST_PLUS("castPlus"),
    DVKIT("dvKit"),
    PC_COLLABORATION("pc_collaboration"),
    RESERVED1("reserved1"),
    RESERVED2("reserved2"),
    /**
     * Shares its string with PC_COLLABORATION, so toString cannot tell these two apart.
     */
    PC_COLLABORATION2("pc_collaboration"),
    MLINK_BIND("mlink_bind"),
    MLINK_NET("mlink_net"),
    MLINK_ALL_STATUS("mlink_all_status"),
    MBB("mbb");

    public final String value;

    ChannelType(String str) {
        this.value = str;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.value;
    }
}
