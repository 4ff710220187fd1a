package com.renratro.solutohome;

import java.util.HashMap;
import java.util.Map;

public class MapExtensions {

    /**
     * Copies the map with every value turned into its string form. A null map gives an empty map.
     */
    public static Map<String, String> stringifyMap(Map<String, Object> map) {
        Map<String, String> stringMap = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                stringMap.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return stringMap;
    }
}
