package unnamed;

/**
 * The kind of a discovered device, as the device-connection service sends it: one byte code per kind
 * (DeviceParcelCreator looks the code up among the values). The codes of the connection SDK are in no file of the
 * tree, so no kind is listed and every code reads as no type (null).
 */
public enum DeviceType {
    ;

    public final byte code;

    DeviceType(byte code) {
        this.code = code;
    }
}
