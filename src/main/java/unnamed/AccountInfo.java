/*
 * Holds an account's id, name, email and verified flag in public final fields that the constructor
 * assigns once.
 */
package unnamed;

public final class AccountInfo extends FlaggedBase {
    public final String email;
    public final String id;
    public final String name;
    public final boolean verified;

    public AccountInfo(String id, String name, String email, boolean verified) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.verified = verified;
    }

}
