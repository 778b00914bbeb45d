/*
 * Search field for the bottom dialog that submits only once the text reaches maxCharacter, a
 * threshold held by SearchableView. Below that length it writes an error into the bound
 * error_message view instead. update must run with the dialog arguments first, so that the hint,
 * the input type and both error messages are in place before the user submits.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.bottomdialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.SearchableView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class CustomSearchableView extends SearchableView
{

    private String maxErrorMessage;
    private String emptyMessage;

    @BindView(R.id.error_message)
    AppCompatTextView cvvError;

    public CustomSearchableView(View view)
    {
        super(view);
    }

    @Override
    protected boolean isDoneEnabled() {
        return true;
    }

    @Override
    protected boolean dispatchSearch()
    {

        // Example with maxCharacter 4: "1234" fires CLOSE_EVENT and then submits, "12" shows the
        // max-character message, and an empty field shows the empty message.
        if(getSearchField().length() >= maxCharacter)
        {
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
            return super.dispatchSearch();
        }
        else
        {
            if(0 == getSearchField().length())
                cvvError.setText(emptyMessage);
            else
                cvvError.setText(maxErrorMessage);
        }

        return true;
    }

    @Override
    protected void onTextChanged() {
        super.onTextChanged();

        // Clears the error only once there is text, so a field the user empties keeps its last
        // message.
        if(0 < getSearchField().length())
            cvvError.setText("");
    }

    @Override
    protected void init() {
        super.init();

        getDoneButton().setEnabled(true);
    }

    public void update(BottomDialogArguments argument)
    {

        maxErrorMessage = argument.getMaxCharacterError();
        emptyMessage = argument.getEmptyError();
        getSearchField().setHint(argument.getHint());
        getSearchField().setInputType(argument.getInputType());
    }


}
