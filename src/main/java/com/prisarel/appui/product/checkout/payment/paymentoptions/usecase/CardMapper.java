/*
 * Converts saved cards into CardTransform rows, drops expired ones, and marks a selected card: the
 * default card or else the card at index 0. Each map(list) call clears the previous selection, and
 * getSelectedCard returns the pick after mapping.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import com.prisarel.appui.payment.cards.CardTransform;
import com.prisarel.appui.useraccount.model.SavedCard;
import com.daldelia.arvind.business.data.Mapper;

import java.util.List;

public class CardMapper extends Mapper<SavedCard, CardTransform> {
    CardTransform selectedCard;

    @Override
    public List<CardTransform> map(List<SavedCard> list) {
        // Cleared so a card from an earlier list is not reported as selected.
        selectedCard = null;
        return super.map(list);
    }

    @Override
    public CardTransform map(SavedCard data) {
        // Expired cards yield null instead of a row.
        if (data.isExpired())
            return null;

        CardTransform card = new CardTransform();
        card.init(data);
        //selects the default card, or the first one in the list
        if (data.isDefault() || index == 0) {
            if (selectedCard != null)
                selectedCard.setSelected(false);
            selectedCard = card;
            card.setSelected(true);
        }
        card.setBankCode(data.getBankCode());
        card.setTypeCode(data.getTypeCode());

        return card;
    }

    @Override
    public SavedCard reverseMap(CardTransform card) {
        throw new UnsupportedOperationException();
    }

    public CardTransform getSelectedCard() {
        return selectedCard;
    }
}
