package com.daldelia.arvind.communication;

/**
 * Exposes the Parcelable arguments a Fragment or Activity was started with.
 */
public interface IArguments<A extends BaseComponentArguments> {
    /**
     * called in the onCreate method.
     */
    void obtainArguments();

    /**
     * fetch {@link A} instance of the Fragment/Activity
     */
    A getComponentArgument();
}
