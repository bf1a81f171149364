package unnamed

import com.hihonor.search.utils.LogUtils

// The LogUtils singleton is looked up reflectively through its INSTANCE field
val logger: ILog = LogUtils.javaClass.getDeclaredField("INSTANCE").get(null) as ILog
