/*
 * Turns a payment-options response into the ordered list of rows for the checkout payment screen
 * and works out which option should start selected. transform(3-arg) clears the per-run selection
 * fields and then calls getPaymentListItems. That method sends each option to a per-type builder
 * (net banking, Pine Labs, UPI, other wallets, saved cards). The builders fill selectedBank,
 * selectedUPI, selectedWallet and selectedCard by matching the stored SELECTED_PAYMENT_ITEM id,
 * and the option branches adopt those fields when the stored SELECTED_PAYMENT_TYPE equals their
 * view type. Afterwards the total, the "PAYMENT METHOD(S)" header and an optional loyalty row are
 * put in front. The static helpers build the charge text, the styled titles, the total-amount row
 * and the loyalty row.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.BaseAnalyticsUtils;
import com.prisarel.appui.payment.cards.CardPaymentOption;
import com.prisarel.appui.payment.cards.CardTransform;
import com.prisarel.appui.payment.loyalty.LoyaltyPaymentOption;
import com.prisarel.appui.payment.pinelab.enums.PaymentModeEnum;
import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PaymentMethodParams;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CardTransformer;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CommonTransform;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.PricingOverallPaymentDetails;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.SupportedOption;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.AmountListItem;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.CODPaymentOption;
import com.prisarel.appui.product.checkout.payment.paymentoptions.usecase.PaymentOptionHeader;
import com.prisarel.appui.product.checkout.shipping.business.Loyalty;
import com.prisarel.appui.useraccount.model.SavedCard;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.business.interactors.AbstractTransformer;
import com.daldelia.arvind.mvp.view.flow.CustomTypeSpan;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps per-run selection state in fields, so one instance should run one transform at a time; the
 * builder methods write these fields as a side effect that getPaymentListItems reads right after
 * each call.
 */
public class PaymentTransformer extends AbstractTransformer<PaymentResultTransformNew, PaymentOptionResponseNew, PaymentMethodParams> {
    /**
     * Shared card converter; getCardTransforms reads its selection straight after each transform
     * call, so both calls must stay together.
     */
    private final CardTransformer cardTransformer = new CardTransformer();
    /**
     * Entry in the UPI list whose id matched the stored item id; set by getSetUPITransform, read
     * by the UPI branch.
     */
    private CommonTransform selectedUPI;
    private CommonTransform selectedWallet;
    private CardTransform selectedCard;
    /**
     * Written by both getNetBankingTransform and getPineLabs, so when both sections are present
     * the last matching entry written wins; the branches tell them apart only through the stored
     * type (3 versus 17).
     */
    private CommonTransform selectedBank;
    /**
     * Option that should start selected; null until a branch adopts the stored selection, and the
     * saved-cards fallback applies only if it is still null after the loop.
     */
    private PaymentListTransformAbstract selectedPaymentMethod;

    private static final String PAY_VIA_LINK = "PAY_VIA_LINK";
    private static final String CREDIT_CARD = "CREDIT_CARD";
    public static final String NET_BANKING = "NET_BANKING";
    public static final String SAVED_CARD = "SAVED_CARDS";
    public static final String UPI = "UPI";
    public static final String PAYTM_WALLET = "WALLET";
    public static final String OTHER_WALLET = "E_WALLET";
    public static final String CREDIT_DEBIT = "CREDIT_CARD";
    public static final String CARDLESS_EMI = "CARDLESS_EMI";
    public static final String DISCOUNT = "DISCOUNT";
    public static final String GOOGLE_PAY = "google_pay";
    public static final String CASH_ON_DELIVERY = "CASH_ON_DELIVERY";
    private static final String PAY_AT_STORE = "SOM_POS";
    private static final String DEBIT_CARD = "DEBIT_CARD";
    private static final String EZETAP = "EZETAP";
    private static final String PINELAB = "PINELAB";
    public static final String LOYALTY = "LOYALTY";
    /**
     * Unused entry point of the base transformer; it returns null, and callers must use the
     * three-argument overload that fills a result object.
     */
    @Override
    public PaymentResultTransformNew transform(PaymentOptionResponseNew toBeTransformed, PaymentMethodParams key) {
        return null;
    }

