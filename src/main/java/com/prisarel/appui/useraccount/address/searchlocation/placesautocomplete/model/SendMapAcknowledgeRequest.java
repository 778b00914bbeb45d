/*
 * Holds the session id, event name and integer status of a map acknowledgement, set once in the
 * constructor.
 */
package com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.model;

public class SendMapAcknowledgeRequest {
    public String sessionId;
    public String event;
    public int status;

    public SendMapAcknowledgeRequest(String sessionId, String event, int status) {
        this.sessionId = sessionId;
        this.event = event;
        this.status = status;
    }
}
