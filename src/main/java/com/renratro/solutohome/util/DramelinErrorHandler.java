/*
 * Turns Retrofit failures into richer throwables, which Retrofit then throws to the caller.
 * handleError first asks the injected connectivity checker whether the internet is reachable. If
 * it is not, the error becomes a NoInternetConnectivityException. Otherwise the error is tagged
 * with the URL, the error kind and, when a response exists, the HTTP status and reason.
 */
package com.renratro.solutohome.util;

import com.renratro.solutohome.util.restAdapterWrappers.InternetConnectivityChecker;
import com.renratro.solutohome.util.restAdapterWrappers.NoInternetConnectivityException;
import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class DramelinErrorHandler implements ErrorHandler{

    private static final Logger logger = LoggerFactory.getLogger(DramelinErrorHandler.class);
    private InternetConnectivityChecker internetConnectivityChecker;

    public DramelinErrorHandler(InternetConnectivityChecker internetConnectivityChecker) {
       this.internetConnectivityChecker = internetConnectivityChecker;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        // Starting from the original error means that if anything below throws before a branch
        // assigns a result, the caller still gets the untouched RetrofitError.
        Throwable exceptionToThrow = cause;
        try {
            if (!internetConnectivityChecker.isInternetAvailable()) {
                exceptionToThrow = new NoInternetConnectivityException(cause);
            } else {
                ExtraData extraData = ExtraData.create();
                extraData.with("Url", cause.getUrl()).with("ErrorKind", cause.getKind().toString());
                // A response exists when the server answered, so a 404 adds status 404 and its
                // reason phrase and enriches the original error. When no response came back, the
                // else branch wraps the error in a new Exception that carries its message.
                if (cause.getResponse() != null) {
                    extraData.with("Response.StatusCode", cause.getResponse().getStatus()).with("Response.ReasonPhrase", cause.getResponse().getReason());
                    exceptionToThrow = ExtraData.enrichedException(cause, extraData);
                } else {
                    // wrap the original exception with more information
                    exceptionToThrow = ExtraData.enrichedException(
                            new Exception("Unknown error while trying to execute the request: " + cause.getMessage(), cause),
                            extraData);
                }
            }
        } catch (Exception e) {
            // Failures inside the handler are only logged, so they never replace the request's own
            // error.
            logger.warn("Unexpected failure in custom retrofit error handler", e);
        }
        return exceptionToThrow;
    }
}
