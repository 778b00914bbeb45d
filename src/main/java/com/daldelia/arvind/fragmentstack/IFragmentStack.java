/*
 * Declares a stack of AtomicFragment instances: push through a FragmentTransaction, optionally
 * animated or with saved state, plus pop, clear, count and access by index or top.
 */
package com.daldelia.arvind.fragmentstack;

import com.daldelia.arvind.fragment.AtomicFragment;

public interface IFragmentStack<F extends AtomicFragment> {

    int getNumFragments();

    F getFragmentAt(int position);

    F getCurrentFragment();

    boolean clearFragmentStack();

    void push(FragmentTransaction pFragmentTransaction);

    void push(FragmentTransaction pFragmentTransaction, boolean animate);

    void pushWithSavedState(FragmentTransaction mFragmentTransaction);

    boolean pop();
}
