package com.prisarel.appui.product.pdp.delivery.pincode.business;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PinCodeModel implements Comparable<PinCodeModel> {

    private String pinCode;
    private Date lastModifiedDate;

    public PinCodeModel(String pincode, Date date){
        pinCode = pincode;
        lastModifiedDate = date;
    }

    /**
     * A null or unparseable date leaves lastModifiedDate null. Parsing uses the default time zone,
     * so UTC text from the database is read as local time.
     */
    public PinCodeModel(String pincode, String date){
        pinCode = pincode;
        Date tempDate = null;
        try {
            tempDate = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss").parse(date);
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
     * Null dates sort first. A null on this side always returns -1, even when the other date is
     * also null.
     */
    @Override
    public int compareTo(PinCodeModel object) {
        if(this.lastModifiedDate == null){
            return -1;
        }
        if(object.getLastModifiedDate() == null)
        {
            return 1;
        }
        return this.lastModifiedDate.compareTo(object.getLastModifiedDate());
    }
}
