package unnamed;

import java.util.Map;

/**
 * Exposes a codec, attributes, schema and type for one cell.
 */
public interface CellInfoProvider {
    public Codec getCodec();

    public Map getAttributes();

    public Action3 getSchema();

    public KotlinType getType();
}
