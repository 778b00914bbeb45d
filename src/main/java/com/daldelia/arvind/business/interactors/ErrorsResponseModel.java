/*
 * Read-only holder for an error body in list form; each entry exposes only its detail text.
 */
package com.daldelia.arvind.business.interactors;

import java.util.List;

/**
 * Error body in list form: {"data":[{"detail":"..."}]}.
 */
public class ErrorsResponseModel {

    /**
     * Has no setter, so getData returns null unless parsing filled it.
     */
    private List<Error> data;

    public List<Error> getData() {
        return data;
    }

    public static class Error {
        private String detail;

        public String getDetail() {
            return detail;
        }
    }
}
