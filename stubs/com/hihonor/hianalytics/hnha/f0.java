package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.f0} (the maker's outside
 * analytics SDK, which no registry serves): only its nested base type {@code f0.a}, which the SDK's event stores
 * share and the app's copies of its task lambdas hold. Analytics is a plain stand-in: nothing is sent.
 */
public class f0 {
    /** The shared base of the SDK's event stores. */
    public abstract static class a {
    }
}
