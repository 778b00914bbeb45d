package com.prisarel.appui.payment.cards;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a card number field grouped in fours, "4111 1111 1111 1111", as the user types: anything
 * but digits is dropped and a space goes after every fourth digit.
 */
public class CardNumberFormatter implements TextWatcher {

    private static final int GROUP_SIZE = 4;

    /**
     * Set while this watcher rewrites the text, so the rewrite does not format again.
     */
    private boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        StringBuilder grouped = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                if (digits > 0 && digits % GROUP_SIZE == 0) {
                    grouped.append(' ');
                }
                grouped.append(c);
                digits++;
            }
        }
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
        }
    }
}
