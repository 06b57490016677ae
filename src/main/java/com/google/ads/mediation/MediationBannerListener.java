package com.google.ads.mediation;

/**
 * Listener handed to the deprecated adapter MediationBannerAdapter.
 */
public interface MediationBannerListener {
}
