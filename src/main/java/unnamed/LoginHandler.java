package unnamed;

import com.hihonor.honorid.core.helper.handler.ErrorStatus;

/**
 * The account SDK's sign-in result callback as the app hands it in (CallbackAdapter3): an error ends
 * the request; the accounts found reach the implementer's onLogin.
 */
public interface LoginHandler {
    void onError(ErrorStatus errorStatus);
}
