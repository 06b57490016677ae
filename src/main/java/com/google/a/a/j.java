package com.google.a.a;

/**
 * Marker for network-specific extras passed to the deprecated adapter f.
 */
public interface j {
}
