package com.hihonor.intellianalytics.utils.encrypt;

import java.util.Optional;

/**
 * Stand-in for the cloud access SDK's device certificate store (the device's attested key and its
 * certificate chain, which the maker's PKI authentication signs with; not available here): called
 * members only. No attested device key exists, so no chain and no signature can be made: each call
 * answers empty, which the PKI auth reports as a failed certificate generation.
 */
public final class CertChainStore {
    private CertChainStore() {
    }

    /** The certificate chain of the device key, once made. */
    public static Optional<String> generateCertChain() {
        return Optional.empty();
    }

    /** Drops the device key and makes a new one with its chain. */
    public static Optional<String> generateNewCertChain() {
        return Optional.empty();
    }

    /** The plain code signed with the device key. */
    public static Optional<String> sign(byte[] data) {
        return Optional.empty();
    }
}
