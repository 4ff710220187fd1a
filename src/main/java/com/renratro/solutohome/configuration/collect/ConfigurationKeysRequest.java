package com.renratro.solutohome.configuration.collect;

import java.util.List;

/**
 * Push payload naming the configuration keys whose values are to be reported. Gson fills these by
 * field name.
 */
public class ConfigurationKeysRequest {
    public List<String> Keys;
    public String RequestIdentifier;
}
