/*
 * Carries call statistics from the native ChannelStatistics object across the service binder and
 * turns them into a StatisticsData on the other side. The sending side builds it from
 * ChannelStatistics, writeToParcel flattens the nineteen fields, CREATOR rebuilds them through
 * readFromParcel, and getStatisticsItem copies them into a StatisticsData. A Parcel stores fields
 * by position only, so readFromParcel must read exactly the types and order that writeToParcel
 * writes. Adding a field means adding it to both methods at the same place.
 */
package net.obvovan.clear2voip.service;

import android.os.Parcel;
import android.os.Parcelable;

import net.obvovan.clear2voip.api.models.StatisticsData;
import net.obvovan.clear2voip.nativeif.jniif.ChannelStatistics;

/**
 * A simple wrapper around the statistics object to allow sending them back across the service binder.
 */
public class StatisticsParcel implements Parcelable {
    int averageJitterMs;
    int maxJitterMs;
    int discardedPackets;
    int fractionLost;
    int comulativeLost;
    int extendedMax;
    int jitterSamples;
    int rttMs;
    int bytesSent;
    int packetsSent;
    int bytesReceived;
    int packetsReceived;
    String codecName;
    float MOS;
    int remoteFractionLoss;
    long last_SR_timestamp;
    int audioBitRate;
    int seconds; // Duration in seconds
    int result;


    public static final Parcelable.Creator<StatisticsParcel> CREATOR = new Creator<StatisticsParcel>() {
        @Override
        public StatisticsParcel createFromParcel(Parcel source) {
            return new StatisticsParcel(source);
        }

        @Override
        public StatisticsParcel[] newArray(int size) {
            return new StatisticsParcel[size];
        }
    };

    /**
     * Copies each statistic from the native object, and the casts bring the getters' results to
     * the int fields that writeToParcel sends.
     */
    public StatisticsParcel (ChannelStatistics stats) {
        this.averageJitterMs = (int)stats.getAverageJitterMs();
        this.maxJitterMs = (int)stats.getMaxJitterMs();
        this.discardedPackets = (int)stats.getDiscardedPackets();
        this.fractionLost = stats.getFractionLost();
        this.comulativeLost = (int)stats.getCumulativeLost();
        this.extendedMax = (int)stats.getExtendedMax();
        this.jitterSamples = (int)stats.getJitterSamples();
        this.rttMs = stats.getRttMs();
        this.bytesSent = stats.getBytesSent();
        this.packetsSent = stats.getPacketsSent();
        this.bytesReceived = stats.getBytesReceived();
        this.packetsReceived = stats.getPacketsReceived();
        this.codecName = stats.getCodecName();
        this.MOS = stats.getMOS();
        this.remoteFractionLoss = stats.getRemoteFractionLoss();
        this.last_SR_timestamp = stats.getLast_SR_timestamp();
        this.audioBitRate = stats.getAudioBitRate();
        this.seconds = stats.getSeconds();
    }


    protected StatisticsParcel(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads in exactly the order of writeToParcel: twelve ints, the codec name string, the MOS
     * float, an int, the timestamp long, then three ints.
     */
    private void readFromParcel(Parcel source) {
        averageJitterMs = source.readInt();
        maxJitterMs = source.readInt();
        discardedPackets = source.readInt();
        fractionLost = source.readInt();
        comulativeLost = source.readInt();
        extendedMax = source.readInt();
        jitterSamples = source.readInt();
        rttMs = source.readInt();
        bytesSent = source.readInt();
        packetsSent = source.readInt();
        bytesReceived = source.readInt();
        packetsReceived = source.readInt();
        codecName = source.readString();
        MOS = source.readFloat();
        remoteFractionLoss = source.readInt();
        last_SR_timestamp = source.readLong();
        audioBitRate = source.readInt();
        seconds = source.readInt();
        result = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(averageJitterMs);
        dest.writeInt(maxJitterMs);
        dest.writeInt(discardedPackets);
        dest.writeInt(fractionLost);
        dest.writeInt(comulativeLost);
        dest.writeInt(extendedMax);
        dest.writeInt(jitterSamples);
        dest.writeInt(rttMs);
        dest.writeInt(bytesSent);
        dest.writeInt(packetsSent);
        dest.writeInt(bytesReceived);
        dest.writeInt(packetsReceived);
        dest.writeString(codecName);
        // MOS stays a float here and last_SR_timestamp below stays a long. These two slots
        // therefore differ in width from the int fields around them and must be read back with
        // readFloat and readLong.
        dest.writeFloat(MOS);
        dest.writeInt(remoteFractionLoss);
        dest.writeLong(last_SR_timestamp);
        dest.writeInt(audioBitRate);
        dest.writeInt(seconds);
        dest.writeInt(result);
    }


    /**
     * Builds a new StatisticsData from the fields held here, for callers on the receiving side of
     * the binder, so each call returns a separate object.
     */
    public StatisticsData getStatisticsItem() {
        StatisticsData item = new StatisticsData();
        item.averageJitterMs = this.averageJitterMs;
        item.maxJitterMs = this.maxJitterMs;
        item.discardedPackets = this.discardedPackets;
        item.fractionLost = this.fractionLost;
        item.comulativeLost = this.comulativeLost;
        item.extendedMax = this.extendedMax;
        item.jitterSamples = this.jitterSamples;
        item.rttMs = this.rttMs;
        item.bytesSent = this.bytesSent;
        item.packetsSent = this.packetsSent;
        item.bytesReceived = this.bytesReceived;
        item.packetsReceived = this.packetsReceived;
        item.codecName = this.codecName;
        item.MOS = this.MOS;
        item.remoteFractionLoss = this.remoteFractionLoss;
        item.last_SR_timestamp = this.last_SR_timestamp;
        item.audioBitRate = this.audioBitRate;
        // The seconds field becomes the item's duration, while the other fields keep their names.
        item.duration = this.seconds;
        item.result = this.result;
        return item;
    }
}
