/*
 * Declares no methods, so implementing it adds only a type tag.
 */
package com.hihonor.search.appinstaller;

public interface InstallCallbackMarker {
}