    /**
     * Populates the given result in place rather than returning a new one.
     */
    public void transform(PaymentResultTransformNew needToBePopulated, PaymentOptionResponseNew dataToBePopulatedFrom,
                          PaymentMethodParams key) {
        // Selection fields from a previous run are cleared first; otherwise a stale bank or card
        // could be carried into a response that no longer offers it.
        selectedCard = null;
        selectedBank = null;
        selectedWallet = null;
        selectedUPI = null;
        selectedPaymentMethod = null;
        // The builders run here and set the selection fields, so selectedPaymentMethod is only
        // meaningful after this call returns.
        List<? extends PaymentListTransformAbstract> transform = getPaymentListItems(dataToBePopulatedFrom);
        // Raw double cast is needed because Java generics are invariant; the option items are also
        // IViewType rows for the adapter.
        needToBePopulated.setPaymentListItems((List<IViewType>) (List) transform);
        needToBePopulated.setSelectedPaymentOption(selectedPaymentMethod);
        needToBePopulated.setCurrentMonth(dataToBePopulatedFrom.getData().currentMonth);
        needToBePopulated.setCurrentYear(dataToBePopulatedFrom.getData().currentYear);
        needToBePopulated.setLoyalty(dataToBePopulatedFrom.getData().loyalty);
        // Header rows are added only after the list is stored on the result, and only when there
        // are options, so an empty response gets no total or header rows.
        if (needToBePopulated.hasPaymentOptions()) {
            addPaymentListHeader(needToBePopulated.getPaymentListItems(), key, dataToBePopulatedFrom.getData().loyalty);
        }
    }

    /**
     * Builds the "other wallets" section: one image row (type 5) per wallet under a type-3 section
     * title, e.g. two wallets give three rows with the title first.
     */
    public List<CommonTransform> getOtherWalletTransform(List<WalletDetails> jwalletList) {
        // Stored item id; -1 means nothing stored, and it matches no wallet unless a wallet
        // actually has id -1.
        int selectedId = getSelectedItem();
        CommonTransform walletTransform;
        List<CommonTransform> walletList = new ArrayList<>();

        for (WalletDetails wn : jwalletList) {
            walletTransform = new CommonTransform();
            walletTransform.setId(wn.getId());
            walletTransform.setTitle(wn.getWalletName());
            walletTransform.setImageUrl(wn.getImageUrl());
            walletTransform.setImageVisibility(View.VISIBLE);
            walletTransform.setType(5);
            walletTransform.setSelected(false);
            walletTransform.setPaymentTypeCode(wn.getWalletCode());
            walletTransform.setRequestedPG(wn.getRequestedPG());
            // A later wallet with the same id overwrites an earlier match.
            if (wn.getId() == selectedId) {
                selectedWallet = walletTransform;
            }
            walletList.add(walletTransform);
        }
        // The section title is created after the loop and put at index 0 so it precedes every
        // wallet row.
        walletTransform = new CommonTransform();
        walletTransform.setType(3);
        walletTransform.setTitle(CoreLib.getAppContext().getString(R.string.other_wallets));
        walletList.add(0, walletTransform);

        return walletList;
    }

