/*
 * Declares an empty final class with no fields or methods.
 */
package com.solmevik.discover.view;

public final class DiscoverViewHelper {
}
