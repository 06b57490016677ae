package com.google.a.a;

/**
 * Options for the deprecated adapter f.
 */
public class m {
}
