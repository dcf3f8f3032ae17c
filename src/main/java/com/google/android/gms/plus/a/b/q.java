/*
 * Picks how rows are read from a DataHolder: if the holder's f() bundle has the IsSafeParcelable
 * flag set, rows come from an o buffer built with zztw.a; otherwise each row is a new ank over the
 * inherited a.
 */
package com.google.android.gms.plus.a.b;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.ank;
import com.google.android.gms.internal.zztw;

public final class q extends com.google.android.gms.common.data.a
{
    private final com.google.android.gms.common.data.o safeBuffer;

    public q(DataHolder dataholder)
    {
        super(dataholder);
        // A null f() or a missing key both count as false, which selects the ank path.
        if (dataholder.f() != null && dataholder.f().getBoolean("com.google.android.gms.plus.IsSafeParcelable", false))
        {
            safeBuffer = new com.google.android.gms.common.data.o(dataholder, zztw.a);
        } else
        {
            safeBuffer = null;
        }
    }

    public final a a(int row)
    {
        // The path is fixed in the constructor, so every call on one instance takes the same
        // branch.
        if (safeBuffer != null)
        {
            return (a)safeBuffer.a(row);
        } else
        {
            return new ank(a, row);
        }
    }

    @Override
    public final Object b(int row)
    {
        return a(row);
    }
}
