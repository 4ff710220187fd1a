/*
 * Gives Java access to a native per-call statistics record held behind a raw pointer. Each getter
 * and setter passes swigCPtr and this to a native accessor, so the values live on the native side
 * rather than in Java fields. The public constructor allocates a new record and owns it. delete
 * frees an owned record once and zeroes the pointer, and finalize calls delete when the object is
 * collected.
 */
package net.obvovan.clear2voip.nativeif.jniif;

public class ChannelStatistics {
  /**
   * Address of the native record; it is 0 after delete has run.
   */
  private long swigCPtr;
  /**
   * True only while this object must free the native record in delete.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native record; with cMemoryOwn false, delete clears the pointer without
   * freeing the record.
   */
  protected ChannelStatistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null object maps to pointer 0.
   */
  protected static long getCPtr(ChannelStatistics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent calls cannot both pass the pointer check and free the record
   * twice. Clearing swigCMemOwn before the native free and zeroing swigCPtr afterwards makes any
   * later call do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SipSdkIfJNI.delete_ChannelStatistics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each accessor below follows this pattern: the native side receives the record address and the
   * wrapper itself, and the value is set on or read from the native record.
   */
  public void setAverageJitterMs(long value) {
    SipSdkIfJNI.ChannelStatistics_averageJitterMs_set(swigCPtr, this, value);
  }

  public long getAverageJitterMs() {
    return SipSdkIfJNI.ChannelStatistics_averageJitterMs_get(swigCPtr, this);
  }

  public void setMaxJitterMs(long value) {
    SipSdkIfJNI.ChannelStatistics_maxJitterMs_set(swigCPtr, this, value);
  }

  public long getMaxJitterMs() {
    return SipSdkIfJNI.ChannelStatistics_maxJitterMs_get(swigCPtr, this);
  }

  public void setDiscardedPackets(long value) {
    SipSdkIfJNI.ChannelStatistics_discardedPackets_set(swigCPtr, this, value);
  }

  public long getDiscardedPackets() {
    return SipSdkIfJNI.ChannelStatistics_discardedPackets_get(swigCPtr, this);
  }

  /**
   * Fraction lost, RTT, byte and packet counts use int here, while most other counters use long,
   * to match the accessor signatures.
   */
  public void setFractionLost(int value) {
    SipSdkIfJNI.ChannelStatistics_fractionLost_set(swigCPtr, this, value);
  }

  public int getFractionLost() {
    return SipSdkIfJNI.ChannelStatistics_fractionLost_get(swigCPtr, this);
  }

  public void setCumulativeLost(long value) {
    SipSdkIfJNI.ChannelStatistics_cumulativeLost_set(swigCPtr, this, value);
  }

  public long getCumulativeLost() {
    return SipSdkIfJNI.ChannelStatistics_cumulativeLost_get(swigCPtr, this);
  }

  public void setExtendedMax(long value) {
    SipSdkIfJNI.ChannelStatistics_extendedMax_set(swigCPtr, this, value);
  }

  public long getExtendedMax() {
    return SipSdkIfJNI.ChannelStatistics_extendedMax_get(swigCPtr, this);
  }

  public void setJitterSamples(long value) {
    SipSdkIfJNI.ChannelStatistics_jitterSamples_set(swigCPtr, this, value);
  }

  public long getJitterSamples() {
    return SipSdkIfJNI.ChannelStatistics_jitterSamples_get(swigCPtr, this);
  }

  public void setRttMs(int value) {
    SipSdkIfJNI.ChannelStatistics_rttMs_set(swigCPtr, this, value);
  }

  public int getRttMs() {
    return SipSdkIfJNI.ChannelStatistics_rttMs_get(swigCPtr, this);
  }

  public void setBytesSent(int value) {
    SipSdkIfJNI.ChannelStatistics_bytesSent_set(swigCPtr, this, value);
  }

  public int getBytesSent() {
    return SipSdkIfJNI.ChannelStatistics_bytesSent_get(swigCPtr, this);
  }

  public void setPacketsSent(int value) {
    SipSdkIfJNI.ChannelStatistics_packetsSent_set(swigCPtr, this, value);
  }

  public int getPacketsSent() {
    return SipSdkIfJNI.ChannelStatistics_packetsSent_get(swigCPtr, this);
  }

  public void setBytesReceived(int value) {
    SipSdkIfJNI.ChannelStatistics_bytesReceived_set(swigCPtr, this, value);
  }

  public int getBytesReceived() {
    return SipSdkIfJNI.ChannelStatistics_bytesReceived_get(swigCPtr, this);
  }

  public void setPacketsReceived(int value) {
    SipSdkIfJNI.ChannelStatistics_packetsReceived_set(swigCPtr, this, value);
  }

  public int getPacketsReceived() {
    return SipSdkIfJNI.ChannelStatistics_packetsReceived_get(swigCPtr, this);
  }

  /**
   * The codec name goes to and from the native record as a Java String.
   */
  public void setCodecName(String value) {
    SipSdkIfJNI.ChannelStatistics_codecName_set(swigCPtr, this, value);
  }

  public String getCodecName() {
    return SipSdkIfJNI.ChannelStatistics_codecName_get(swigCPtr, this);
  }

  public void setMOS(float value) {
    SipSdkIfJNI.ChannelStatistics_MOS_set(swigCPtr, this, value);
  }

  public float getMOS() {
    return SipSdkIfJNI.ChannelStatistics_MOS_get(swigCPtr, this);
  }

  public void setRemoteFractionLoss(int value) {
    SipSdkIfJNI.ChannelStatistics_remoteFractionLoss_set(swigCPtr, this, value);
  }

  public int getRemoteFractionLoss() {
    return SipSdkIfJNI.ChannelStatistics_remoteFractionLoss_get(swigCPtr, this);
  }

  public void setLast_SR_timestamp(long value) {
    SipSdkIfJNI.ChannelStatistics_last_SR_timestamp_set(swigCPtr, this, value);
  }

  public long getLast_SR_timestamp() {
    return SipSdkIfJNI.ChannelStatistics_last_SR_timestamp_get(swigCPtr, this);
  }

  public void setAudioBitRate(int value) {
    SipSdkIfJNI.ChannelStatistics_audioBitRate_set(swigCPtr, this, value);
  }

  public int getAudioBitRate() {
    return SipSdkIfJNI.ChannelStatistics_audioBitRate_get(swigCPtr, this);
  }

  public void setSeconds(int value) {
    SipSdkIfJNI.ChannelStatistics_seconds_set(swigCPtr, this, value);
  }

  public int getSeconds() {
    return SipSdkIfJNI.ChannelStatistics_seconds_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record and takes ownership of it, so this wrapper frees it on delete or
   * finalize.
   */
  public ChannelStatistics() {
    this(SipSdkIfJNI.new_ChannelStatistics(), true);
  }

}
