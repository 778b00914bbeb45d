package com.prisarel.appui.redirection;

public class GetTypeRequest {

    String typeId;

    public GetTypeRequest(String typeId) {
        if(typeId != null) {
            if (typeId.startsWith("http://")) {
                typeId = typeId.substring(7);
            } else if (typeId.startsWith("https://")) {
                typeId = typeId.substring(8);
            }
        }
        this.typeId = typeId;
    }
}
