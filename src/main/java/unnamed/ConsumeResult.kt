package unnamed

/** Ends a call chain whose result the caller does not use (LogUploadDeviceAdapter's click callback). */
fun Unit.consumeResult() = this
