/*
 * A plain mutable holder for one set of call media statistics: packet and byte counts, loss,
 * round-trip time, jitter, bitrate, MOS score and codec name, with no behavior of its own.
 */
package net.obvovan.clear2voip.api.models;

public class StatisticsData
{                                
    public int result;
    public int packetsReceived;
    public int packetsSent;
    public int bytesSent;
    public int bytesReceived;
    public long last_SR_timestamp;    
    public int fractionLost;
    public int rttMs;
    public int averageJitterMs;
    public int maxJitterMs;
    public int discardedPackets;
    public int audioBitRate;    
    public float MOS;
    public String codecName;           
    public int extendedMax;
    public int jitterSamples;
    public int duration;
    public int comulativeLost;
    public int remoteFractionLoss;     
}
