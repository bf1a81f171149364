/*
 * Holds a member's name and descriptor as a value object used through DescriptorBase. Both strings
 * are required at construction, and equality and hashing use both fields, so two instances match
 * only when the name and the descriptor are each equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Identifies a method or field.
 *
 */
public final class NameDescriptor extends DescriptorBase {
    /**
     * Name.
     */
    public final String name;

    /**
     * Descriptor.
     */
    public final String desc;

    /**
     * Constructor.
     *
     * @param name Name.
     * @param desc Descriptor.
     */
    public NameDescriptor(String name, String desc) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.name = name;
        this.desc = desc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        // The key is the two strings joined with no separator, so name "foo" and descriptor "(I)V"
        // give "foo(I)V".
        return name + desc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDesc() {
        return desc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NameDescriptor)) {
            return false;
        }
        NameDescriptor from = (NameDescriptor) other;
        // 检查字段key
        String fromName = from.name;
        if (!Intrinsics.areEqual(name, fromName)) {
            return false;
        }
        String fromDesc = from.desc;
        if (!Intrinsics.areEqual(desc, fromDesc)) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // 将key加入
        int result = name.hashCode();
        // Combines the two string hashes as 31 * hash(name) + hash(desc), matching equals, which
        // compares both fields. The constructor's null checks mean neither field can be null here.
        result = 31 * result + desc.hashCode();
        return result;
    }
}
