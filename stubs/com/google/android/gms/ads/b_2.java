// Stand-in for the ads SDK's ad request (part of the plain ad stand-in).
package com.google.android.gms.ads;

public final class b_2 {
}
