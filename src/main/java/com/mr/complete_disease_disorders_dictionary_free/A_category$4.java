package com.mr.complete_disease_disorders_dictionary_free;

import com.google.android.gms.ads.a_2;

/**
 * Ad listener that hands off to displayInterstitial once loading completes.
 */
class A_category$4 extends a_2 {
    final A_category owner;

    A_category$4(A_category collectionVar) {
        this.owner = collectionVar;
    }

    public void onAdLoaded() {
        this.owner.displayInterstitial();
    }
}
