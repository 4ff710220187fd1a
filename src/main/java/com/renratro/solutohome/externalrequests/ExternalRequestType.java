/*
 * Maps each request kind to a fixed integer code and back again. fromValue checks every constant
 * in declaration order and returns null when no constant carries the given code.
 */
package com.renratro.solutohome.externalrequests;

public enum ExternalRequestType {
    FetchData(20),
    CollectTelemetry(51),
    CollectBatterySample(53),
    GetCallState(9999);

    private final int mVal;

    private ExternalRequestType(int nVal) {
        mVal = nVal;
    }

    public int getIntValue() {
        return mVal;
    }

    /**
     * Linear scan. For example, 53 yields CollectBatterySample, while 52 matches nothing and falls
     * through to null.
     */
    public static ExternalRequestType fromValue(int eInt) {
        ExternalRequestType[] types = values();
        int length = types.length;

        for(int i = 0; i < length; ++i) {
            ExternalRequestType type = types[i];
            if(type.getIntValue() == eInt) {
                return type;
            }
        }

        return null;
    }
}
