package com.google.android.gms.plus.a.b;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.ank;
import com.google.android.gms.internal.zztw;

/**
 * Wraps a DataHolder; rows come from safeBuffer when the holder is flagged IsSafeParcelable,
 * otherwise from ank.
 */
public final class q extends com.google.android.gms.common.data.a
{
    private final com.google.android.gms.common.data.o safeBuffer;

    public q(DataHolder dataholder)
    {
        super(dataholder);
        // A null f() or a missing flag key both count as false.
        if (dataholder.f() != null && dataholder.f().getBoolean("com.google.android.gms.plus.IsSafeParcelable", false))
        {
            safeBuffer = new com.google.android.gms.common.data.o(dataholder, zztw.a);
            return;
        } else
        {
            safeBuffer = null;
            return;
        }
    }

    public final a a(int i1)
    {
        if (safeBuffer != null)
        {
            return (a)safeBuffer.a(i1);
        } else
        {
            return new ank(a, i1);
        }
    }

    /**
     * Delegates to a so both accessors return the same row.
     */
    @Override
    public final Object b(int i1)
    {
        return a(i1);
    }
}
