/*
 * Contact form screen: init looks up the input fields, error labels, progress overlay and submit
 * button in the inflated layout, wraps the phone container in a ContactUsPhoneView, and styles the
 * feel-free heading. The heading joins two string resources and tints only the first part in the
 * theme accent colour. An input filter on the name field keeps only letters and spaces. The view
 * fields are package-visible and hold no other logic here.
 */
package com.prisarel.storeapp.contactus;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.i18n.views.ContactUsPhoneView;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;

public class ContactUsView extends BaseView {

    EditText mStoreName;

    EditText mEmailInput;

    EditText mSubject;

    EditText mMessage;

    AppCompatTextView emailError;

    AppCompatTextView nameError;

    AppCompatTextView mContactNo;

    AppCompatTextView mEmail;

    AppCompatTextView mWrkingDetails;

    AppCompatTextView yourEmailText;

    AppCompatTextView feelfreeText;

    AppCompatTextView subjectError;

    AppCompatTextView messageError;

    AppCompatTextView nameLabel;

    FrameLayout progressBar;

    Button submitButton;

    ContactUsPhoneView phoneView;

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_us_visual;
    }

    @Override
    protected void init() {
        super.init();
        // The phone input is a ContactUsPhoneView wrapped around the phone_view container rather
        // than a plain EditText, and its second constructor argument is null.
        phoneView = new ContactUsPhoneView(getView().findViewById(R.id.phone_view),null);
        phoneView.setHint(R.string.contact_us_phone_hint);
        nameError = (AppCompatTextView) getView().findViewById(R.id.name_error_textview);
        mEmail = (AppCompatTextView) getView().findViewById(R.id.nnnow_email);
        mContactNo = (AppCompatTextView) getView().findViewById(R.id.phone_number);
        mWrkingDetails = (AppCompatTextView) getView().findViewById(R.id.timings_textview);
        yourEmailText = (AppCompatTextView) getView().findViewById(R.id.your_email_text);
        feelfreeText = (AppCompatTextView) getView().findViewById(R.id.contact_us_feel_free_label);
        emailError = (AppCompatTextView) getView().findViewById(R.id.email_error_textview);
        subjectError = (AppCompatTextView) getView().findViewById(R.id.subject_error_text);
        messageError = (AppCompatTextView) getView().findViewById(R.id.message_error_text_view);
        nameLabel = (AppCompatTextView) getView().findViewById(R.id.store_name_label);
        progressBar = (FrameLayout) getView().findViewById(R.id.contact_us_progress);
        mSubject = (EditText) getView().findViewById(R.id.subject_edit_text);
        mStoreName = (EditText) getView().findViewById(R.id.name_edit_text);
        mMessage = (EditText) getView().findViewById(R.id.message_edit_text);
        mEmailInput = (EditText) getView().findViewById(R.id.email_edit_text);
        submitButton = (Button)getView().findViewById(R.id.submit_button);
        submitButton.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
        String feelFreeLabel1 = view.getResources().getString(R.string.feel_free_part1);
        String feelFreeLabel2 = view.getResources().getString(R.string.feel_free_part2);
        // The two parts are joined so that one SpannableString can carry a different span over
        // each part's range.
        String feelFreeText = feelFreeLabel1+feelFreeLabel2;
        Spannable wordToSpan = new SpannableString(feelFreeText);
        int brandColor = getBrandColor();
        // Only the first part, from index 0 to its length, gets the accent colour, and
        // EXCLUSIVE_EXCLUSIVE keeps that colour from spreading to text inserted at either edge.
        // For parts of length 5 and 10, indices 0 to 5 are tinted and 5 to 15 keep the view's own
        // colour.
        wordToSpan.setSpan(new ForegroundColorSpan(brandColor), 0, feelFreeLabel1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The default typeface span covers the whole string, from 0 to its full length, with no
        // span flags.
        wordToSpan.setSpan(new TypefaceSpan("default"), 0, feelFreeText.length(), 0);
        feelfreeText.setText(wordToSpan, TextView.BufferType.SPANNABLE);
        // Only letters and spaces are accepted in the name field
        mStoreName.setFilters(new InputFilter[] {
                (source, start, end, dest, dstart, dend) -> {
                    // The filter sees only the inserted range of source, from start to end, and
                    // copies the accepted characters into builder in their original order.
                    StringBuilder builder = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char c = source.charAt(i);
                        // Character.isLetter accepts letters from any script, so digits,
                        // punctuation and other whitespace such as tabs are dropped.
                        if (Character.isLetter(c) || c == ' ') {
                            builder.append(c);
                        }
                    }
                    boolean allowOriginal = true;
                    // If nothing was removed, the builder length equals the length of the inserted
                    // range.
                    if (builder.length() == end - start) {
                        allowOriginal = true;
                    } else {
                        allowOriginal = false;
                    }
                    if (allowOriginal) {
                        // Returning null tells the framework to keep the inserted text unchanged.
                        return null;
                    } else {
                        // Otherwise the stripped text replaces the insertion. Pasting "Jo3n!"
                        // inserts "Jon", and pasting "5" inserts nothing.
                        return builder.toString();
                    }
                }
        });
    }

    /**
     * Resolves the colorAccent theme attribute, following references because the third argument is
     * true, and returns the raw data word of the resolved value, which is used here as an ARGB
     * colour.
     */
    private int getBrandColor() {
        TypedValue typedValue = new TypedValue();
        view.getContext().getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }
}
