package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class ef1 (no registry serves the SDK): only the members its callers use. The base of the SDK's crypto key managers that AsymmetricPrivateKeyFormat builds on: it keeps the key type name, the primitive class and the key material kind it is given. */
public class ef1 {
    protected final String typeUrl;
    protected final Class primitiveClass;
    protected final dd1 keyMaterialType;

    public ef1(String typeUrl, Class primitiveClass, dd1 keyMaterialType) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.keyMaterialType = keyMaterialType;
    }
}
