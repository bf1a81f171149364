package unnamed

suspend fun emitSourceId(owner: SourceIdOwner, params: SourceParams) {
    // A null sourceId falls back to "H29".
    owner.sourceIdFlow.emit(params.sourceId ?: "H29")
}
