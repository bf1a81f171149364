/*
 * Pairs a MessageDigest with a ReleasableGuard created in the constructor, and getVerifier returns
 * that guard as the provider's Action. Every instance owns its own guard.
 */
package unnamed;

import java.security.MessageDigest;

public final class MessageDigestVerifier implements VerifierProvider {
    public final ReleasableGuard verifier;
    public final MessageDigest digest;

    @Override
    public final Action getVerifier() {
        return this.verifier;
    }

    public MessageDigestVerifier(MessageDigest digest) {
        this.digest = digest;
        this.verifier = new ReleasableGuard();
    }
}
