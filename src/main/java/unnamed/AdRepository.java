/*
 * Holds one service reference, fixed at construction and exposed as a final field.
 */
package unnamed;

public final class AdRepository {

    public final GeneralTabRepository service;

    public AdRepository(AppRecoCache service) {
        this.service = service;
    }

}
