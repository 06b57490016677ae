package com.google.ads.mediation;

/**
 * Request data for the deprecated adapter f.
 */
public class MediationAdRequest {
}
