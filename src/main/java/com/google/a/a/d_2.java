package com.google.a.a;

/**
 * Server parameters for the deprecated adapter f.
 */
public class d_2 {
}
