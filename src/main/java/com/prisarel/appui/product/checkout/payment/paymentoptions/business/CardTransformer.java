/*
 * Turns saved cards into CardTransform rows, reusing objects from a supplied list before creating
 * new ones. It remembers which row it marked selected, and getSelectedBank returns that row from
 * the most recent transform call.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business;

import com.prisarel.appui.payment.cards.CardTransform;
import com.prisarel.appui.useraccount.model.SavedCard;

import java.util.ArrayList;
import java.util.List;

public class CardTransformer
{
    private CardTransform selectedCard;

    public final CardTransform getSelectedBank() {
        return selectedCard;
    }


    public final List<CardTransform> transform(List<CardTransform> payOptions, List<SavedCard> savedCards)
    {
       // Copies payOptions so that taking reused entries never changes the caller's list; entries
       // beyond the number of usable cards go unused.
       List<CardTransform> paymentOptions = new ArrayList<>();
       if(payOptions != null) {
           paymentOptions.addAll(payOptions);
       }

        selectedCard = null;

       // Returns null, not an empty list, when there are no saved cards, and selectedCard is left
       // null.
       if(null == savedCards || savedCards.isEmpty())
       {
           return null;
       }

        List<CardTransform> savedCardList = new ArrayList<>(savedCards.size());

        int i=0;
        for(SavedCard card : savedCards)
        {
            // The default card, or the first non-expired one, gets selected.
            if(!card.isExpired())
            {
                CardTransform paymentOption = (paymentOptions.isEmpty() ? new CardTransform() : paymentOptions.remove(0));
                paymentOption.init(card);
                savedCardList.add(paymentOption);

                // Example: with cards [expired, A, B default], A is selected first because i is 0,
                // then B deselects A. The result is [A, B] with B selected, since i counts only
                // non-expired cards.
                if(card.isDefault())
                {
                    if(selectedCard != null)
                    {
                        selectedCard.setSelected(false);
                    }
                    selectedCard = paymentOption;
                    paymentOption.setSelected(true);
                }
                else if(0 == i)
                {
                    selectedCard = paymentOption;
                    paymentOption.setSelected(true);
                }

                paymentOption.setBankCode(card.getBankCode());
                paymentOption.setTypeCode(card.getTypeCode());

                i++;
            }
        }

        return savedCardList;
    }


}
