/*
 * Resolves Android color ints for fulfilment screens, either from a consignment attribute key or
 * from an order status string. Status-color keys read a color string stored on the consignment,
 * trying colorCode, then returnStatusColorCode, then a default resource, and any parse error gives
 * black. Every resource lookup goes through getColor, which reads colors through the application
 * context.
 */
package com.prisarel.storeapp.fulfilment.utils;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.mapper.KeyMaps;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.BaseConsignment;
import com.daldelia.arvind.CoreLib;

public class ColorUtil {

    public static String COLOR_CODE = "colorCode";
    public static String RETURN_COLOR_CODE = "returnStatusColorCode";

    /**
     * For a status-color key, colorCode wins whenever the key is present, even with a null value:
     * String.valueOf(null) gives "null", Color.parseColor throws, and the catch returns black. A
     * value such as "#FF0000" parses to opaque red. returnStatusColorCode is used only when it is
     * present and non-null.
     */
    public static int resolveAttributeColor(BaseConsignment consignment, String key) {
        int color;
        if (KeyMaps.isStatusColor(key)) {
            try {
                if(consignment.containsKey(COLOR_CODE)){
                    color = Color.parseColor(String.valueOf(consignment.get(COLOR_CODE)));
                }else if(consignment.containsKey(RETURN_COLOR_CODE) && consignment.get(RETURN_COLOR_CODE) != null){
                    color = Color.parseColor(String.valueOf(consignment.get(RETURN_COLOR_CODE)));
                }else{
                    color = getColor(R.color.status_fulfillment_default);
                }
            }catch (Exception e){
                color = getColor(R.color.black);
            }
        } else if(key.equalsIgnoreCase("expectedTime")) {
            color = getColor(R.color.white);
        }else{
            if(consignment.containsKey("hyperLocalOrder")
                    && (Boolean) consignment.get("hyperLocalOrder")){
                color = getColor(R.color.black);
            }else{
                color = getColor(R.color.black);
            }
        }

        return color;
    }

    /**
     * Matching is exact and case-sensitive, and a null status throws NullPointerException from the
     * String switch. PICKEDUP shares the delivered color, QC PASS and READY TO INVOICE share the
     * success color, and unknown statuses fall back to black.
     */
    public static final int resolveOrderStatusColor(String status) {
        switch (status) {
            case "SHIPPED":
                return getColor(R.color.status_shipped);
            case "DELIVERED":
                return getColor(R.color.status_delivered);
            case "PICKEDUP":
                return getColor(R.color.status_delivered);
            case "CANCELLED":
                return getColor(R.color.status_canceled);
            case "QC PASS":
                return getColor(R.color.success);
            case "REJECTED":
                return getColor(R.color.reject);
            case "READY TO INVOICE":
                return getColor(R.color.success);
            default:
                return getColor(R.color.black);
        }
    }

    /**
     * Uses the application context, so callers need no Activity.
     */
    public static int getColor(int id) {
        return ContextCompat.getColor(CoreLib.getAppContext(), id);
    }
}