    /**
     * Reads the stored item id, defaulting to -1; any exception from the preference store is
     * printed and also yields -1, so callers never have to handle a failure here.
     */
    public int getSelectedItem() {
        int selectedId = -1;
        try {
            selectedId = CoreLib.getUserPreferences().getInteger("SELECTED_PAYMENT_ITEM", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedId;
    }

    /**
     * Splits banks into favourites (image rows, type 5) and others (text rows, type 4, image
     * hidden), each behind its own type-1 subheader, all under a type-3 "net banking" title.
     * Example: two favourites and three others give 1 + 1 + 2 + 1 + 3 = 8 rows in that order.
     */
    public List<CommonTransform> getNetBankingTransform(List<PaymentOptionResponseNew.Bank> netbankinglist) {
        int selectedId = getSelectedItem();
        List<CommonTransform> allbanks = new ArrayList<>();
        List<CommonTransform> fabanks = new ArrayList<>();
        CommonTransform bankTransform;

        for (PaymentOptionResponseNew.Bank nb : netbankinglist) {
            bankTransform = new CommonTransform();
            bankTransform.setId(nb.getId());
            bankTransform.setSelected(false);
            bankTransform.setPaymentTypeCode(nb.getBankCode());
            bankTransform.setTitle(nb.getBankName());
            bankTransform.setRequestedPG(nb.getRequestedPG());
            int id = nb.getId();
            // A favourite entry is built from a clone of the base entry, so id, code, title and
            // gateway are set once before the split and then the image and row type are added on
            // the clone.
            if (nb.isFavourite()) {
                CommonTransform faTransform = null;
                try {
                    faTransform = (CommonTransform) bankTransform.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                faTransform.setImageUrl(nb.getImageUrl());
                faTransform.setImageVisibility(View.VISIBLE);
                faTransform.setType(5);

                fabanks.add(faTransform);
                // The selection points at the clone that is actually shown, not at the discarded
                // base entry.
                if (id == selectedId) {
                    selectedBank = faTransform;
                }
            } else {
                if (id == selectedId) {
                    selectedBank = bankTransform;
                }
                bankTransform.setType(4);
                bankTransform.setImageVisibility(View.GONE);
                allbanks.add(bankTransform);
            }
        }

        CommonTransform bankHeader;
        // Subheaders are added only for non-empty groups, so no empty "all banks" or "popular
        // banks" heading appears.
        if (!allbanks.isEmpty()) {
            bankHeader = new CommonTransform();
            bankHeader.setType(1);
            bankHeader.setTitle(CoreLib.getAppContext().getString(R.string.all_banks));
            allbanks.add(0, bankHeader);
        }

        if (!fabanks.isEmpty()) {
            bankHeader = new CommonTransform();
            bankHeader.setType(1);
            bankHeader.setTitle(CoreLib.getAppContext().getString(R.string.popular_banks));
            fabanks.add(0, bankHeader);
        }

        bankHeader = new CommonTransform();
        bankHeader.setType(3);
        bankHeader.setTitle(CoreLib.getAppContext().getString(R.string.netbanking));
        // The favourites go first because the others are appended to their list before the main
        // title is inserted at index 0.
        fabanks.addAll(allbanks);
        fabanks.add(0, bankHeader);

        return fabanks;
    }


    /**
     * Builds Pine Labs rows (type 4) under a type-3 title and marks the stored match in
     * selectedBank, the same field net banking uses.
     */
    public List<CommonTransform> getPineLabs(List<PaymentOptionResponseNew.Bank> netbankinglist) {
        int selectedId = getSelectedItem();
        List<CommonTransform> walletList = new ArrayList<>();
        CommonTransform bankTransform;
        for (PaymentOptionResponseNew.Bank nb : netbankinglist) {
            int id = nb.getId();
            bankTransform = new CommonTransform();
            bankTransform.setId(nb.getId());
            bankTransform.setSelected(false);
            bankTransform.setPaymentTypeCode(nb.getBankCode());

            // Enum.valueOf throws IllegalArgumentException when the bank code is not an exact
            // PaymentModeEnum constant name, so every supported code must match one.
            PaymentModeEnum paymentModeEnum = PaymentModeEnum.valueOf(nb.getBankCode());
            // Maps the mode to a payment item type (card 18, wallet 19, UPI 20, gift card 21); any
            // other constant leaves the item type at whatever CommonTransform defaults to.
            switch (paymentModeEnum) {
                case UPI:
                    bankTransform.setPaymentItemType(20);
                    break;
                case WALLET:
                    bankTransform.setPaymentItemType(19);
                    break;
                case GIFT_CARD:
                    bankTransform.setPaymentItemType(21);
                    break;
                case CARD:
                    bankTransform.setPaymentItemType(18);
                    break;
            }
            bankTransform.setTitle(nb.getBankName());
            bankTransform.setId(nb.getId());
            bankTransform.setType(4);
            bankTransform.setSelected(false);
            if (id == selectedId) {
                selectedBank = bankTransform;
            }
            walletList.add(bankTransform);
        }

        CommonTransform pineLabHeader = new CommonTransform();
        pineLabHeader.setType(3);
        pineLabHeader.setTitle(CoreLib.getAppContext().getString(R.string.pinelab));
        walletList.add(0, pineLabHeader);
        return walletList;
    }


    /**
     * Returns the last VPA stored on the device, or an empty string when none was saved.
     */
    private String getVPAIDFromLocal() {
        String vpaID = "";
        vpaID = CoreLib.getUserPreferences().getString("ADDED_VPA_ID", "");
        return vpaID;
    }

    /**
     * Fills the given UPI option with its rows instead of returning them: the generic "UPI" code
     * becomes a free-text VPA entry (type 6) and every other code becomes an app row (type 7) with
     * its package; a type-3 title goes first.
     */
    public void getSetUPITransform(List<PaymentOptionResponseNew.Bank> jupilist, UPIPaymentOption paymentOption) {
        int selectedId = getSelectedItem();
        List<CommonTransform> upiList = new ArrayList<>();
        CommonTransform upiTransform;

        for (PaymentOptionResponseNew.Bank nb : jupilist) {
            upiTransform = new CommonTransform();
            upiTransform.setId(nb.getId());
            upiTransform.setSelected(false);
            upiTransform.setPaymentTypeCode(nb.getBankCode());
            upiTransform.setTitle(nb.getBankName());
            upiTransform.setRequestedPG(nb.getRequestedPG());
            int id = nb.getId();
            // Case-insensitive match, so "upi" or "Upi" also becomes the text-entry row.
            if (nb.getBankCode().equalsIgnoreCase(UPI)) {
                upiTransform.setTitle(CoreLib.getAppContext().getString(R.string.other_upi_id));
                upiTransform.setType(6);
                upiTransform.setImageVisibility(View.GONE);
                // The entry row carries its own hint, empty and invalid messages and validation
                // regex, all from string resources.
                upiTransform.setEditTextType(InputType.TYPE_CLASS_TEXT);
                upiTransform.setHintText(CoreLib.getAppContext().getString(R.string.upi_hint));
                upiTransform.setEmptyErrorMessage(CoreLib.getAppContext().getString(R.string.upi_empty_error));
                upiTransform.setInvalidErrorMessage(CoreLib.getAppContext().getString(R.string.upi_error_message));
                upiTransform.setTextValidationRegex(CoreLib.getAppContext().getString(R.string.regex_upi));
                upiList.add(upiTransform);
                // When the stored item is the text-entry row, the saved VPA is put both on the row
                // and on the option so the field opens filled in; an empty saved VPA leads the UPI
                // branch of getPaymentListItems to drop the selection.
                if (id == selectedId) {
                    upiTransform.setVpaID(getVPAIDFromLocal());
                    paymentOption.setUpiIDValue(getVPAIDFromLocal());
                    selectedUPI = upiTransform;
                }
            } else {
                upiTransform.setImageUrl(nb.getImageUrl());
                upiTransform.setImageVisibility(View.VISIBLE);
                upiTransform.setType(7);
                upiTransform.setUpiPackage(nb.getUpiPackage());
                upiList.add(upiTransform);

                if (id == selectedId) {
                    selectedUPI = upiTransform;
                }
            }
        }

        CommonTransform upiHeader = new CommonTransform();
        upiHeader.setType(3);
        upiHeader.setTitle(CoreLib.getAppContext().getString(R.string.select_upi_payment_title));
        upiList.add(0, upiHeader);
        paymentOption.setAllValues(upiList);
    }

    /**
     * This will transform the card Transform
     */
    private List<CardTransform> getCardTransforms(final List<CardTransform> cardTransforms, List<SavedCard> jcardList) {
        List<CardTransform> cards = cardTransformer.transform(cardTransforms, jcardList);
        this.selectedCard = cardTransformer.getSelectedBank();
        return cards;
    }

    /**
     * this will add the payment method title and total amount
     */
    private void addPaymentListHeader(List<IViewType> paymentListItems, PaymentMethodParams key, Loyalty loyalty) {
        PaymentOptionHeader header = new PaymentOptionHeader();
        header.setType(6);
        // Counts before any header row is inserted; e.g. one option gives "PAYMENT METHOD", three
        // give "PAYMENT METHODS".
        header.setTitle("PAYMENT METHOD" + (paymentListItems.size() > 1 ? "S" : ""));
        double amount = key.getAmount();
        paymentListItems.add(0, totalAmount(amount));
        paymentListItems.add(1, header);
        // From this page no loyalty is deducted yet, so the row offers the full loyalty value and
        // leaves the whole amount remaining.
        LoyaltyPaymentOption loyaltyPaymentOption = getLoyaltyItem(amount, loyalty, 0, true, false);
        if (loyaltyPaymentOption != null) {
            paymentListItems.add(2, loyaltyPaymentOption);
        }
    }

    /**
     * Returns a type-22 loyalty row only when loyalty and its points exist and the request comes
     * from the payment page; otherwise it returns null, which callers treat as "no row".
     */
    public static LoyaltyPaymentOption getLoyaltyItem(double amount, Loyalty loyalty, double loyaltyDeductedPrice, boolean isAppliedFromPaymentPage, boolean isLoyaltyDeducted) {
        if (loyalty != null && loyalty.getPoints() != null && isAppliedFromPaymentPage) {
            LoyaltyPaymentOption paymentOption = new LoyaltyPaymentOption();
            paymentOption.setType(22);
            paymentOption.setLoyaltyChecked(isLoyaltyDeducted);
            // Deducted: remaining is amount minus deduction, as String.valueOf of a double, e.g.
            // 1000 and 250 give "750.0" and "250.0". Not deducted: remaining is the full amount
            // and the loyalty amount is the points' value.
            if (isLoyaltyDeducted) {
                paymentOption.setRemainingAmount(String.valueOf((amount - loyaltyDeductedPrice)));
                paymentOption.setLoyaltyAmount(String.valueOf(loyaltyDeductedPrice));
            } else {
                paymentOption.setRemainingAmount(String.valueOf(amount));
                paymentOption.setLoyaltyAmount(String.valueOf(loyalty.getPoints().getLoyaltyValue()));
            }
            paymentOption.setLoyaltyData(loyalty);
            return paymentOption;
        } else {
            return null;
        }
    }

    /**
     * creates the individual list item based on payment mode
     */
    private List<PaymentListTransformAbstract> getPaymentListItems(PaymentOptionResponseNew response) {
        List<PaymentListTransformAbstract> paymentListItems = new ArrayList<>();
        // Stored type, -1 when none; it is compared with view type numbers such as 3 (net
        // banking), 10 (UPI) or 24 (other wallets).
        int selectedType = CoreLib.getUserPreferences().getInteger("SELECTED_PAYMENT_TYPE", -1);

        PaymentListTransformAbstract currentlyProcessed;
        CardPaymentOption savedCards = null;
        // Charge suffix reused by each branch; it is reassigned before every use, so no value
        // carries over between options.
        String charges = "";
        boolean isCashOnDeliveryAvailable = false;
        for (PaymentOptionResponseNew.PaymentOptions paymentOptions : response.getData().paymentOptions) {
            // The size check protects the get(0) below; only the first wallet is preselected, and
            // only when its OTP flag is off.
            if (paymentOptions.paymentTypeCode.equals(PAYTM_WALLET)) {
                currentlyProcessed = new WalletPaymentOption();
                currentlyProcessed.setType(23);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);

                ((WalletPaymentOption) currentlyProcessed).setAllValues((List<WalletDetails>) (List) paymentOptions.supportedOptions);
                currentlyProcessed.setDescription(paymentOptions.description);
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));
                List<SupportedOption> walletDetailList = paymentOptions.supportedOptions;
                if (selectedType == 23 && walletDetailList.size() > 0) {
                    if (!((WalletDetails) walletDetailList.get(0)).isSendOTPFlag()) {
                        ((WalletPaymentOption) currentlyProcessed).setValue((WalletDetails) walletDetailList.get(0));
                        selectedPaymentMethod = currentlyProcessed;
                    }
                }
                ((WalletPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);

            } else if (paymentOptions.paymentTypeCode.equals(NET_BANKING)) {
                currentlyProcessed = new CommonPaymentOption();
                currentlyProcessed.setType(3);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);
                currentlyProcessed.setDescription(paymentOptions.description);
                currentlyProcessed.setAllValues(getNetBankingTransform((List<PaymentOptionResponseNew.Bank>) (List) paymentOptions.supportedOptions));
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));

                paymentListItems.add(currentlyProcessed);
                // The bank found by getNetBankingTransform is adopted only if the stored type was
                // net banking; the bank row is then marked selected as well.
                if (selectedType == 3) {
                    if (selectedBank != null) {
                        currentlyProcessed.setValue(selectedBank);
                        selectedPaymentMethod = currentlyProcessed;
                        selectedBank.setSelected(true);
                    }
                }
                ((CommonPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);

            } else if (paymentOptions.paymentTypeCode.equals(PINELAB) && Build.MANUFACTURER.equals("PAX")) {
                currentlyProcessed = new CommonPaymentOption();
                currentlyProcessed.setType(17);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);
                currentlyProcessed.setDescription(paymentOptions.description);
                currentlyProcessed.setAllValues(getPineLabs((List<PaymentOptionResponseNew.Bank>) (List) paymentOptions.supportedOptions));
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));

                paymentListItems.add(currentlyProcessed);
                if (selectedType == 17) {
                    if (selectedBank != null) {
                        currentlyProcessed.setValue(selectedBank);
                        selectedPaymentMethod = currentlyProcessed;
                        selectedBank.setSelected(true);
                    }
                }
                ((CommonPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);
            } else if (paymentOptions.paymentTypeCode.equals(PAY_AT_STORE)) {
                currentlyProcessed = new CODPaymentOption();
                currentlyProcessed.setType(8);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                currentlyProcessed.setDescription(paymentOptions.description);

                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));

                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);
                paymentListItems.add(currentlyProcessed);
                if (selectedType == 8) {
                    currentlyProcessed.setValue(true);
                    selectedPaymentMethod = currentlyProcessed;
                }
                ((CODPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);
            } else if (paymentOptions.paymentTypeCode.equals(EZETAP)) {
                currentlyProcessed = new CODPaymentOption();
                currentlyProcessed.setType(9);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                currentlyProcessed.setDescription(paymentOptions.description);
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));
                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);
                paymentListItems.add(currentlyProcessed);
                if (selectedType == 9) {
                    currentlyProcessed.setValue(true);
                    selectedPaymentMethod = currentlyProcessed;
                }
                ((CODPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);
            } else if (paymentOptions.paymentTypeCode.equals(PAY_VIA_LINK)) {
                currentlyProcessed = new CODPaymentOption();
                currentlyProcessed.setType(16);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                currentlyProcessed.setDescription(paymentOptions.description);
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));
                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);
                paymentListItems.add(currentlyProcessed);
                if (selectedType == 16) {
                    currentlyProcessed.setValue(true);
                    selectedPaymentMethod = currentlyProcessed;
                }
                ((CODPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);
            } else if (paymentOptions.paymentTypeCode.equals(CASH_ON_DELIVERY)) {
                // Recorded so the analytics event after the loop fires only when no
                // cash-on-delivery option came back.
                isCashOnDeliveryAvailable = true;
                currentlyProcessed = new CODPaymentOption();
                currentlyProcessed.setType(4);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                currentlyProcessed.setDescription(paymentOptions.description);
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));
                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);
                paymentListItems.add(currentlyProcessed);
                if (selectedType == 4) {
                    currentlyProcessed.setValue(true);
                    selectedPaymentMethod = currentlyProcessed;
                }
                ((CODPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);
            } else if (paymentOptions.paymentTypeCode.equals(OTHER_WALLET)) {
                currentlyProcessed = new CommonPaymentOption();
                currentlyProcessed.setType(24);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                currentlyProcessed.setDescription(paymentOptions.description);
                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));
                // Wallet rows are built here, and that sets selectedWallet, which the check just
                // below depends on.
                currentlyProcessed.setAllValues(getOtherWalletTransform((List<WalletDetails>) (List) paymentOptions.supportedOptions));
                ((CommonPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);
                if (selectedType == 24) {
                    if (selectedWallet != null) {
                        currentlyProcessed.setValue(selectedWallet);
                        selectedPaymentMethod = currentlyProcessed;
                        selectedWallet.setSelected(true);
                    }
                }
                ((CommonPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);
            } else if (paymentOptions.paymentTypeCode.equals(CREDIT_DEBIT)) {
                currentlyProcessed = new CardPaymentOption();
                currentlyProcessed.setType(2);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                currentlyProcessed.setDescription(paymentOptions.description);
                ((CardPaymentOption) currentlyProcessed).setEligiblePGList(paymentOptions.eligiblePGList);
                ((CardPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);
                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));
                paymentListItems.add(currentlyProcessed);
                ((CardPaymentOption) currentlyProcessed).setCardType(paymentOptions.cardType);

            } else if (paymentOptions.paymentTypeCode.equals(SAVED_CARD) && paymentOptions.supportedOptions != null && paymentOptions.supportedOptions.size() > 0) {
                savedCards = new CardPaymentOption();
                savedCards.setType(1);
                savedCards.setTitle(paymentOptions.displayValue);
                // Passing null as the first list lets the card transformer build the list itself;
                // this also refreshes selectedCard for the fallback after the loop.
                List<CardTransform> transforms = getCardTransforms(null, (List<SavedCard>) (List) paymentOptions.supportedOptions);
                savedCards.setAllValues(transforms);
                savedCards.setDescription(paymentOptions.description);
                savedCards.setPaymentTypeCode(paymentOptions.paymentTypeCode);
                setPaymentDetails(savedCards, paymentOptions.paymentDetails);
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                savedCards.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));
                paymentListItems.add(0, savedCards);
            } else if (paymentOptions.paymentTypeCode.equals(UPI)) {
                currentlyProcessed = new UPIPaymentOption();
                currentlyProcessed.setType(10);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                currentlyProcessed.setDescription(paymentOptions.description);
                ((UPIPaymentOption) currentlyProcessed).setRequestedPG(paymentOptions.requestedPG);
                ((UPIPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);
                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));
                List<PaymentOptionResponseNew.Bank> upilist = (List<PaymentOptionResponseNew.Bank>) (List) paymentOptions.supportedOptions;
                // With supported apps present the UPI rows are built first, because
                // getSetUPITransform sets selectedUPI, which the checks below read.
                if (upilist != null && !upilist.isEmpty()) {
                    getSetUPITransform(upilist, (UPIPaymentOption) currentlyProcessed);
                    if (selectedType == 10) {
                        if (selectedUPI != null) {
                            // A stored text-entry choice with no saved VPA cannot be restored, so
                            // both stored preferences are reset to -1 and the selection is
                            // dropped.
                            if (selectedUPI.getPaymentTypeCode().equalsIgnoreCase("UPI") && selectedUPI.getVpaIDLength() == 0) {
                                CoreLib.getUserPreferences().put("SELECTED_PAYMENT_ITEM", -1);
                                CoreLib.getUserPreferences().put("SELECTED_PAYMENT_TYPE", -1);
                                selectedPaymentMethod = null;
                            } else {
                                selectedUPI.setSelected(true);
                                ((UPIPaymentOption) currentlyProcessed).setValue(selectedUPI);
                                selectedPaymentMethod = currentlyProcessed;
                            }
                        } else {
                            CoreLib.getUserPreferences().put("SELECTED_PAYMENT_ITEM", -1);
                            CoreLib.getUserPreferences().put("SELECTED_PAYMENT_TYPE", -1);
                            selectedPaymentMethod = null;
                        }
                    }
                } else {
                    // With no supported apps, a stored UPI choice is restored with an empty row as
                    // its value.
                    if (selectedType == 10) {
                        ((UPIPaymentOption) currentlyProcessed).setValue(new CommonTransform());
                        selectedPaymentMethod = currentlyProcessed;
                    }
                }
            } else if (paymentOptions.paymentTypeCode.equals(CARDLESS_EMI)) {
                currentlyProcessed = new CardLessEMIPaymentOption();
                currentlyProcessed.setType(25);
                currentlyProcessed.setTitle(paymentOptions.displayValue);
                currentlyProcessed.setDescription(paymentOptions.description);
                // Reads the first supported option without a size check, so a cardless EMI option
                // must come with at least one CardLessEMIOptionDetails entry.
                List<SupportedOption> cardlessDetailList = paymentOptions.supportedOptions;
                ((CardLessEMIPaymentOption) currentlyProcessed).setRequestedPG(((CardLessEMIOptionDetails) cardlessDetailList.get(0)).getRequestedPG());
                ((CardLessEMIPaymentOption) currentlyProcessed).setCardlessProviderValue(((CardLessEMIOptionDetails) cardlessDetailList.get(0)).getBankCode());
                ((CardLessEMIPaymentOption) currentlyProcessed).setPaymentTypeCode(paymentOptions.paymentTypeCode);
                setPaymentDetails(currentlyProcessed, paymentOptions.paymentDetails);
                charges = paymentModeData(paymentOptions.paymentDetails.getAmount(), paymentOptions.paymentDetails.getMonetaryType());
                currentlyProcessed.setPaymentTitleBasedCharges(getFormattedString(paymentOptions.displayValue, charges, paymentOptions.paymentDetails.getMonetaryType(), paymentOptions.paymentDetails.getAmount()));
                if (selectedType == 25) {
                    selectedPaymentMethod = currentlyProcessed;
                    ((CardLessEMIPaymentOption) currentlyProcessed).setValue(true);
                }

            }
        }

        // Fallback when nothing was restored: saved cards, if offered, become the selection and
        // the stored type is set to 1; the stored item id is reset to -1 whether or not saved
        // cards exist.
        if (selectedPaymentMethod == null) {
            if (savedCards != null) {
                selectedPaymentMethod = savedCards;
                savedCards.setValue(selectedCard);
                CoreLib.getUserPreferences().put("SELECTED_PAYMENT_TYPE", 1);
            }
            CoreLib.getUserPreferences().put("SELECTED_PAYMENT_ITEM", -1);
        }

        if (!isCashOnDeliveryAvailable) {
            BaseAnalyticsUtils.logGAEvent("ckt_pay", "no_cod", null, null);
        }

        return paymentListItems;
    }

    /**
     * Builds the charge suffix shown after a title: empty for a non-positive amount or a missing
     * type, otherwise a leading space plus the incentive text (for DISCOUNT) or the
     * additional-charges text with the formatted amount.
     */
    public static String paymentModeData(double charges, String type) {
        if (charges <= 0 || type == null) {
            return "";
        }
        Resources resources = CoreLib.getAppContext().getResources();
        return type.equals(PaymentTransformer.DISCOUNT) ? " " + resources.getString(R.string.additional_incentive, FormatterUtils.format(charges)) : " " + resources.getString(R.string.additional_charges, FormatterUtils.format(charges));
    }

    /**
     * Builds the type-5 total row as "Rs. " plus the amount in the device locale with at most two
     * decimals, e.g. 1234.567 gives "Rs. 1,234.57" under a locale that groups with commas.
     */
    public static AmountListItem totalAmount(Double amountPayableFromPaymentMethodParams) {
        AmountListItem amountListItem = new AmountListItem();
        amountListItem.setType(5);
        amountListItem.setTitle(CoreLib.getAppContext().getString(R.string.total_amount_payable));
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMaximumFractionDigits(2);
        amountListItem.setValue("Rs. " + format.format(amountPayableFromPaymentMethodParams));
        return amountListItem;
    }

    /**
     * Attaches pricing details; a missing or empty monetary type gives an empty record (null mode
     * and type, 0 amount, flag false), so later code can check the flag instead of testing for
     * null.
     */
    private void setPaymentDetails(PaymentListTransformAbstract paymentOption, PricingOverallPaymentDetails paymentDetails) {
        if (paymentDetails == null || paymentDetails.getMonetaryType() == null || paymentDetails.getMonetaryType().isEmpty()) {
            PaymentBasedDetails details = new PaymentBasedDetails(null, null, 0, false);
            paymentOption.setPaymentBasedDetails(details);
        } else {
            PaymentBasedDetails details = new PaymentBasedDetails(paymentDetails.getMode(), paymentDetails.getMonetaryType(), paymentDetails.getAmount(), true);
            paymentOption.setPaymentBasedDetails(details);
        }
    }

    /**
     * Colors the whole title with the given color string; Color.parseColor throws
     * IllegalArgumentException for text it cannot parse.
     */
    private SpannableStringBuilder setSpannableString(String title, String string) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(string));
        builder.setSpan(span, 0, title.length(), 0);
        return builder;
    }

    /**
     * get formatted String by comparing Monetary type
     */
    public static SpannableStringBuilder getFormattedString(String title, String charges, String monetaryType, double amount) {
        int additionalChargesColor;
        if (monetaryType != null && !monetaryType.isEmpty()) {
            SpannableStringBuilder builder = new SpannableStringBuilder(title + charges);
            if (monetaryType.equals(PaymentTransformer.DISCOUNT)) {
                // The color resource is read in its text form and parsed, so the resource must
                // hold a value Color.parseColor accepts.
                additionalChargesColor = Color.parseColor(CoreLib.getAppContext().getResources().getString(R.color.incentive_color));
            } else {
                additionalChargesColor = Color.parseColor(CoreLib.getAppContext().getResources().getString(R.color.charges_color));
            }
            setTitleFont(builder, title.length());
            ForegroundColorSpan span = new ForegroundColorSpan(additionalChargesColor);
            // With an empty charges string this span covers zero characters and has no visible
            // effect.
            builder.setSpan(span, title.length(), (title + charges).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
            setTitleFont(spannableStringBuilder, title.length());
            return spannableStringBuilder;
        }
    }

    /**
     * Applies the bold typeface and black color over the first length characters; both spans are
     * exclusive at each end, so text inserted at either edge is not styled.
     */
    private static void setTitleFont(SpannableStringBuilder builder, int length) {
        builder.setSpan(new CustomTypeSpan(ResourcesCompat.getFont(CoreLib.getAppContext(), R.font.roboto_bold)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
        builder.setSpan(foregroundColorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
