package com.mr.complete_disease_disorders_dictionary_free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
