package unnamed

import com.hihonor.hos.api.operation.GroupResourceLoader

/**
 * One group-resource load of [GroupResourceLoader]: carries the loader's
 * builder, whose booths and listener [GenericResponseCallback] kind 2 reads when the answer comes.
 */
class GroupLoadRequest(@JvmField val builder: GroupResourceLoader.Builder)
