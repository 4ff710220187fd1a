package com.renratro.solutohome.audit;

import com.dramelin.exceptionEnrichment.ExtraData;

/**
 * A throwable that carries its own extra data into the log message.
 */
public interface ExtraDataSerializable {
    ExtraData serialize();
}
