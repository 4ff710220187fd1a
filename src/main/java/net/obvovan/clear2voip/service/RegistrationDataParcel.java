/*
 * Copies the fields of a RegistrationData into a Parcelable so they can travel in an Intent extra,
 * and rebuilds them on the receiving side through CREATOR, which calls the Parcel constructor and
 * so readParcel. writeToParcel and readParcel must handle the same fields in the same order, since
 * a Parcel is read back by position with no field names.
 */
package net.obvovan.clear2voip.service;

import android.os.Parcel;
import android.os.Parcelable;

import net.obvovan.clear2voip.api.models.RegistrationData;

/**
 * A simple wrapper around RegistrationData to enable the class to be sent to the Service using Intent extras.
 */
public class RegistrationDataParcel implements Parcelable {
    String serverUrl;
    String username;
    String password;
    int port;
    boolean useDnsSrv;
    String displayName;
    /**
     * Sent as its enum ordinal, so both ends must share the same order of TransportType constants.
     */
    RegistrationData.TransportType transportType;

    public static final Parcelable.Creator<RegistrationDataParcel> CREATOR = new Parcelable.Creator<RegistrationDataParcel>() {
        @Override
        public RegistrationDataParcel createFromParcel(Parcel source) {
            return new RegistrationDataParcel(source);
        }
        @Override
        public RegistrationDataParcel[] newArray(int size) {
            return new RegistrationDataParcel[size];
        }
    };

    protected RegistrationDataParcel(Parcel in) {
        readParcel(in);
    }

    public RegistrationDataParcel(RegistrationData regData) {
        this.serverUrl = regData.getServerUrl();
        this.username = regData.getUsername();
        this.password = regData.getPassword();
        this.port = regData.getPort();
        this.useDnsSrv = regData.isUseDnsSrv();
        this.displayName = regData.getDisplayName();
        this.transportType = regData.getTransportType();
    }

    private void readParcel(Parcel source) {
        this.serverUrl = source.readString();
        this.username = source.readString();
        this.password = source.readString();
        this.port = source.readInt();
        // The boolean travels as an int, so 1 means true and any other value means false.
        this.useDnsSrv = source.readInt() == 1 ? true : false;
        this.displayName = source.readString();
        // Looks the ordinal up in values(), so a number outside the enum's range throws
        // ArrayIndexOutOfBoundsException, and reordering the enum constants changes which
        // transport is read back.
        this.transportType = RegistrationData.TransportType.values()[source.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serverUrl);
        dest.writeString(this.username);
        dest.writeString(this.password);
        dest.writeInt(this.port);
        dest.writeInt(this.useDnsSrv ? 1 : 0);
        dest.writeString(this.displayName);
        dest.writeInt(this.transportType.ordinal());
    }
}
