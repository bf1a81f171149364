package unnamed;

/**
 * The account SDK's "is signed in" answer callback as the app hands it in (CallbackAdapter3, which
 * takes the answer through its callback function).
 */
public interface LoginStatusCallback {
    void onLoginStatus(boolean signedIn);
}
