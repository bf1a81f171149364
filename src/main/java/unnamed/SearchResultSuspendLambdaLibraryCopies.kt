package unnamed

// Kept out of the build: branches of SearchResultSuspendLambda.invoke that no caller creates
// (kinds 0 and 1: no `SearchResultSuspendLambda(0/1, ...)` or scope constructor call in the
// tree) and whose bodies are copies of library internals (paging's cachedIn page wrapping, paging's
// generational hint merge). Unchanged branches of the `when (kind)` of invoke.
// The tree creates kinds 4 (CrossLocalAiProcessor), 5 (SearchLoadCoroutine), 6 (ResultViewModel2) and 8 (CombinedFlow).

            0 -> {
                val collector = p1 as FlowCollector<Any?>
                val data = p2 as PageData
                collector.emit(ScopedPageData(captured as CoroutineScope, data))
                return Unit
            }

            1 -> {
                val previous = p1 as GenerationalHint
                val latest = p2 as GenerationalHint
                val loadType = captured as LoadType
                val latestGeneration = latest.generationId
                val previousGeneration = previous.generationId
                // A newer generation always wins; within the same generation the hint decides
                return if (latestGeneration > previousGeneration ||
                    latestGeneration >= previousGeneration &&
                    CommonKt.shouldPrioritizeOver(latest.hint, previous.hint, loadType)
                ) latest else previous
            }

