package com.hihonor.intelligent.bean;

/** The body every voice kit cloud request shares: the calling device's endpoint. */
public class CommonRequest {
    private Endpoint endpoint;

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(Endpoint endpoint) {
        this.endpoint = endpoint;
    }
}
