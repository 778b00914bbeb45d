/*
 * Builds the payment options screen model from a PaymentOptionResponse.Data. Bank and PineLab
 * lists go through BankMapper, and saved cards through CardMapper. getPaymentListItems turns the
 * response's option codes into typed rows in response order. addPaymentListHeader then puts the
 * total, a titled header and an optional loyalty row in front. Selection fields are reset on each
 * map call and filled while rows are built, guided by the SELECTED_PAYMENT_ITEM preference. Rows
 * are told apart by integer type codes set through setType.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.usecase;

import android.os.Build;
import android.text.SpannableStringBuilder;

import com.prisarel.appui.R;
import com.prisarel.appui.payment.cards.CardPaymentOption;
import com.prisarel.appui.payment.cards.CardTransform;
import com.prisarel.appui.payment.loyalty.LoyaltyPaymentOption;
import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PaymentMethodParams;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.LoyaltyData;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.PaymentOptionResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.business.data.Mapper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PaymentResponseMapper extends Mapper<PaymentOptionResponse.Data, PaymentResultTransform> {

    /**
     * Option codes matched against the strings in data.paymentOptions; PAY_AT_STORE matches
     * "SOM_POS".
     */
    private final static String CREDIT_CARD = "CREDIT_CARD";
    private final static String DEBIT_CARD = "DEBIT_CARD";
    private static final String NET_BANKING = "NET_BANKING";
    private static final String CASH_ON_DELIVERY = "CASH_ON_DELIVERY";
    private static final String PAY_AT_STORE = "SOM_POS";
    private static final String EZETAP = "EZETAP";
    private static final String PAY_VIA_LINK = "PAY_VIA_LINK";
    private static final String PINELAB = "PINELAB";

    /**
     * Reused across calls and stateful: its payment type must be set before each map, because it
     * keeps the last value.
     */
    private BankMapper bankMapper = new BankMapper();
    private CardMapper cardMapper = new CardMapper();
    private BankTransform selectedBank;
    private CardTransform selectedCard;
    /**
     * amount feeds the loyalty calculation; savePaymentOption decides whether defaulting to saved
     * cards is written to preferences.
     */
    private MapperParams params;
    /**
     * The row shown as chosen. It is set by a preference match while rows are built, or else falls
     * back to the saved cards row.
     */
    private PaymentListTransformAbstract selectedPaymentMethod;
    /**
     * Supplies the amount shown in the total payable row.
     */
    private PaymentMethodParams paymentMethodParams;

    public PaymentResponseMapper(MapperParams params, PaymentMethodParams paymentMethodParams) {
        this.params = params;
        this.paymentMethodParams=paymentMethodParams;
    }


    @Override
    public PaymentResultTransform map(PaymentOptionResponse.Data data) {
        // Cleared so selections from a previous response do not leak into this one.
        selectedBank = null;
        selectedCard = null;
        selectedPaymentMethod = null;
        // On any manufacturer other than PAX (compared case-insensitively), PINELAB is removed
        // from the input's options in place. List.remove(Object) drops only the first occurrence.
        if (!Build.MANUFACTURER.equalsIgnoreCase("PAX")){
            List<String> strings = new ArrayList<>(Arrays.asList(data.paymentOptions));
            if (strings.contains("PINELAB")) {
                strings.remove("PINELAB");
                data.paymentOptions = strings.toArray(new String[strings.size()]);
            }
        }

        PaymentResultTransform paymentResultTransform = new PaymentResultTransform();
        // Type 3 selects BankMapper's grouped net banking layout with headers.
        bankMapper.setSelectedPaymentType(3);
        paymentResultTransform.setBanks(bankMapper.map(data.netBankingBanks));
        // The PineLab list is mapped in layout 17 only on PAX devices with a non-empty list.
        if (Build.MANUFACTURER.equals("PAX") && data.pineLab!=null && data.pineLab.size()>0){
            bankMapper.setSelectedPaymentType(17);
            paymentResultTransform.setPineLab(bankMapper.map(data.pineLab));
        }

        // With no saved cards, the saved card list on the result is left unset.
        if (data.savedCards != null)
            paymentResultTransform.setSavedCards(cardMapper.map(data.savedCards));
        paymentResultTransform.setPaymentListItems(getPaymentListItems(data));

        // The total, header and loyalty rows are added only when the result reports payment
        // options.
        if (paymentResultTransform.hasPaymentOptions()) {
            addPaymentListHeader(paymentResultTransform.getPaymentListItems(),paymentMethodParams,data.loyalty);
        }

        paymentResultTransform.setSelectedPaymentOption(selectedPaymentMethod);
        paymentResultTransform.setCurrentMonth(data.currentMonth);
        // Adds 2000, so a two-digit year from the response becomes four digits.
        paymentResultTransform.setCurrentYear(data.currentYear + 2000);
        return paymentResultTransform;
    }

    /**
     * Final order: total row (type 5) at 0, header (type 6) at 1, then loyalty (type 22) at 2 when
     * present and enabled, followed by the payment rows.
     */
    private void addPaymentListHeader(List<IViewType> list,PaymentMethodParams methodParams,LoyaltyData loyaltyData) {
        PaymentOptionHeader header = new PaymentOptionHeader();
        header.setType(6);
        String title;
        // The plural is chosen from the count taken before any insertion, so the saved cards row
        // counts but the total and header rows do not.
        title= CoreLib.getAppContext().getResources().getQuantityString(R.plurals.payment_method_plural,list.size());

        header.setTitle(title);

        // Loyalty uses params.amount, while the total row uses methodParams.getAmount(); the two
        // come from different inputs.
        LoyaltyPaymentOption loyaltyPaymentOption = getLoyaltyItem(loyaltyData, false, (double) params.amount);
        list.add(0, totalAmount(methodParams.getAmount()));
        list.add(1, header);

        // Loyalty is shown only when the IS_LOYALTY app preference is true; it defaults to false.
        boolean isLoyalty = CoreLib.getAppPreferences().getBoolean("IS_LOYALTY", false);
        if (loyaltyPaymentOption != null && isLoyalty)
            list.add(2, loyaltyPaymentOption);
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
     * Walks the option codes in response order and builds one row per recognised code; codes
     * without a case are skipped. A saved cards row is inserted at the front afterwards. A stored
     * item id of 3 or 17 preselects net banking or PineLab, and 4 preselects cash on delivery.
     */
    private List<IViewType> getPaymentListItems(PaymentOptionResponse.Data data) {
        List<IViewType> list = new ArrayList<>();
        int selectedItem = getSelectedItem();
        // Credit and debit share one type-2 row. Example: [CREDIT_CARD, DEBIT_CARD, NET_BANKING]
        // gives a card row and a net banking row.
        boolean isCard = false;

        for (String paymentOption : data.paymentOptions) {

            switch (paymentOption) {
                case CREDIT_CARD:
                case DEBIT_CARD:
                    //a single card option covers both card types
                    if (!isCard) {

                        CardPaymentOption cardOption = new CardPaymentOption();
                        cardOption.setType(2);
                        String cardTitle=CoreLib.getAppContext().getString(R.string.debit_credit_card);
                        cardOption.setTitle(cardTitle);
                        cardOption.setTitleDisplayName(SpannableStringBuilder.valueOf(cardOption.getTitle()));

                        list.add(cardOption);
                        isCard = true;
                    }
                    break;
                case NET_BANKING:
                    NetBankingPaymentOption bankingOption = new NetBankingPaymentOption();
                    bankingOption.setType(3);
                    bankingOption.setTitle(CoreLib.getAppContext().getString(R.string.txt_netbanking));
                    bankingOption.setTitleDisplayName(SpannableStringBuilder.valueOf(bankingOption.getTitle()));

                    list.add(bankingOption);
                    // A stored item of 3 or 17 makes this the preselected row carrying
                    // selectedBank. If PineLab also appears, whichever comes later in the option
                    // order ends up as selectedPaymentMethod.
                    if (selectedItem == 3 || selectedItem == 17) {
                        bankingOption.setValue(selectedBank);
                        selectedPaymentMethod = bankingOption;
                        selectedBank.setSelected(true);
                    }
                    // The payment type code is the raw option string from the response.
                    bankingOption.setPaymentTypeCode(paymentOption);

                    break;
                case CASH_ON_DELIVERY:
                    CODPaymentOption codPaymentOption = new CODPaymentOption();
                    codPaymentOption.setType(4);
                    codPaymentOption.setTitle(CoreLib.getAppContext().getString(R.string.txt_cash_on_delivery));
                    codPaymentOption.setTitleDisplayName(SpannableStringBuilder.valueOf(codPaymentOption.getTitle()));
                    list.add(codPaymentOption);
                    // Item 4 preselects cash on delivery; setValue(true) also sets its selected
                    // flag.
                    if (selectedItem == 4) {
                        codPaymentOption.setValue(true);
                        selectedPaymentMethod = codPaymentOption;
                    }
                    codPaymentOption.setPaymentTypeCode(paymentOption);
                    break;
                // Pay at store reuses the Boolean COD option with type 8 and is never preselected.
                case PAY_AT_STORE:
                    CODPaymentOption codPayAtStore = new CODPaymentOption();
                    codPayAtStore.setType(8);
                    codPayAtStore.setTitle(CoreLib.getAppContext().getString(R.string.txt_pay_at_store));
                    codPayAtStore.setTitleDisplayName(SpannableStringBuilder.valueOf(codPayAtStore.getTitle()));
                    list.add(codPayAtStore);
                    codPayAtStore.setPaymentTypeCode(paymentOption);
                    break;

                // Ezetap is also a Boolean COD option, with type 9, and is not preselected.
                case EZETAP:
                    CODPaymentOption ezetapPaymentOption = new CODPaymentOption();
                    ezetapPaymentOption.setType(9);
                    ezetapPaymentOption.setTitle(CoreLib.getAppContext().getString(R.string.txt_pay_via_ezetap));
                    ezetapPaymentOption.setTitleDisplayName(SpannableStringBuilder.valueOf(ezetapPaymentOption.getTitle()));
                    list.add(ezetapPaymentOption);
                    ezetapPaymentOption.setPaymentTypeCode(paymentOption);
                    break;

                // Pay via link uses type 16 and is not preselected.
                case PAY_VIA_LINK:
                    PayVLPaymentOption payVL = new PayVLPaymentOption();
                    payVL.setType(16);
                    payVL.setTitle(CoreLib.getAppContext().getString(R.string.txt_payvialink));
                    payVL.setTitleDisplayName(SpannableStringBuilder.valueOf(payVL.getTitle()));
                    list.add(payVL);
                    payVL.setPaymentTypeCode(paymentOption);
                    break;

                // PineLab reuses the bank-valued option with type 17 and follows the same 3-or-17
                // rule as net banking.
                case PINELAB:
                    NetBankingPaymentOption pinelabPaymentOption = new NetBankingPaymentOption();
                    pinelabPaymentOption.setType(17);
                    pinelabPaymentOption.setTitle(CoreLib.getAppContext().getString(R.string.pinelab));
                    pinelabPaymentOption.setTitleDisplayName(SpannableStringBuilder.valueOf(pinelabPaymentOption.getTitle()));
                    list.add(pinelabPaymentOption);
                    if (selectedItem == 3 || selectedItem == 17) {
                        pinelabPaymentOption.setValue(selectedBank);
                        selectedPaymentMethod = pinelabPaymentOption;
                        selectedBank.setSelected(true);
                    }
                    pinelabPaymentOption.setPaymentTypeCode(paymentOption);
                    break;
            }
        }

        // The saved cards row (type 1) goes to index 0, ahead of every other payment row. When
        // nothing was preselected, it becomes the chosen method with selectedCard as its value.
        if (data.savedCards != null && !data.savedCards.isEmpty()) {
            CardPaymentOption cardPaymentOption = new CardPaymentOption();
            cardPaymentOption.setType(1);
            String cards = CoreLib.getAppContext().getResources().getQuantityString(R.plurals.saved_cards_plural, data.savedCards.size());
            cardPaymentOption.setTitle(cards);
            cardPaymentOption.setTitleDisplayName(SpannableStringBuilder.valueOf(cardPaymentOption.getTitle()));
            list.add(0, cardPaymentOption);
            if (selectedPaymentMethod == null) {
                selectedPaymentMethod = cardPaymentOption;
                cardPaymentOption.setValue(selectedCard);
                // When saving is enabled, type 1 and item -1 are stored so the next load treats
                // saved cards as the choice and matches no bank.
                if (params.savePaymentOption) {
                    CoreLib.getUserPreferences().put("SELECTED_PAYMENT_TYPE", 1);
                    CoreLib.getUserPreferences().put("SELECTED_PAYMENT_ITEM", -1);
                }

            }
        }
        return list;
    }

    @Override
    public PaymentOptionResponse.Data reverseMap(PaymentResultTransform paymentResultTransform) {
        throw new UnsupportedOperationException();
    }

    /**
     * Immutable inputs for the mapper: the order amount as a float and the flag for persisting the
     * default choice.
     */
    public static class MapperParams {
        private final float amount;
        private final boolean savePaymentOption;

        public MapperParams(float amount, boolean savePaymentOption) {
            this.amount = amount;
            this.savePaymentOption = savePaymentOption;
        }
    }

    /**
     * Formats the amount with the default locale and at most two fraction digits, then lets the
     * geo manager add the currency. Example: in an English locale, 1234.5 becomes "1,234.5" before
     * the currency is added.
     */
    public static AmountListItem totalAmount(double amount) {

        AmountListItem item = new AmountListItem();
        item.setType(5);
        item.setTitle(CoreLib.getAppContext().getString(R.string.total_payable));

        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
        formatter.setMaximumFractionDigits(2);
        item.setValue(CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(formatter.format(amount)));

        return item;
    }

    /**
     * Returns null when there is no loyalty data, no points, or a points value of 0. The remaining
     * amount is the total minus the loyalty value: 500 and 200 give 300, and 100 and 150 give -50.
     * Unlike totalAmount, this formatter keeps its default fraction-digit limit.
     */
    public static LoyaltyPaymentOption getLoyaltyItem(LoyaltyData loyaltyData, boolean loyaltyPreviouslySelected, Double totalAmount) {
        if (loyaltyData == null || loyaltyData.getPoints()==null  || loyaltyData.getPoints().getLoyaltyValue() == 0d)
            return null;

        LoyaltyPaymentOption loyaltyPaymentOption = new LoyaltyPaymentOption();
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
        String loyaltyAmount = CoreLib.getAppContext().getString(R.string.loyalty_amount,
                CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(formatter.format(loyaltyData.getPoints().getLoyaltyValue())));
        loyaltyPaymentOption.setLoyaltyAmount(loyaltyAmount);

        loyaltyPaymentOption.setTotalAmount(totalAmount);

        double remainingAmount = totalAmount - loyaltyData.getPoints().getLoyaltyValue();
        String loyaltyRemaining = CoreLib.getAppContext().getString(R.string.loyalty_remaining,
                CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(formatter.format(remainingAmount)));
        loyaltyPaymentOption.setRemainingAmount(loyaltyRemaining);
        loyaltyPaymentOption.setLoyaltyChecked(loyaltyPreviouslySelected);
        loyaltyPaymentOption.setType(22);

        return loyaltyPaymentOption;
    }

}
