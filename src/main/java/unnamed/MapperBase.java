/*
 * Adapts a source type to a mapped type by handing its descriptor to the subclass.
 */
package unnamed;

public abstract class MapperBase extends TypeMappingBase {
    /**
     * One shared instance for the class, built once at class load.
     */
    public static final ConverterDefaults defaults = new ConverterDefaults(4, 0);

    @Override
    public final MappedType enhanceType(SourceType type) {
        return mapRequest(type.getDescriptor());
    }

    public abstract MappedType mapRequest(TypeDescriptor typeDescriptor);
}
