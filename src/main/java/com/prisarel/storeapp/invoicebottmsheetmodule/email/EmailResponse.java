/*
 * Carries the outcome of one interactor step. status is the success flag for both mail and
 * download, and file is set only by the download branch. responseBody is a plain holder, and data
 * has only a getter here, exposing its message through Data.getMessage.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule.email;

import java.io.File;

import okhttp3.ResponseBody;

public class EmailResponse {
    private boolean status;
    private File file;
    private ResponseBody responseBody;

    public boolean getStatus() {
        return status;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    private Data data;

    public Data getData() {
        return data;
    }

    public final static class Data {
        public final String message;

        public Data(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
