package com.google.ads.mediation;

/**
 * Server parameters for the deprecated adapter MediationBannerAdapter.
 */
public class MediationServerParameters {
}
