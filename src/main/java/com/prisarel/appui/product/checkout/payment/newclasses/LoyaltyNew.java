/*
 * Models a loyalty record: a verified flag, an id, a type code, a priority, the points held, and
 * the payment details for using them. Points carries an overall total and value, plus a per-brand
 * breakdown in BrandLoyaltyList entries. Only points, the brand list, and a brand's name and value
 * have setters. The remaining fields are exposed only through getters, or not at all.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import java.util.List;

public class LoyaltyNew {


    private boolean verified;

    private Points points;

    private PaymentDetailsLoyalty paymentDetails;

    private int id;

    private String typeCode;

    private double priority;

    public PaymentDetailsLoyalty getPaymentDetails() {
        return paymentDetails;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing LoyaltyNew instance;
     * its three fields have only getters.
     */
    public class PaymentDetailsLoyalty {

        private double amount;

        private String mode;

        private String monetaryType;

        public double getAmount() {
            return amount;
        }

        public String getMode() {
            return mode;
        }

        public String getMonetaryType() {
            return monetaryType;
        }
    }

    public Points getPoints() {
        return points;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    /**
     * Static, so it can be created on its own; its fields are package-private, and only
     * loyaltyValue and the brand list have accessors.
     */
    public static class Points {

        double totalPoints;

        List<BrandLoyaltyList> brandLoyaltyList;

        double loyaltyValue;

        public double getLoyaltyValue() {
            return loyaltyValue;
        }

        public List<BrandLoyaltyList> getBrandLoyaltyList() {
            return brandLoyaltyList;
        }

        public void setBrandLoyaltyList(List<BrandLoyaltyList> brandLoyaltyList) {
            this.brandLoyaltyList = brandLoyaltyList;
        }
    }

    /**
     * One brand's share of the points, with its tier and value; only brand and loyaltyValue have
     * accessors.
     */
    public static class BrandLoyaltyList {
        double totalPoints;

        String loyaltyTier;

        double loyaltyValue;

        String brand;

        public String getBrand() {
            return brand;
        }

        public double getLoyaltyValue() {
            return loyaltyValue;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setLoyaltyValue(double loyaltyValue) {
            this.loyaltyValue = loyaltyValue;
        }
    }

}
