/*
 * Enumerates token zones, each paired with the lowercase, sometimes hyphenated, string that
 * getValue returns for use outside the enum.
 */
package com.renratro.solutohome.authentication.enums;

public enum  OAuthTokenZone {
    Red("red"),
    Yellow("yellow"),
    Green("green"),
    FirebaseProd("firebase-prod"),
    FirebaseTest("firebase-test"),
    FirebaseDev("firebase-dev");

    private String value;

    OAuthTokenZone(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
