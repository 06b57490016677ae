package com.google.ads.mediation;

/**
 * Request data for the deprecated adapter MediationBannerAdapter.
 */
public class MediationAdRequest {
}
