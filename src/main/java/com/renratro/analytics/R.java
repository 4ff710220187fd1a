package com.renratro.analytics;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class string {
        /**
         * <p>This symbol is the offset where the <code>app_name</code>
         * attribute's value can be found in the <code>String</code> table.
         * <br>
         * <p>Type: string
         * <p>Ref: values/strings.xml
         *
         * @attr name com.renratro.analytics:app_name
         */
        public static final int app_name = 2131230800;
    }
}
