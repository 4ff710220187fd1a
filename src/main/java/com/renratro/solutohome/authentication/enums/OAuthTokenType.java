package com.renratro.solutohome.authentication.enums;

/**
 * The kind of token asked for. Each kind has its own token endpoint path (under the
 * authentication API base url) and the zone used when the caller names none.
 */
public enum OAuthTokenType {
    Home("", OAuthTokenZone.Red),
    FirebaseDev("/firebase", OAuthTokenZone.FirebaseDev),
    FirebaseProd("/firebase", OAuthTokenZone.FirebaseProd),
    FirebaseTest("/firebase", OAuthTokenZone.FirebaseTest);

    private final String pathPrefix;
    private final OAuthTokenZone defaultZone;

    OAuthTokenType(String pathPrefix, OAuthTokenZone defaultZone) {
        this.pathPrefix = pathPrefix;
        this.defaultZone = defaultZone;
    }

    public String getPathPrefix() {
        return pathPrefix;
    }

    public OAuthTokenZone getDefaultZone() {
        return defaultZone;
    }
}
