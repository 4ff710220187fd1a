/*
 * Builds a socket request as an org.json JSONObject by serializing a one-field object with Gson
 * and reparsing the text, which gives {"RequestType": value}.
 */
package com.renratro.solutohome.util;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketRequest implements Serializable {
    public String RequestType;

    private SocketRequest(String requestType) {
        this.RequestType = requestType;
    }

    public static JSONObject CreateRequest(String requestType) throws JSONException {
        Gson gson = new Gson();

        // Gson omits null fields by default, so a null request type yields an empty object.
        return new JSONObject(gson.toJson(new SocketRequest(requestType)));
    }
}
