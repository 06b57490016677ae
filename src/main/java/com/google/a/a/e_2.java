package com.google.a.a;

/**
 * Deprecated adapter base type; it declares nothing itself.
 */
@Deprecated
public interface e_2 {
}
