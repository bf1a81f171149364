/*
 * Label item that reads source.getKey() once and returns that value from getLabel.
 */
package unnamed;

public final class LabelItem extends ImageLoader3 {

    public final NameDescriptor source;

    public final String label;

    public LabelItem(NameDescriptor source)
    {
        this.source = source;
        // getLabel keeps returning the key read here, even if the source's key later changes.
        this.label = source.getKey();
    }

    @Override
    public final String getLabel()
    {
        return this.label;
    }

}
