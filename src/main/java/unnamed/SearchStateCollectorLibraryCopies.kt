package unnamed

// Kept out of the build: parts of SearchStateCollector that no caller creates (kinds 5 and 6: the tree creates
// only kinds 2, 3 and 4, in ConvertedFlow; no `SearchStateCollector(downstream, context)` call) and whose bodies
// are decompiled library internals (Flow.distinctUntilChangedBy's key filter, flowOn's undispatched emit).
// Unchanged: the context constructor, the `5 ->` and `else ->` branches of emit, emitRef.

    /**
     * Type 6 reaches the else branch of emit, which forwards each value to the downstream
     * collector inside the given context.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(
        6,
        emitContext,
        ThreadContextUtils.threadContextElements(emitContext),
        emitRef(downstream),
    )

            5 -> {
                // Passes a value on only when its key differs from the previous one
                val filter = this@SearchStateCollector.classTag as TransformFilter
                val key = filter.keySelector.invoke(value)
                val previousKey = this@SearchStateCollector.moduleId as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // NO_VALUE marks that nothing has been emitted yet, so the first value always
                // passes and sets the key.
                if (previous === FlowSymbols.NO_VALUE || !(filter.areEquivalent.invoke(previous, key) as Boolean)) {
                    previousKey.element = key
                    (this@SearchStateCollector.target as FlowCollector<Any?>).emit(value)
                }
                return
            }
            else -> {
                // Emits downstream within the collector's context without dispatching
                CoroutineUtils.withContextUndispatched(
                    this@SearchStateCollector.classTag as CoroutineContext,
                    value,
                    this@SearchStateCollector.moduleId,
                    this@SearchStateCollector.target as suspend (Any?) -> Unit,
                )
            }

    private companion object {
        fun emitRef(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
    }
