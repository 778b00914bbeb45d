/*
 * Lists query filters, choosing per item between a phone number row and a regex-checked text row.
 * Both row types write the entered value and a selected flag back into the QueryFilter. They then
 * dispatch the shared selection event whether the entry is valid or not, so FilterActivity updates
 * its pending ids each time.
 */
package com.prisarel.appui.product.filter.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.prisarel.appui.R;
import com.prisarel.appui.i18n.views.PhoneNumberView;
import com.prisarel.appui.mvp.view.RegExView;
import com.prisarel.appui.product.filter.event.FilterSelectionEvent;
import com.prisarel.appui.product.filter.transform.QueryFilter;

public class FilterQueryAdapter extends AbstractFilterAdapter<AbstractFilterViewHolder, QueryFilter> {


  public FilterQueryAdapter(Context activity) {
    super(activity);
  }

  @Override protected AbstractFilterViewHolder createView(ViewGroup parent, int viewType) {
    // PHONE_NUMBER gets the phone layout; any other getLayout value gets the plain search layout.
    if(viewType == QueryFilter.PHONE_NUMBER){
      return new PhoneViewHolder(getLayoutInflater().inflate(R.layout.filter_search_phone_number_layout, parent, false), filterSelectionEvent);
    }else {
      return new FilterSearchViewHolder(getLayoutInflater().inflate(R.layout.filter_search_layout, parent, false), filterSelectionEvent);
    }
  }

  @Override
  public int getItemViewType(int position) {
    return get(position).getLayout();
  }

  public static final class FilterSearchViewHolder extends AbstractFilterViewHolder<QueryFilter> {
    RegExView regExView;
    EditText queryEditTextLayout;

    public FilterSearchViewHolder(View view, FilterSelectionEvent event) {
      super(view, event);
      regExView = new RegExView(view, 1, "", (v) -> {
        // A valid entry is stored and selected only when non-empty, so clearing the field
        // deselects it. An invalid entry shows the error and stores an empty, unselected query.
        if (regExView.validate()) {
          regExView.hideError();
          String query = queryEditTextLayout.getText().toString();
          getData().setQuery(query);
          getData().setSelected(!query.isEmpty());
        } else {
          regExView.showError();
          getData().setQuery("");
          getData().setSelected(false);
        }
        dispatchEvent();
      });
      // Taken from the RegExView once it exists; the callback reads this field only when it runs.
      queryEditTextLayout = regExView.getInput();
    }

    @Override public void update(QueryFilter data) {
      super.update(data);
      queryEditTextLayout.setText(data.getQuery());
      regExView.setCount(data.getMinCount());
      regExView.setErrorMessage(data.getErrorMessage());
      regExView.setEmptyMessage(data.getEmptyMessage());
      regExView.setPattern(data.getRegex());
    }
  }

  public static final class PhoneViewHolder extends AbstractFilterViewHolder<QueryFilter> {
    PhoneNumberView phoneNumberView;

    public PhoneViewHolder(View view, FilterSelectionEvent event) {
      super(view, event);
      phoneNumberView = new PhoneNumberView(view, (v) -> {
          // Selection is decided from the phone transform: a valid, non-empty formatted value is
          // stored and selected, and anything else stores an empty, unselected query.
          phoneNumberView.validateAndShowError();
        if(getData().getPhoneInputTransform().isValid()){
          String formattedValue = getData().getPhoneInputTransform().getFormattedValue();
          getData().setQuery(formattedValue);
          getData().setSelected(!formattedValue.isEmpty());
        }else{
          getData().setQuery("");
          getData().setSelected(false);
        }
        this.dispatchEvent();
      });
    }

    @Override public void update(QueryFilter data) {
      super.update(data);
      data.getPhoneInputTransform().setPlaceHolderVisibility(View.GONE);
      data.getPhoneInputTransform().setImeAction(EditorInfo.IME_ACTION_DONE);
      // An unselected item's phone value is emptied before the view updates, so a rebound row
      // shows a number only for a selected filter.
      if(!data.isSelected()){
        data.getPhoneInputTransform().setValue("");
      }
      phoneNumberView.update(data.getPhoneInputTransform());
    }
  }
}
