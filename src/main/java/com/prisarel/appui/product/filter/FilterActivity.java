/*
 * Runs the filter screen: a list of filter groups beside a pager with one page of items per group,
 * both built from the groups of the FilterTransform passed in as arguments. Group taps and page
 * swipes arrive through the dispatcher or pager callbacks. Item toggles arrive only through the
 * dispatcher, and only while the activity is resumed. The pending selection is kept as a string of
 * space-terminated ids and compared with the applied string to enable the apply and clear buttons.
 * On apply, the whole transform goes back to the caller.
 */
package com.prisarel.appui.product.filter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.appui.product.filter.adapters.FilterGroupListAdapter;
import com.prisarel.appui.product.filter.adapters.FilterItemsPagerAdapter;
import com.prisarel.appui.product.filter.event.FilterSelectionEvent;
import com.prisarel.appui.product.filter.transform.FilterGroupTransform;
import com.prisarel.appui.product.filter.transform.FilterItemBaseTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.logging.AppLogger;

public class FilterActivity extends MVActivity<FilterActivityView, FilterActivityArguments, Navigator> {
  FilterItemsPagerAdapter filterItemsPagerAdapter;
  FilterGroupListAdapter filterGroupAdapter;
  /**
   * Pending selection, seeded from getAppliedFilters in onBindView, emptied on clear and edited on
   * each item toggle; while it equals the applied string, apply stays disabled.
   */
  String newAppliedFilters = "";
  final CoreEvent notifyAdapterEvent = new CoreEvent("NOTIFY_ADAPTERS_EVENT", null);

  @Override
  protected Navigator getNavigator() {
    return null;
  }

