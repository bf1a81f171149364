package unnamed;

import java.io.Serializable;

/**
 * Base item carrying an untyped payload; the payload must itself be serializable for the item to
 * serialize.
 */
public abstract class SerializablePayloadItem extends BaseItem implements Serializable {
    static final long serialVersionUID = 1;

    public Object payload;
}
