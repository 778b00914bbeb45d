package com.daldelia.arvind.fragmentstack;

import android.os.Bundle;

/**
 * Describes one push onto the fragment stack: which fragment class goes into which frame, with
 * what arguments and, for an animated push, which animations.
 */
public class FragmentTransaction {
    /**
     * A root push clears the stack first and cannot be popped.
     */
    public boolean isRoot;
    public int mFrameId;
    public Bundle mParameters;
    public Class mFragmentClass;
    public int mInAnimation;
    public int mOutAnimation;
    public int mPopInAnimation;
    public int mPopOutAnimation;

    public FragmentTransaction() {
    }
}
