package unnamed;

/**
 * The one DbHelper of the process, made on first use with the application context.
 */
public abstract class DbHelperHolder {
    public static final DbHelper instance = new DbHelper(AppContextHolder2.getAppContext());
}
