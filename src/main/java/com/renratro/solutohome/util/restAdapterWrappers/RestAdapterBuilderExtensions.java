/*
 * Static helpers that switch a Retrofit builder to BASIC logging, sending output either to an
 * slf4j-backed logger or to a tagged logcat-only logger.
 */
package com.renratro.solutohome.util.restAdapterWrappers;

import com.renratro.solutohome.util.LogcatOnlyLogger;
import com.renratro.solutohome.util.DramelinRequestLogger;

import org.slf4j.Logger;

import retrofit.RestAdapter;

public class RestAdapterBuilderExtensions {

    public static RestAdapter.Builder setDefaultLogging(RestAdapter.Builder restAdapterBuilder, Logger logger){
        // Both helpers return the builder they were given, so they chain with other builder calls.
        return restAdapterBuilder
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setLog(new DramelinRequestLogger(logger));
    }

        public static RestAdapter.Builder setLogcatLogging(RestAdapter.Builder restAdapterBuilder, String tag){
        return restAdapterBuilder
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setLog(new LogcatOnlyLogger(tag));
    }
}
