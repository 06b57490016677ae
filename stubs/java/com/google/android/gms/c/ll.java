// Stand-in for Google Play services: a marker annotation put on classes the SDK keeps by name.
package com.google.android.gms.c;

public @interface ll {
}
