package unnamed;

/**
 * An answer span that the read-aloud text takes whole and that turns the PPT request to the query
 * (AisoHeadClickListener looks it up by type). Used by that caller: only the type is used.
 */
public interface SpanKindB {
}
