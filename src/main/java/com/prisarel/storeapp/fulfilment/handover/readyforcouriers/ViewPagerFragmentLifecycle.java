/*
 * Callbacks a pager tab receives when selected and when deselected.
 */
package com.prisarel.storeapp.fulfilment.handover.readyforcouriers;

public interface ViewPagerFragmentLifecycle {
    void onResumeFragment();

    void onPauseFragment();
}
