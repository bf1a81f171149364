package unnamed;

public interface ErrorHandler {
    public static final DateFormatter DEFAULT_POLICY = new DateFormatter(3);

    void onError(Throwable error);
}
