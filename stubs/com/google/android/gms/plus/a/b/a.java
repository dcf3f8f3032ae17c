// Stand-in for Play services' Plus person type (part of the data-buffer parts that the Plus
// buffer q uses): the type of q's rows.
package com.google.android.gms.plus.a.b;

public interface a {
}
