package com.google.a;

/**
 * Ad settings passed to the deprecated adapter com.google.a.a.f.
 */
public class c_2 {
}
