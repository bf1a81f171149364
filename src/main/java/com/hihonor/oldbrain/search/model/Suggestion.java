/*
 * Empty abstract base that lets any kind of suggestion share one list.
 */
package com.hihonor.oldbrain.search.model;

public abstract class Suggestion {
}
