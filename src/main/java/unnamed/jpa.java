/*
 * An interface with a three-argument a that may throw GeneralSecurityException, plus two methods
 * that return a Class.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface jpa {

    Object a(ads_mobile_sdk.ge1 key, ads_mobile_sdk.bk1 parameters, koa context) throws GeneralSecurityException;

    Class a();

    Class b();
}
