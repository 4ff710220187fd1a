/*
 * Holds a mutable string-to-string map, created empty in the constructor.
 */
package com.renratro.car.model;

import java.util.HashMap;
import java.util.Map;

public class CarData {
    public Map<String, String> CommandResponses;

    public CarData() {
        CommandResponses = new HashMap<>();
    }
}
