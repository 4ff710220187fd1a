/*
 * Feeds Retrofit's request and response log lines into an SLF4J logger at debug level, passing an
 * ExtraData argument marked isApiCall true with each line.
 */
package com.renratro.solutohome.util;

import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;

import retrofit.RestAdapter;

public class DramelinRequestLogger implements RestAdapter.Log
{
    private final Logger logger;

    public DramelinRequestLogger(Logger logger)
    {
        this.logger = logger;
    }

    @Override
    public void log(String message)
    {
        logger.debug(message, ExtraData.create().with("isApiCall", true));
    }
}
