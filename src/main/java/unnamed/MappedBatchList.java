/*
 * Passes its list and a JobCompletionHandle built from the mapper and 20 to the superclass, and
 * keeps the mapper.
 */
package unnamed;

import java.util.List;

public final class MappedBatchList extends ModuleDescriptorTransformer {
  public final KotlinType mapper;
  public MappedBatchList(
          List mapperSequence,
          KotlinType mapper) {

    super(mapperSequence, new JobCompletionHandle(mapper, 20));
    this.mapper = mapper;
  }
}
