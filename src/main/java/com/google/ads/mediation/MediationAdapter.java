package com.google.ads.mediation;

/**
 * Deprecated adapter base type; it declares nothing itself.
 */
@Deprecated
public interface MediationAdapter {
}
