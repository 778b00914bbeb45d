package com.daldelia.arvind.fragmentstack;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import com.daldelia.arvind.fragment.AtomicFragment;

/**
 * The fragment stack of one activity, kept in its FragmentManager: the root fragment (tag
 * ROOT_TAG) outside the back stack and every later push as one back stack entry named after the
 * fragment's tag. The stack therefore survives the activity being recreated.
 */
public class FragmentStack implements IFragmentStack<AtomicFragment> {

    static final String ROOT_TAG = "FRAGMENT_STACK_ROOT";

    private final FragmentActivity activity;
    private int counter;

    public FragmentStack(FragmentActivity activity) {
        this.activity = activity;
    }

    private FragmentManager manager() {
        return activity.getSupportFragmentManager();
    }

    private boolean hasRoot() {
        return manager().findFragmentByTag(ROOT_TAG) != null;
    }

    @Override
    public int getNumFragments() {
        return manager().getBackStackEntryCount() + (hasRoot() ? 1 : 0);
    }

    /**
     * Position 0 is the bottom of the stack.
     */
    @Override
    public AtomicFragment getFragmentAt(int position) {
        if (position < 0 || position >= getNumFragments()) {
            return null;
        }
        if (hasRoot()) {
            if (position == 0) {
                return (AtomicFragment) manager().findFragmentByTag(ROOT_TAG);
            }
            position--;
        }
        String tag = manager().getBackStackEntryAt(position).getName();
        return (AtomicFragment) manager().findFragmentByTag(tag);
    }

    @Override
    public AtomicFragment getCurrentFragment() {
        return getFragmentAt(getNumFragments() - 1);
    }

    /**
     * Pops every entry above the root; true when anything was popped.
     */
    @Override
    public boolean clearFragmentStack() {
        if (manager().getBackStackEntryCount() == 0) {
            return false;
        }
        manager().popBackStack(manager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }

    @Override
    public void push(FragmentTransaction pFragmentTransaction) {
        push(pFragmentTransaction, false);
    }

    /**
     * Replaces the fragment in the transaction's frame. With animate, the transaction's four
     * animations play on push and on pop.
     */
    public void push(FragmentTransaction pFragmentTransaction, boolean animate) {
        commit(pFragmentTransaction, animate, false);
    }

    /**
     * Adds the fragment over the current one, which is hidden but keeps its view and state until
     * the new one is popped.
     */
    @Override
    public void pushWithSavedState(FragmentTransaction mFragmentTransaction) {
        commit(mFragmentTransaction, false, true);
    }

    private void commit(FragmentTransaction transaction, boolean animate, boolean keepCurrent) {
        FragmentManager manager = manager();
        if (transaction.isRoot) {
            clearFragmentStack();
        }
        Fragment fragment = manager.getFragmentFactory().instantiate(activity.getClassLoader(),
                transaction.mFragmentClass.getName());
        fragment.setArguments(transaction.mParameters);
        String tag = transaction.isRoot ? ROOT_TAG
                : transaction.mFragmentClass.getName() + "#" + System.nanoTime() + "#" + (counter++);
        androidx.fragment.app.FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (animate) {
            fragmentTransaction.setCustomAnimations(transaction.mInAnimation, transaction.mOutAnimation,
                    transaction.mPopInAnimation, transaction.mPopOutAnimation);
        }
        Fragment current = keepCurrent ? getCurrentFragment() : null;
        if (current != null) {
            fragmentTransaction.hide(current);
            fragmentTransaction.add(transaction.mFrameId, fragment, tag);
        } else {
            fragmentTransaction.replace(transaction.mFrameId, fragment, tag);
        }
        if (!transaction.isRoot) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }

    /**
     * Pops the top entry; false when only the root (or nothing) is left.
     */
    @Override
    public boolean pop() {
        if (manager().getBackStackEntryCount() == 0) {
            return false;
        }
        manager().popBackStack();
        return true;
    }
}
