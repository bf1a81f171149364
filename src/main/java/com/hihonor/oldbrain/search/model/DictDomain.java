/*
 * Declares a shared string constant naming one dictionary domain.
 */
package com.hihonor.oldbrain.search.model;

public interface DictDomain {
    String RECOVER_AND_INSTALL = "recoverAndInstall";
}
