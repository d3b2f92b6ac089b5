package com.ObdaNor.bundles.pack.MothersDay;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name string for reading content through the ObdaNor content provider.
         */
        public static final String READ="com.ObdaNor.contentpacks.ContentProvider.READ";
    }
}
