package com.google.a.a;

/**
 * Request data for the deprecated adapter f.
 */
public class g {
}
