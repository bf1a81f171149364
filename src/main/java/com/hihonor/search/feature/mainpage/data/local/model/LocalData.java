/*
 * Empty marker interface with no methods, usable only as a common type.
 */
package com.hihonor.search.feature.mainpage.data.local.model;

public interface LocalData {
}
