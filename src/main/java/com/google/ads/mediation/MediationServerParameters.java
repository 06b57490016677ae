package com.google.ads.mediation;

/**
 * Server parameters for the deprecated adapter f.
 */
public class MediationServerParameters {
}
