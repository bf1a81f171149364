package unnamed

/** What an AiVideoHolder reports its playback to; ExposureManager2 is the one manager that does. */
interface NoticeManager
