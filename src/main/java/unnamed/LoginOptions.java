package unnamed;

import java.util.List;

/**
 * The account sign-in options the app hands to the account SDK's sign-in intent (AccountUtil ->
 * CloudAccountImpl.getSignInIntent): the app's client ids, the scopes, the login channel, whether an
 * auth code and a token are asked for, the SDK's cid/wi keys, the app name, the privacy page and the
 * site level. Used by its caller and its reader, in the order the caller passes them.
 */
public final class LoginOptions {
    public final String mcpClientId;
    public final List scopes;
    public final int loginChannel;
    public final String clientId;
    public final boolean requireAuthCode;
    public final boolean requireToken;
    public final String cid;
    public final String wi;
    public final String appName;
    public final String privacyUrl;
    public final String sL;

    public LoginOptions(String mcpClientId, List scopes, int loginChannel, String clientId, boolean requireAuthCode,
            boolean requireToken, String cid, String wi, String appName, String privacyUrl, String sL) {
        this.mcpClientId = mcpClientId;
        this.scopes = scopes;
        this.loginChannel = loginChannel;
        this.clientId = clientId;
        this.requireAuthCode = requireAuthCode;
        this.requireToken = requireToken;
        this.cid = cid;
        this.wi = wi;
        this.appName = appName;
        this.privacyUrl = privacyUrl;
        this.sL = sL;
    }
}
