/*
 * Guesses whether the internet is reachable by resolving two well-known host names in turn; the
 * second is tried only when the first fails.
 */
package com.renratro.solutohome.util.restAdapterWrappers;

import java.net.InetAddress;

public class InternetConnectivityChecker {

    public boolean isInternetAvailable(){
        return CheckConnectivity("google.com") || CheckConnectivity("yahoo.com");
    }

    // A host that resolves without an exception counts as reachable.
    private boolean CheckConnectivity(String url) {
        boolean reachable = false;
        // The DNS lookup blocks the calling thread, and any exception it throws leaves reachable
        // false.
        try {
            if (!InetAddress.getByName(url).equals("")) {
                reachable = true;
            }

        } catch (Exception e) {
        }
        return reachable;
    }
}
