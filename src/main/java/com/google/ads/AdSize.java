package com.google.ads;

/**
 * Ad size passed to the deprecated adapter com.google.ads.mediation.MediationBannerAdapter.
 */
public class AdSize {
}
