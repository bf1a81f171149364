package unnamed;

/**
 * Builder whose with-methods return new configured copies.
 */
public abstract class ConfigurableBuilder extends KotlinType {
    @Override
    public final ConfigurableBuilder L0() {
        return this;
    }

    public abstract ConfigurableBuilder withFlag(boolean z);

    public abstract ConfigurableBuilder withPolicy(KotlinTypeRefiner kotlinTypeRefiner);

    public abstract ConfigurableBuilder withSpec(AttributeMapBuilder attributeMapBuilder);
}
