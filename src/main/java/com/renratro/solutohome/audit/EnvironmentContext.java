package com.renratro.solutohome.audit;

import java.util.HashMap;

/**
 * Describes the running app and device; added to every log message.
 */
public interface EnvironmentContext {
    HashMap<String, Object> get();
}
