package net.obvovan.clear2voip.api.models;

/**
 * The SIP account the service registers with. The transport type's name is what the native engine
 * receives, and its ordinal is what RegistrationDataParcel carries.
 */
public class RegistrationData
{
    public enum TransportType
    {
        TRANSPORT_TYPE_UDP,
        TRANSPORT_TYPE_TCP,
        TRANSPORT_TYPE_TLS
    }

    private String serverUrl;
    private String username;
    private String password;
    private String displayName;
    private int port;
    private boolean useDnsSrv;
    private TransportType transportType;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isUseDnsSrv() {
        return useDnsSrv;
    }

    public void setUseDnsSrv(boolean useDnsSrv) {
        this.useDnsSrv = useDnsSrv;
    }

    public TransportType getTransportType() {
        return transportType;
    }

    public void setTransportType(TransportType transportType) {
        this.transportType = transportType;
    }
}
