/*
 * Shape of an error response body: a list of errors, each with a code, title and detail.
 */
package com.prisarel.storeapp.changepassword.client;

import java.util.List;

public class ErrorModel {
    private List<Errors> errors;


    public List<Errors> getErrors() {
        return errors;
    }

    static class Errors {
        public int code;
        public String title;
        public String detail;
    }
}
