/*
 * Plain shape of an API error body, nested error → message → errors, each entry carrying a title
 * and a detail.
 */
package com.prisarel.appui.business;

import java.util.List;

public class CommonErrorResponse {
    public Body error;
    public static final class Error {
        public String title;
        public String detail;
    }
    public static final class Message {
        public List<Error> errors;
    }

    public static final class Body {
        public Message message;
    }
}
