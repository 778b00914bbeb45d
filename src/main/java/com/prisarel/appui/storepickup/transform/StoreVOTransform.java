/*
 * Wraps one Store as a display-ready row model: the constructor precomputes every value the list
 * and map need, so the getters only return stored fields. It formats the distance, the city and
 * post code pin, the short address and the 1-based index, and builds a map marker bitmap tinted
 * with the row colour and stamped with that index. It also splits the comma-separated contact
 * number into an array and popup menu data. StoreTransformer supplies the index, colour and view
 * type.
 */
package com.prisarel.appui.storepickup.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.prisarel.appui.R;
import com.prisarel.appui.math.PhoneNumberPopUpUtils;
import com.prisarel.appui.storepickup.model.Store;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.logging.AppLogger;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * This is the value object transform from the data source.
 * The main duty for this class is provide the container to transform the data.
 * <p>
 * This helper class for {@link StoreTransformer}
 */
public class StoreVOTransform {

    private final String distance;
    private final String locationPin;
    private final int index;
    private final String formattedIndex;
    private final String shortAddress;
    private final String info;
    final LatLng location;
    final String fcId;
    /**
     * Stays null when drawing the marker fails, because the constructor only logs that exception.
     */
    BitmapDescriptor balloonColor;
    int viewType;
    final String fcName;
    int color;
    final String phoneNumber;
    Store raw;
    private final String[] phoneNumbers;
    // Store the popup menu item data.
    private List<HashMap<String, Object>> phoneNumberData;

    public StoreVOTransform(Store raw, int index, int color, int viewType) {
        // Uses the device locale's number format, so a distance of 2.5 becomes "2.5 km" in an
        // English locale and "2,5 km" in a German one.
        this.distance = NumberFormat.getNumberInstance(Locale.getDefault()).format(raw.getDistance()) + " km";
        this.locationPin = raw.getCity() + ":" + raw.getPostCode();
        this.index = index;
        this.formattedIndex = index + "";
        this.shortAddress = getShortStoreAddress(raw);
        this.info = raw.getInfo();
        this.location = new LatLng(raw.getLatitude(), raw.getLongitude());
        this.fcId = raw.getFcId();
        try {
            // The marker uses the same colour and index text as the row's badge, so map pins and
            // list rows match.
            this.balloonColor = BitmapDescriptorFactory.fromBitmap(writeTextOnDrawable(R.drawable.shop_a_store_ballon, formattedIndex, color));
        } catch (Exception e) {
            AppLogger.error("Map Error", "Error while creating map drawable");
        }
        this.viewType = viewType;
        this.fcName = raw.getFcName();
        this.color = color;
        // The Contact No has many numbers with comma.
        if (raw.getContactNo() != null) {
            this.phoneNumbers = raw.getContactNo().split(",");
            this.phoneNumber = phoneNumbers[0];
            this.phoneNumberData = PhoneNumberPopUpUtils.getPhoneNumberData(phoneNumbers, CoreLib.getAppContext().getString(R.string.call_store));
        } else {
            this.phoneNumber = "";
            this.phoneNumbers = new String[0];
        }
        this.raw = raw;
    }

    /**
     * Generate the short address for each store vo.
     */
    public static String getShortStoreAddress(Store raw) {
        // Prefers street number with street name, then town, then city: number "12" with name
        // "Main" gives "12, Main", while no number, name "Main" and no town gives "Main, "
        // followed by the city.
        String addressBlock = "";
        if (raw.getStreetNo() != null) {
            addressBlock = raw.getStreetNo() + ", ";
            if (raw.getStreetName() != null) {
                return addressBlock + raw.getStreetName();
            } else if (raw.getTown() != null) {
                return addressBlock + raw.getTown();
            } else {
                return addressBlock + raw.getCity();
            }
        } else if (raw.getStreetName() != null) {
            addressBlock = raw.getStreetName() + ", ";
        }
        if (raw.getTown() != null) {
            return addressBlock + raw.getTown();
        }
        return addressBlock + raw.getCity();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getInfo() {
        return info;
    }

    public String getFcId() {
        return fcId;
    }

    public Store getRaw() {
        return raw;
    }

    public String getDistance() {
        return distance;
    }

    public int getIndex() {
        return index;
    }

    public String getFormattedIndex() {
        return formattedIndex;
    }

    public String getAddress() {
        return shortAddress;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getFcName() {
        return fcName;
    }

    /**
     * Generate the index number to multi color map ballon.
     */
    private Bitmap writeTextOnDrawable(int id, String text, int storeIndexColor) {
        Drawable bd = ContextCompat.getDrawable(CoreLib.getAppContext(), id);
        // Before Lollipop the drawable is wrapped and mutated so the colour filter below tints
        // only this instance, not every user of the same resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bd = DrawableCompat.wrap(bd).mutate();
        }
        // MULTIPLY blends the row colour into the balloon's own pixels instead of painting it
        // flat.
        bd.setColorFilter(storeIndexColor, PorterDuff.Mode.MULTIPLY);

        // Square bitmap whose side is the balloon dimension in pixels, truncated to int.
        Bitmap bm = Bitmap.createBitmap(
                (int) CoreLib.getAppContext().getResources().getDimension(R.dimen.store_pickup_ballon_size),
                (int) CoreLib.getAppContext().getResources().getDimension(R.dimen.store_pickup_ballon_size),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        Typeface tf = Typeface.create("roboto_extra_bold", Typeface.NORMAL);
        paint.setTypeface(tf);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(CoreLib.getAppContext().getResources().getDimension(R.dimen.font_small));

        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);

        Canvas canvas = new Canvas(bm);

        //Calculate the positions
        bd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        bd.draw(canvas);
        //Check if the text can be fit in the circle
        if (textRect.width() >= (canvas.getWidth() - 4)) {
            paint.setTextSize(paint.getTextSize() * (canvas.getWidth() - 4) / (float) textRect.width());
        }
        // Subtracting half of descent plus the negative ascent centres the glyphs vertically; the
        // -2 and +2 nudge the text left and down.
        canvas.drawText(text, canvas.getWidth() / 2 - 2, (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)) + 2, paint);
        return bm;
    }

    public String getLocationPin() {
        return locationPin;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public BitmapDescriptor getBalloonColor() {
        return balloonColor;
    }

    public int getColor() {
        return color;
    }

    public int getViewType() {
        return viewType;
    }

    public List<HashMap<String, Object>> getPhoneNumberData() {
        return phoneNumberData;
    }

    public boolean hasPhoneNumbers() {
        // A null list from a missing contact number counts as having no numbers.
        return phoneNumberData != null && !phoneNumberData.isEmpty();
    }

    public String[] getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * Replaces the popup data built in the constructor, and hasPhoneNumbers follows whatever list
     * is set here.
     */
    public void setPhoneNumberData(List<HashMap<String, Object>> phoneNumberData) {
        this.phoneNumberData = phoneNumberData;
    }
}
