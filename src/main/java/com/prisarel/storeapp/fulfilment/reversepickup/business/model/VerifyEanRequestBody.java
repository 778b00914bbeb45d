/*
 * Request body for the EAN brand validation POST, holding the identifier name and value alongside
 * the scanned input.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.business.model;

public class VerifyEanRequestBody {
    /**
     * Each field stays null until set through the constructor or a setter.
     */
    private String identifierValue = null;
    private String scannedInput = null;
    private String identifierName = null;

    /**
     * Leaves all three fields null; the assignment only repeats the field initializer.
     */
    public VerifyEanRequestBody() {
        this.scannedInput = null;
    }

    /**
     * Arguments follow field order: identifier value, scanned input, then identifier name.
     */
    public VerifyEanRequestBody(String identifierValue, String scannedInput,String identifierName) {
        this.identifierValue = identifierValue;
        this.scannedInput = scannedInput;
        this.identifierName = identifierName;
    }

    public String getIdentifierValue() {
        return identifierValue;
    }

    public void setIdentifierValue(String identifierValue) {
        this.identifierValue = identifierValue;
    }

    public String getScannedInput() {
        return scannedInput;
    }

    public void setScannedInput(String scannedInput) {
        this.scannedInput = scannedInput;
    }

    public String getIdentifierName() {
        return identifierName;
    }

    public void setIdentifierName(String identifierName) {
        this.identifierName = identifierName;
    }
}
