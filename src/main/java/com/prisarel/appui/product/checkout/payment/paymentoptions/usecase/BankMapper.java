/*
 * Turns Bank records into BankTransform rows for a bank picker, in one of two layouts chosen by
 * setSelectedPaymentType before map(list) is called. With type 17, each bank becomes a type-4 row
 * with a payment item type taken from its bank code, under a single PineLab header. With any other
 * type, banks become type-2 rows, favourites are gathered into popularBanks, and type-1 and type-3
 * headers are inserted around them. Each map(list) call resets popularBanks, selectedBank and the
 * stored item id. map(Bank) adds to popularBanks, which only map(list) creates.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import com.prisarel.appui.R;
import com.prisarel.appui.payment.pinelab.enums.PaymentModeEnum;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.Bank;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class BankMapper extends Mapper<Bank, BankTransform> {
    /**
     * Favourite rows gathered by map(Bank); they are the same objects as in the main list, so a
     * favourite appears twice and shares its selection state.
     */
    private List<BankTransform> popularBanks;
    /**
     * Last mapped row whose id equals the stored SELECTED_PAYMENT_ITEM; null when no id matches.
     */
    private BankTransform selectedBank;
    private int selectedPaymentItem;
    /**
     * 17 selects the PineLab layout; any other value, including the default 0, selects the grouped
     * bank layout.
     */
    private int selectedPaymentType;

    @Override
    public List<BankTransform> map(List<Bank> list) {
        // Reset per call so rows or a selection from an earlier call do not carry over.
        popularBanks = new ArrayList<>();
        selectedBank=null;
        selectedPaymentItem = getSelectedItem();

        List<BankTransform> result;
        if (selectedPaymentType==17){
            result=mapPineLabData(list,selectedPaymentItem);
        }
        else {
             // super.map builds one row per bank through map(Bank), which also fills popularBanks
             // and selectedBank.
             result = super.map(list);
            // The popular banks header is added only when at least one bank is a favourite.
            if (popularBanks.size() != 0) {
                BankTransform popularBanksHeader = new BankTransform();
                popularBanksHeader.setType(1);
                popularBanksHeader.setBankName(CoreLib.getAppContext().getString(R.string.popular_banks));
                popularBanks.add(0, popularBanksHeader);
            }

            // The all banks header is skipped for an empty bank list.
            if (result.size() != 0) {
                //add all banks header
                BankTransform allBanksHeader = new BankTransform();
                allBanksHeader.setType(1);
                allBanksHeader.setBankName(CoreLib.getAppContext().getString(R.string.all_banks));
                result.add(0, allBanksHeader);
            }

            // The net banking header is always added, so an empty input still yields a one-row
            // list.
            BankTransform netBankingHeader = new BankTransform();
            netBankingHeader.setType(3);
            netBankingHeader.setBankName(CoreLib.getAppContext().getString(R.string.net_banking));

            // Favourites are inserted at 0 before the net banking header, so the final order is:
            // net banking header, popular header, favourites, all banks header, all banks.
            // Example: A (favourite) and B give [net banking, popular, A, all banks, A, B].
            result.addAll(0, popularBanks);
            result.add(0, netBankingHeader);
        }

        return result;
    }

    /**
     * returns selected payment option item if any
     *
     * @return payment option id
     */
    public int getSelectedItem() {
        // Falls back to -1 when the key is absent or reading the preference throws.
        int item = -1;
        try {
            item = CoreLib.getUserPreferences().getInteger("SELECTED_PAYMENT_ITEM", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Builds PineLab rows in input order, marks none selected, and puts a type-3 PineLab header
     * first; favourites are copied but not grouped.
     */
    private List<BankTransform> mapPineLabData(List<Bank> banks,int selectedPaymentItem) {
        List<BankTransform> finalList=new ArrayList<>();
        for (int i=0;i<banks.size();i++){
            Bank data=banks.get(i);
            BankTransform bankTransform = new BankTransform();
            bankTransform.setBankCode(data.bankCode);
            // Enum.valueOf throws if the bank code is not an enum constant name.
            PaymentModeEnum paymentModeEnum = PaymentModeEnum.valueOf(data.bankCode);
            // CARD maps to 18, UPI to 20, WALLET to 19 and GIFT_CARD to 21; any other constant
            // leaves the item type unset.
            switch (paymentModeEnum) {
                case CARD:
                    bankTransform.setPaymentItemType(18);

                    break;
                case UPI:
                    bankTransform.setPaymentItemType(20);
                    break;
                case WALLET:
                    bankTransform.setPaymentItemType(19);
                    break;
                case GIFT_CARD:
                    bankTransform.setPaymentItemType(21);
                    break;
            }
            bankTransform.setBankName(data.bankName);
            bankTransform.setFavorite(data.favourite);
            bankTransform.setId(data.id);
            bankTransform.setType(4);

            bankTransform.setSelected(false);
            // If several banks share the stored id, the last one wins.
            if (selectedPaymentItem==data.id){
                selectedBank=bankTransform;
            }
            finalList.add(bankTransform);
        }
        BankTransform pl= new BankTransform();
        pl.setType(3);
        pl.setBankName(CoreLib.getAppContext().getString(R.string.pinelab));
        finalList.add(0,pl);
        return finalList;
    }

    @Override
    public BankTransform map(Bank bank) {
        BankTransform data = new BankTransform();
        data.setBankCode(bank.bankCode);
        data.setBankName(bank.bankName);
        data.setFavorite(bank.favourite);
        data.setId(bank.id);
        data.setType(2);

        data.setSelected(false);
        // Favourites also go into popularBanks for the popular section header.
        if (bank.favourite)
            popularBanks.add(data);
        if (selectedPaymentItem==bank.id)
            selectedBank=data;

        return data;
    }

    @Override
    public Bank reverseMap(BankTransform bankTransform) {
        // Reverse mapping is not provided and always returns null.
        return null;
    }

    public BankTransform getSelectedBank() {
        return selectedBank;
    }

    public void setSelectedPaymentType(int selectedPaymentType) {
        this.selectedPaymentType = selectedPaymentType;
    }
}
