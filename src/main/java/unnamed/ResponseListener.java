package unnamed;

/**
 * Reports either a ServerResponse with its callback and id generator, or a HeaderBuffer on
 * failure.
 */
public interface ResponseListener {
    void onResponse(ServerResponse response, TaskCallback2 taskCallback2, IdGenerator2 idGenerator2);

    void onFailure(HeaderBuffer headerBuffer);
}
