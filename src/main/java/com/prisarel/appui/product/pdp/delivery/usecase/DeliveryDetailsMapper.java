/*
 * Turns a delivery-option response into a DeliveryDetailsResult that the product page can show.
 * map reads the deliveryDetails map by its keys "standard", "sdd" and "ndd", and reads
 * "hyperLocal" only when the hyper-local preference is on. It copies each mode's availability flag
 * and header text, plus the store count. It then derives hasDeliveryOption and builds the
 * store-pickup incentive text. reverseMap is not supported.
 */
package com.prisarel.appui.product.pdp.delivery.usecase;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.delivery.business.DeliveryOption;
import com.prisarel.appui.product.pdp.delivery.business.DeliveryOptionResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.LocaleStore;
import com.daldelia.arvind.business.data.Mapper;

import java.util.HashMap;

public class DeliveryDetailsMapper extends Mapper<DeliveryOptionResponse, DeliveryDetailsResult> {
    @Override
    public DeliveryDetailsResult map(DeliveryOptionResponse input) {
        DeliveryDetailsResult result = new DeliveryDetailsResult();
        // The map must hold entries for "standard", "sdd" and "ndd": a missing key gives null, and
        // the field read after it throws a NullPointerException.
        HashMap<String, DeliveryOption> modeResult = input.getData().deliveryDetails;
        result.setStandardDelivery(modeResult.get("standard").available);
        result.setSameDayaDelivery(modeResult.get("sdd").available);
        result.setNextDayDelivery(modeResult.get("ndd").available);
        LocaleStore appPrefs = CoreLib.getAppPreferences();
        // When the preference is off, hyperLocal stays false and its header stays "", and the
        // "hyperLocal" key is never read.
        if (appPrefs.getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false)) {
            result.setHyperLocal(modeResult.get("hyperLocal").available);
        }
        result.setStoreCount(input.getData().availableStoresCount);
        result.setStandardHeaderText(modeResult.get("standard").header);
        result.setSddHeaderText(modeResult.get("sdd").header);
        result.setNddHeaderText(modeResult.get("ndd").header);
        // The preference is read again here rather than reused from appPrefs.
        if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false)) {
            result.setHyperLocalHeaderText(modeResult.get("hyperLocal").header);
        }
        // Hyper-local is not part of this check. A result with a store count of 0 or -1 and all
        // three mode flags false ends up with hasDeliveryOption false.
        result.setHasDeliveryOption(result.hasStores() || result.isNextDayDelivery() ||
                result.isSameDayDelivery() ||
                result.isStandardDelivery());
        SpannableStringBuilder selectedStorePickIncentiveText = storePickupIncentive(input.getData().storePickUpIncentive, result.getStoreCount());
        result.setEligibleStorePickUpIncentive(selectedStorePickIncentiveText);
        return result;
    }

    @Override
    public DeliveryOptionResponse reverseMap(DeliveryDetailsResult moduleData) {
        throw new UnsupportedOperationException();
    }

    /**
     * Starts from the pluralized store-count text plus a trailing space, and appends the
     * currency-formatted amount only when incentiveAmount is above zero. For example, 3 stores
     * with 0 incentive gives just the plural string and a space. The amount is formatted even when
     * it is then dropped.
     */
    private SpannableStringBuilder storePickupIncentive(int incentiveAmount, int count) {
        Resources resources = CoreLib.getAppContext().getResources();
        String num = resources.getQuantityString(R.plurals.store_avaliable_plural, count, count) + " ";
        String amount = incentiveAmount + "";
        amount = CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(amount);
        String incentiveTxt = num + String.format(resources.getString(R.string.additional_off), amount);
        return incentiveAmount > 0 ? SpannableStringBuilder.valueOf(incentiveTxt) : SpannableStringBuilder.valueOf(num);
    }
}
