/*
 * Binds CustomSearchableView's cvvError on top of the bindings handled by
 * SearchableView_ViewBinding. The constructor looks up R.id.error_message in the source view, and
 * unbind clears the field.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.bottomdialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.SearchableView_ViewBinding;

public class CustomSearchableView_ViewBinding extends SearchableView_ViewBinding
{

    private CustomSearchableView target;

    @UiThread
    public CustomSearchableView_ViewBinding(CustomSearchableView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout has no error_message view of this type, so a
        // missing id fails at bind time.
        target.cvvError = Utils.findRequiredViewAsType(source,
                R.id.error_message, "field 'cvvError'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CustomSearchableView target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvvError = null;
        super.unbind();
    }
}
