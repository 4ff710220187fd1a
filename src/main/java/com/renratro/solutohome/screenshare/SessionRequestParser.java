/*
 * Turns a JSON string into a SessionRequest that holds a relay host and a signed request, whose
 * payload carries the session details.
 */
package com.renratro.solutohome.screenshare;

import com.renratro.solutohome.screenshare.cryptography.SignedRequest;

import org.json.JSONObject;

public class SessionRequestParser {
    /**
     * The Payload arrives as a JSON string inside signedRequest and is parsed a second time, as in
     * "Payload":"{\"SessionId\":\"s1\",...}". A missing key or an unparseable value throws a
     * JSONException. Callers therefore get either a fully filled model or an exception, never a
     * partly filled one.
     */
    public SessionRequest parse(String sessionRequest) throws Exception {
        SessionRequest sessionRequestModel =  new SessionRequest();
        JSONObject sessionRequestJson = new JSONObject(sessionRequest);
        sessionRequestModel.relayHost = sessionRequestJson.getString("relayHost");
        sessionRequestModel.signedRequest = new SignedRequest();
        JSONObject signedRequest =sessionRequestJson.getJSONObject("signedRequest");
        sessionRequestModel.signedRequest.Signature = signedRequest.getString("Signature");
        sessionRequestModel.signedRequest.Payload = new SessionSignedRequestPayload();
        JSONObject payload = new JSONObject(signedRequest.getString("Payload"));
        sessionRequestModel.signedRequest.Payload.SessionId =payload.getString("SessionId");
        sessionRequestModel.signedRequest.Payload.ExpirationDate = payload.getLong("ExpirationDate");
        sessionRequestModel.signedRequest.Payload.SerialNumber = payload.getString("SerialNumber");
        sessionRequestModel.signedRequest.Payload.AndroidId = payload.getString("AndroidId");
        sessionRequestModel.signedRequest.Payload.Mac = payload.getString("Mac");
        sessionRequestModel.signedRequest.Payload.Trusted = payload.getBoolean("Trusted");

        return sessionRequestModel;
    }
}
