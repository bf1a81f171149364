/*
 * Declares a request base whose subclasses each supply their own request object.
 */
package unnamed;

public abstract class AbstractRequest extends BaseRequest {
    public abstract ads_mobile_sdk.go getRequest();
}
