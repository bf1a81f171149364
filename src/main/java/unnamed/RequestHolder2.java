package unnamed;

public final class RequestHolder2 {
    public final ApiCallHandler request;
    public final int capacity;
    public final ResponseHolder response;

    /**
     * The request parameter is an ApiRequest, stored in an ApiCallHandler field.
     */
    public RequestHolder2(ApiRequest request, int capacity, ResponseHolder response) {
        this.request = request;
        this.capacity = capacity;
        this.response = response;
    }
}
