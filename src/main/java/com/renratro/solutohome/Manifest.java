/*
 * Holds the app's permission names as string constants under Manifest.permission, so code can
 * refer to them by field.
 */
package com.renratro.solutohome;

public final class Manifest {
    public static final class permission {
        /**
         * The field shares its enclosing class's name, so it is reached as
         * Manifest.permission.permission.
         */
        public static final java.lang.String permission = "com.renratro.signedservices.permission";
        public static final java.lang.String C2D_MESSAGE = "com.renratro.solutohome.permission.C2D_MESSAGE";
    }
}
