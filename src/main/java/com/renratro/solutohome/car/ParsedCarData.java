/*
 * Collects the parsed response of each command, keyed by command key.
 */
package com.renratro.solutohome.car;

import java.util.HashMap;
import java.util.Map;

public class ParsedCarData {
    // commandKey, response
    public Map<String, Object> CommandResponses = new HashMap<>();
}
