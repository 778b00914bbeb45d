/*
 * Connects an AbstractInputView to its layout: it fills the four annotated fields, sends focus and
 * text changes to the view's handlers, and undoes all of this in unbind. ButterKnife.bind finds
 * this class by its name and builds it with the target and the root view. The binder keeps the
 * EditText and its TextWatcher, so unbind can detach exactly the listeners it added.
 */
package com.prisarel.appui.mvp.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class AbstractInputView_ViewBinding implements Unbinder {
  private AbstractInputView target;

  private View queryTextView;

  private TextWatcher queryTextWatcher;

  @UiThread
  public AbstractInputView_ViewBinding(final AbstractInputView target, View source) {
    this.target = target;

    View view;
    target.label = Utils.findRequiredViewAsType(source, R.id.text_input_label, "field 'label'", AppCompatTextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.text_input_error, "field 'error'", AppCompatTextView.class);
    // One required lookup serves the field and both listeners. It throws if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.edit_input_query, "field 'queryText', method 'onFocusChange', and method 'onTextChanged'");
    target.queryText = Utils.castView(view, R.id.edit_input_query, "field 'queryText'", EditText.class);
    // Kept so unbind can detach the listeners after the target's field is cleared.
    queryTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // Only onTextChanged is forwarded. The instance is stored because removeTextChangedListener
    // needs the same object.
    queryTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(queryTextWatcher);
    target.queryFrame = Utils.findRequiredViewAsType(source, R.id.frame_input_query, "field 'queryFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractInputView target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.error = null;
    target.queryText = null;
    target.queryFrame = null;

    // Listeners are removed so the EditText no longer holds the view through these anonymous
    // classes.
    queryTextView.setOnFocusChangeListener(null);
    ((TextView) queryTextView).removeTextChangedListener(queryTextWatcher);
    queryTextWatcher = null;
    queryTextView = null;
  }
}
