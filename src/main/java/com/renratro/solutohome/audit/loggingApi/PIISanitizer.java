package com.renratro.solutohome.audit.loggingApi;

/**
 * Removes personally identifying information from text before it is logged.
 */
public interface PIISanitizer {
    String sanitize(String input);
}
