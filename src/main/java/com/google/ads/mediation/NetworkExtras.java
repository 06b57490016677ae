package com.google.ads.mediation;

/**
 * Marker for network-specific extras passed to the deprecated adapter MediationBannerAdapter.
 */
public interface NetworkExtras {
}
