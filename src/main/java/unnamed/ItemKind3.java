package unnamed;

/**
 * The six install channels under the names their callers use.
 */
public final class ItemKind3 {
    // The decompiled InstallChannel enum: its six constants in declaration order (callers pass them
    // to DeviceUtil2.isSupportedApp, which takes an InstallChannel).
    public static final InstallChannel ITEM_1 = InstallChannel.PKG_APP_MARKET;
    public static final InstallChannel ITEM_2 = InstallChannel.PKG_STREAMLINE_VIS;
    public static final InstallChannel ITEM_3 = InstallChannel.PKG_DEVICE_MANAGER_VERSION_1;
    public static final InstallChannel ITEM_4 = InstallChannel.PKG_DEVICE_MANAGER_VERSION_2;
    public static final InstallChannel ITEM_5 = InstallChannel.PKG_MS;
    public static final InstallChannel VALUE = InstallChannel.PKG_AM;
}
