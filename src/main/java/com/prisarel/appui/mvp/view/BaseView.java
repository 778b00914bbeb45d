/*
 * Common base for the views here: it holds the root View and the ButterKnife Unbinder. Binding
 * happens in init. The view-taking constructor calls init at once, while the no-argument
 * constructor waits for createView, which inflates getLayout into the container first.
 * onDestroyView unbinds and drops the view, after which the helpers that read view fail.
 */
package com.prisarel.appui.mvp.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daldelia.arvind.mvp.view.IView;

public abstract class BaseView
        implements IView {
    
    protected View view;
    protected Unbinder unbinder;

    public BaseView(View view) {
        this.view = view;
        // Runs from the constructor, before any subclass field initializers, so init overrides
        // must not rely on those fields.
        init();
    }

    public BaseView() {}
    
    protected void init() {
        // Fills @BindView fields and attaches listeners; the returned Unbinder undoes both.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller decides when to add the view to the container.
        this.view = inflater.inflate(getLayout(), container, false);
        init();
    }

    protected abstract int getLayout();

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // A second call, or a call when init never ran, fails because unbinder is null.
        unbinder.unbind();
        unbinder = null;
        view = null;
    }

    public void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the soft keyboard if hidden, otherwise hides it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void showToast(String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public Resources getResources() {
        return view.getResources();
    }
    
}
