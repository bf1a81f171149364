/*
 * Interface extending BrainResultSource with accessors returning g71, TypeDescriptor and
 * AbstractTypeDescriptor.
 */
package unnamed;

public interface g71 extends BrainResultSource {
    g71 a();

    TypeDescriptor i();

    AbstractTypeDescriptor r();
}