  @Override protected void onBindView() {
    FilterActivityArguments arguments = getComponentArgument();
    // The pager, the group list and handleFilterGroupSelection all index getFilterGroups by
    // position, so page n and row n must be the same group.
    filterItemsPagerAdapter = new FilterItemsPagerAdapter(getSupportFragmentManager(), arguments.getFilterTransform().getFilterGroups());
    filterGroupAdapter = new FilterGroupListAdapter(this);
    filterGroupAdapter.setDataprovider(getComponentArgument().getFilterTransform().getFilterGroups());
    getview().filterGroupList.setAdapter(filterGroupAdapter);
    getview().setTitle(getComponentArgument().getTitle());
    getview().filterPager.setAdapter(filterItemsPagerAdapter);
    getview().filterPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // A swipe takes the same path as a tap on a group row, keeping the highlighted row in step
      // with the page.
      @Override public void onPageSelected(int position) {
        handleFilterGroupSelection(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // Seeding with the applied string starts apply disabled, because the two strings are equal,
    // and leaves clear enabled only when some filter is already applied.
    newAppliedFilters = getComponentArgument().getFilterTransform().getAppliedFilters();
    updateFilterCta();
  }

  @Override
  public Class<FilterActivityView> getViewClass() {
    return FilterActivityView.class;
  }

  @Override protected void onResume() {
    super.onResume();
    // Listeners exist only between onResume and onPause, so events dispatched while paused are not
    // handled here.
    CoreLib.getmDispatcher().addEventListener("FILTER_GROUP_SELECTED_EVENT", this);
    CoreLib.getmDispatcher().addEventListener("FILTER_SELECTION_EVENT", this);
  }

  @Override protected void onPause() {
    super.onPause();
    CoreLib.getmDispatcher().removeEventListener("FILTER_GROUP_SELECTED_EVENT", this);
    CoreLib.getmDispatcher().removeEventListener("FILTER_SELECTION_EVENT", this);
  }

  @Override public void onEvent(Event event) {
    switch (event.getType()) {
      case "FILTER_GROUP_SELECTED_EVENT":
        // Reads the position that FilterGroupListAdapter's rows put under the same key.
        handleFilterGroupSelection(((CoreEvent) event).getmExtra().getInt("EVENT_ARGUMENTS"));
        break;
      case "FILTER_SELECTION_EVENT":
        handleFilterItemSelectedEvent((FilterSelectionEvent) event);
        break;
      default:
        super.onEvent(event);
        break;
    }
  }

  protected void handleFilterItemSelectedEvent(FilterSelectionEvent event) {
    // 1 = clear, 2 = apply, 3 = single filter toggled
    switch (event.getFilterOption()) {
      case FilterSelectionEvent.CLEAR:
        newAppliedFilters = "";
        // The transform is cleared before updateFilterCta, so apply compares the empty pending
        // string with what getAppliedFilters returns after clear().
        getComponentArgument().getFilterTransform().clear();
        updateFilterCta();
        CoreLib.getmDispatcher().dispatchEvent(notifyAdapterEvent);
        break;
      case FilterSelectionEvent.APPLY:
        setResultAndFinish();
        break;
      case FilterSelectionEvent.SELECTION:
        FilterItemBaseTransform baseTransform = event.getSelectedFilter();
        if (baseTransform.isSelected()) {
          AppLogger.debug(getClass().getName(), " Before :: " + newAppliedFilters);
          // Strips what this item added last time before the id is appended. Each id ends in a
          // space, so only a whole id matches: pending "ba b " with saved state "b " gives "ba ",
          // and then "ba b " again, without a duplicate and with "ba " kept.
          newAppliedFilters = (" " + newAppliedFilters).replace(" " + baseTransform.getPrevState(), " ").substring(1);
          AppLogger.debug(getClass().getName(), " After :: " + newAppliedFilters);
          baseTransform.saveState();
          newAppliedFilters = newAppliedFilters + baseTransform.getId();
        } else {
          // On deselect the old ids are stripped the same way but nothing is appended: pending "ba
          // b " with saved state "b " ends as "ba ".
          AppLogger.debug(getClass().getName(), " Before :: " + newAppliedFilters);
          newAppliedFilters = (" " + newAppliedFilters).replace(" " + baseTransform.getPrevState(), " ").substring(1);
          AppLogger.debug(getClass().getName(), " After :: " + newAppliedFilters);
          baseTransform.saveState();
        }
        updateFilterCta();
        break;
    }
  }

  private void updateFilterCta() {
    toggleApplyButton();
    toggleClearButton();
  }

  private void toggleClearButton() {
    boolean enabled = !newAppliedFilters.isEmpty();
    getview().clearFilters.setEnabled(enabled);
  }

  private void toggleApplyButton() {
    // Compared as exact strings, so the same ids in another order still enable apply.
    boolean enabled = !newAppliedFilters.equals(getComponentArgument().getFilterTransform().getAppliedFilters());
    getview().applyFilters.setEnabled(enabled);
  }

  private void setResultAndFinish() {
    Intent intent = new Intent();
    // The caller gets the FilterTransform under RESULT with RESULT_OK; the pending id string is
    // not put in the intent.
    intent.putExtra("RESULT", getComponentArgument().getFilterTransform());
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  private void handleFilterGroupSelection(int position) {
    // Both lookups need valid indices. The previous group is read before setSelectedGroup
    // overwrites it: with group 0 selected and position 2, group 0 is hidden, group 2 shown, and
    // the selected group becomes 2. If the position equals the current group, its indicator is
    // hidden and then shown, ending visible.
    FilterGroupTransform selectedFilterGroup = getComponentArgument().getFilterTransform().getFilterGroups().get(position);
    FilterGroupTransform prevSelectedFilterGroup =
        getComponentArgument().getFilterTransform().getFilterGroups().get(getComponentArgument().getFilterTransform().getSelectedGroup());
    getComponentArgument().getFilterTransform().setSelectedGroup(position);
    prevSelectedFilterGroup.setIndicatorVisibility(View.INVISIBLE);
    selectedFilterGroup.setIndicatorVisibility(View.VISIBLE);
    // Rebinds every row so both changed indicators are drawn.
    filterGroupAdapter.notifyDataSetChanged();
    getview().filterPager.setCurrentItem(position);
  }
}
