package unnamed

/**
 * A cross-device link session as its users hold it; [SessionImpl] is the session the link layer
 * creates, and callers that need its channel cast to it.
 */
interface Session3
