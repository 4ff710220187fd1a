package net.obvovan.clear2voip.appinterface;

/**
 * One extra SIP header of an outgoing INVITE; Clear2VoIPClient joins them as name=value pairs.
 */
public class SIPHeader {
    private final String name;
    private final String value;

    public SIPHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
