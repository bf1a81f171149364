package unnamed

import com.hihonor.hos.api.operation.ResourceLoader

/**
 * One booth-resource load of [ResourceLoader] (written from its callers): carries the loader's
 * builder, whose booths and listener [GenericResponseCallback] kind 0 reads when the answer comes.
 */
class BoothLoadRequest(@JvmField val builder: ResourceLoader.Builder)
