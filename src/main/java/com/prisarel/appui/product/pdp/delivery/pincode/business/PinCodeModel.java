package com.prisarel.appui.product.pdp.delivery.pincode.business;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PinCodeModel implements Comparable<PinCodeModel> {

    private String pinCode;
    private Date lastModifiedDate;

    public PinCodeModel(String pincode, Date date){
        pinCode = pincode;
        lastModifiedDate = date;
    }

    /**
     * A null or unparseable date leaves lastModifiedDate null. Parsing uses the UTC time zone,
     * matching the UTC text from the database.
     */
    public PinCodeModel(String pincode, String date){
        pinCode = pincode;
        Date tempDate = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            tempDate = format.parse(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        lastModifiedDate = tempDate;
    }

    public String getPinCode() {
        return pinCode;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Null dates sort first. Two null dates compare as equal.
     */
    @Override
    public int compareTo(PinCodeModel object) {
        if(this.lastModifiedDate == null){
            return object.getLastModifiedDate() == null ? 0 : -1;
        }
        if(object.getLastModifiedDate() == null)
        {
            return 1;
        }
        return this.lastModifiedDate.compareTo(object.getLastModifiedDate());
    }
}
