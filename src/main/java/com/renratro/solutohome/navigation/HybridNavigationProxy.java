/*
 * Lets callers ask for the previous page without knowing how it is handled.
 */
package com.renratro.solutohome.navigation;

public interface HybridNavigationProxy {

    void goToPreviewsPage();
}
