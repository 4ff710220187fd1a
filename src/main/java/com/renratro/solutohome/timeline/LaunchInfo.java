/*
 * Carries a launch intent's origin and data extras; either may be null.
 */
package com.renratro.solutohome.timeline;

public class LaunchInfo {

    public String origin;
    public String data;

    public LaunchInfo(String origin, String data) {
        this.origin = origin;
        this.data = data;
    }

}
