package com.renratro.solutohome.gcm.handlers;

/**
 * The "Data" payload of a gcmValidationRequest push. Gson fills the field by its exact name.
 */
public class GcmValidationRequest {
    public String MessageId;
}
