/*
 * Marker interface that adds nothing to CardInfoContract.
 */
package unnamed;

public interface CardInfoHolder extends CardInfoContract {
}
