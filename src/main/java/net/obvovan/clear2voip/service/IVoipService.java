/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package net.obvovan.clear2voip.service;
public interface IVoipService extends android.os.IInterface
{
  /** Default implementation for IVoipService. */
  public static class Default implements net.obvovan.clear2voip.service.IVoipService
  {
    @Override public void start() throws android.os.RemoteException
    {
    }
    @Override public void stop() throws android.os.RemoteException
    {
    }
    @Override public void setLogLevel(int logLevel) throws android.os.RemoteException
    {
    }
    @Override public void setAccount(net.obvovan.clear2voip.service.RegistrationDataParcel regData) throws android.os.RemoteException
    {
    }
    @Override public void dial(java.lang.String number) throws android.os.RemoteException
    {
    }
    @Override public void dialWithHeaders(java.lang.String number, java.lang.String headers) throws android.os.RemoteException
    {
    }
    @Override public void hangup(java.lang.String callKey) throws android.os.RemoteException
    {
    }
    @Override public void localHold(java.lang.String callKey, boolean enable) throws android.os.RemoteException
    {
    }
    @Override public void dumpStatisticsToLog(boolean enable) throws android.os.RemoteException
    {
    }
    @Override public void setWakeupTime(int wakeupTimeInSeconds) throws android.os.RemoteException
    {
    }
    @Override public void setAutoRestart(boolean enable) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getCallUrl(java.lang.String callKey) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getCallKeyForIndex(int index) throws android.os.RemoteException
    {
      return null;
    }
    @Override public boolean addToForegroundWithNotification(android.app.Notification notification) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean isBluetoothAvailable() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void doAction(java.lang.String action) throws android.os.RemoteException
    {
    }
    @Override public int getNumberOfCalls() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void unregister() throws android.os.RemoteException
    {
    }
    @Override public void DTMF(java.lang.String callKey, char dtmf) throws android.os.RemoteException
    {
    }
    @Override public boolean isRegistered() throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean isInitialized() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void answer(java.lang.String callKey) throws android.os.RemoteException
    {
    }
    @Override public void mute(boolean enable) throws android.os.RemoteException
    {
    }
    @Override public void muteByKey(java.lang.String callKey, boolean enable) throws android.os.RemoteException
    {
    }
    @Override public boolean getMute(java.lang.String callKey) throws android.os.RemoteException
    {
      return false;
    }
    @Override public java.lang.String getSessionId(java.lang.String callKey) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getAudioRoute() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void setEcFixedDelay(int ms) throws android.os.RemoteException
    {
    }
    @Override public void setAudioRoute(java.lang.String state) throws android.os.RemoteException
    {
    }
    @Override public net.obvovan.clear2voip.service.StatisticsParcel getStatistics(java.lang.String key) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void reject(java.lang.String callKey) throws android.os.RemoteException
    {
    }
    @Override public void setConfig(java.lang.String key, java.lang.String value) throws android.os.RemoteException
    {
    }
    @Override public void commitConfig() throws android.os.RemoteException
    {
    }
    @Override public long getCallStartTime(java.lang.String callKey) throws android.os.RemoteException
    {
      return 0L;
    }
    @Override public java.lang.String getCallState(java.lang.String callKey) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void addToForegroundForInitialization() throws android.os.RemoteException
    {
    }
    @Override public boolean addToForegroundMinimal(int smallIcon, java.lang.String contentTitle, java.lang.String contentText, android.content.Intent targetIntent) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean addToForegroundExtended(int requestCode, int smallIcon, android.graphics.Bitmap largeIcon, java.lang.String contentTitle, java.lang.String contentText, android.content.Intent targetIntent) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void removeFromForeground() throws android.os.RemoteException
    {
    }
    @Override public void reregister() throws android.os.RemoteException
    {
    }
    @Override public void stopService() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements net.obvovan.clear2voip.service.IVoipService
  {
    private static final java.lang.String DESCRIPTOR = "net.obvovan.clear2voip.service.IVoipService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an net.obvovan.clear2voip.service.IVoipService interface,
     * generating a proxy if needed.
     */
    public static net.obvovan.clear2voip.service.IVoipService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof net.obvovan.clear2voip.service.IVoipService))) {
        return ((net.obvovan.clear2voip.service.IVoipService)iin);
      }
      return new net.obvovan.clear2voip.service.IVoipService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_start:
        {
          data.enforceInterface(descriptor);
          this.start();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stop:
        {
          data.enforceInterface(descriptor);
          this.stop();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setLogLevel:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setLogLevel(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setAccount:
        {
          data.enforceInterface(descriptor);
          net.obvovan.clear2voip.service.RegistrationDataParcel _arg0;
          if ((0!=data.readInt())) {
            _arg0 = net.obvovan.clear2voip.service.RegistrationDataParcel.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.setAccount(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_dial:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.dial(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_dialWithHeaders:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.dialWithHeaders(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_hangup:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.hangup(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_localHold:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.localHold(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_dumpStatisticsToLog:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.dumpStatisticsToLog(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setWakeupTime:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setWakeupTime(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setAutoRestart:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.setAutoRestart(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getCallUrl:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getCallUrl(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getCallKeyForIndex:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _result = this.getCallKeyForIndex(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_addToForegroundWithNotification:
        {
          data.enforceInterface(descriptor);
          android.app.Notification _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.app.Notification.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          boolean _result = this.addToForegroundWithNotification(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_isBluetoothAvailable:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isBluetoothAvailable();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_doAction:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.doAction(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getNumberOfCalls:
        {
          data.enforceInterface(descriptor);
          int _result = this.getNumberOfCalls();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_unregister:
        {
          data.enforceInterface(descriptor);
          this.unregister();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_DTMF:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          char _arg1;
          _arg1 = (char)data.readInt();
          this.DTMF(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isRegistered:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isRegistered();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_isInitialized:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isInitialized();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_answer:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.answer(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_mute:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.mute(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_muteByKey:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.muteByKey(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMute:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.getMute(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getSessionId:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getSessionId(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getAudioRoute:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getAudioRoute();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_setEcFixedDelay:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setEcFixedDelay(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setAudioRoute:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.setAudioRoute(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getStatistics:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          net.obvovan.clear2voip.service.StatisticsParcel _result = this.getStatistics(_arg0);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_reject:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.reject(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setConfig:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.setConfig(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_commitConfig:
        {
          data.enforceInterface(descriptor);
          this.commitConfig();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getCallStartTime:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          long _result = this.getCallStartTime(_arg0);
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        case TRANSACTION_getCallState:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getCallState(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_addToForegroundForInitialization:
        {
          data.enforceInterface(descriptor);
          this.addToForegroundForInitialization();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_addToForegroundMinimal:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          android.content.Intent _arg3;
          if ((0!=data.readInt())) {
            _arg3 = android.content.Intent.CREATOR.createFromParcel(data);
          }
          else {
            _arg3 = null;
          }
          boolean _result = this.addToForegroundMinimal(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_addToForegroundExtended:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          android.graphics.Bitmap _arg2;
          if ((0!=data.readInt())) {
            _arg2 = android.graphics.Bitmap.CREATOR.createFromParcel(data);
          }
          else {
            _arg2 = null;
          }
          java.lang.String _arg3;
          _arg3 = data.readString();
          java.lang.String _arg4;
          _arg4 = data.readString();
          android.content.Intent _arg5;
          if ((0!=data.readInt())) {
            _arg5 = android.content.Intent.CREATOR.createFromParcel(data);
          }
          else {
            _arg5 = null;
          }
          boolean _result = this.addToForegroundExtended(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_removeFromForeground:
        {
          data.enforceInterface(descriptor);
          this.removeFromForeground();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_reregister:
        {
          data.enforceInterface(descriptor);
          this.reregister();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stopService:
        {
          data.enforceInterface(descriptor);
          this.stopService();
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements net.obvovan.clear2voip.service.IVoipService
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void start() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().start();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stop() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().stop();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setLogLevel(int logLevel) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(logLevel);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setLogLevel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setLogLevel(logLevel);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setAccount(net.obvovan.clear2voip.service.RegistrationDataParcel regData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((regData!=null)) {
            _data.writeInt(1);
            regData.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAccount, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAccount(regData);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void dial(java.lang.String number) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(number);
          boolean _status = mRemote.transact(Stub.TRANSACTION_dial, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().dial(number);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void dialWithHeaders(java.lang.String number, java.lang.String headers) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(number);
          _data.writeString(headers);
          boolean _status = mRemote.transact(Stub.TRANSACTION_dialWithHeaders, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().dialWithHeaders(number, headers);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void hangup(java.lang.String callKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          boolean _status = mRemote.transact(Stub.TRANSACTION_hangup, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().hangup(callKey);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void localHold(java.lang.String callKey, boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_localHold, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().localHold(callKey, enable);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void dumpStatisticsToLog(boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_dumpStatisticsToLog, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().dumpStatisticsToLog(enable);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setWakeupTime(int wakeupTimeInSeconds) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(wakeupTimeInSeconds);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setWakeupTime, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setWakeupTime(wakeupTimeInSeconds);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setAutoRestart(boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAutoRestart, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAutoRestart(enable);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getCallUrl(java.lang.String callKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCallUrl, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCallUrl(callKey);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getCallKeyForIndex(int index) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(index);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCallKeyForIndex, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCallKeyForIndex(index);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean addToForegroundWithNotification(android.app.Notification notification) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((notification!=null)) {
            _data.writeInt(1);
            notification.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_addToForegroundWithNotification, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().addToForegroundWithNotification(notification);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isBluetoothAvailable() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isBluetoothAvailable, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isBluetoothAvailable();
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void doAction(java.lang.String action) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(action);
          boolean _status = mRemote.transact(Stub.TRANSACTION_doAction, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().doAction(action);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getNumberOfCalls() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getNumberOfCalls, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getNumberOfCalls();
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unregister() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregister, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregister();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void DTMF(java.lang.String callKey, char dtmf) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          _data.writeInt(((int)dtmf));
          boolean _status = mRemote.transact(Stub.TRANSACTION_DTMF, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().DTMF(callKey, dtmf);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isRegistered() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isRegistered, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isRegistered();
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isInitialized() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isInitialized, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isInitialized();
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void answer(java.lang.String callKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          boolean _status = mRemote.transact(Stub.TRANSACTION_answer, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().answer(callKey);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void mute(boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_mute, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().mute(enable);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void muteByKey(java.lang.String callKey, boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_muteByKey, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().muteByKey(callKey, enable);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean getMute(java.lang.String callKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMute, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMute(callKey);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getSessionId(java.lang.String callKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSessionId, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSessionId(callKey);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getAudioRoute() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAudioRoute, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAudioRoute();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setEcFixedDelay(int ms) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(ms);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setEcFixedDelay, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setEcFixedDelay(ms);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setAudioRoute(java.lang.String state) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(state);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAudioRoute, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAudioRoute(state);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public net.obvovan.clear2voip.service.StatisticsParcel getStatistics(java.lang.String key) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        net.obvovan.clear2voip.service.StatisticsParcel _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getStatistics, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getStatistics(key);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = net.obvovan.clear2voip.service.StatisticsParcel.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void reject(java.lang.String callKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          boolean _status = mRemote.transact(Stub.TRANSACTION_reject, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().reject(callKey);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setConfig(java.lang.String key, java.lang.String value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeString(value);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setConfig, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setConfig(key, value);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void commitConfig() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_commitConfig, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().commitConfig();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public long getCallStartTime(java.lang.String callKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCallStartTime, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCallStartTime(callKey);
          }
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getCallState(java.lang.String callKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callKey);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCallState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCallState(callKey);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void addToForegroundForInitialization() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_addToForegroundForInitialization, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().addToForegroundForInitialization();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean addToForegroundMinimal(int smallIcon, java.lang.String contentTitle, java.lang.String contentText, android.content.Intent targetIntent) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(smallIcon);
          _data.writeString(contentTitle);
          _data.writeString(contentText);
          if ((targetIntent!=null)) {
            _data.writeInt(1);
            targetIntent.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_addToForegroundMinimal, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().addToForegroundMinimal(smallIcon, contentTitle, contentText, targetIntent);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean addToForegroundExtended(int requestCode, int smallIcon, android.graphics.Bitmap largeIcon, java.lang.String contentTitle, java.lang.String contentText, android.content.Intent targetIntent) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(requestCode);
          _data.writeInt(smallIcon);
          if ((largeIcon!=null)) {
            _data.writeInt(1);
            largeIcon.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeString(contentTitle);
          _data.writeString(contentText);
          if ((targetIntent!=null)) {
            _data.writeInt(1);
            targetIntent.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_addToForegroundExtended, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().addToForegroundExtended(requestCode, smallIcon, largeIcon, contentTitle, contentText, targetIntent);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void removeFromForeground() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_removeFromForeground, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().removeFromForeground();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void reregister() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_reregister, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().reregister();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopService() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopService, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().stopService();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static net.obvovan.clear2voip.service.IVoipService sDefaultImpl;
    }
    static final int TRANSACTION_start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setLogLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setAccount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_dial = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_dialWithHeaders = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_hangup = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_localHold = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_dumpStatisticsToLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_setWakeupTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_setAutoRestart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getCallUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getCallKeyForIndex = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_addToForegroundWithNotification = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_isBluetoothAvailable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_doAction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_getNumberOfCalls = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_unregister = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_DTMF = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_isRegistered = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_isInitialized = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_answer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_mute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_muteByKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_getMute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_getSessionId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_getAudioRoute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_setEcFixedDelay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_setAudioRoute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_getStatistics = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_reject = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_setConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_commitConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_getCallStartTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_getCallState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_addToForegroundForInitialization = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_addToForegroundMinimal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_addToForegroundExtended = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_removeFromForeground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_reregister = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_stopService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
    public static boolean setDefaultImpl(net.obvovan.clear2voip.service.IVoipService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static net.obvovan.clear2voip.service.IVoipService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void start() throws android.os.RemoteException;
  public void stop() throws android.os.RemoteException;
  public void setLogLevel(int logLevel) throws android.os.RemoteException;
  public void setAccount(net.obvovan.clear2voip.service.RegistrationDataParcel regData) throws android.os.RemoteException;
  public void dial(java.lang.String number) throws android.os.RemoteException;
  public void dialWithHeaders(java.lang.String number, java.lang.String headers) throws android.os.RemoteException;
  public void hangup(java.lang.String callKey) throws android.os.RemoteException;
  public void localHold(java.lang.String callKey, boolean enable) throws android.os.RemoteException;
  public void dumpStatisticsToLog(boolean enable) throws android.os.RemoteException;
  public void setWakeupTime(int wakeupTimeInSeconds) throws android.os.RemoteException;
  public void setAutoRestart(boolean enable) throws android.os.RemoteException;
  public java.lang.String getCallUrl(java.lang.String callKey) throws android.os.RemoteException;
  public java.lang.String getCallKeyForIndex(int index) throws android.os.RemoteException;
  public boolean addToForegroundWithNotification(android.app.Notification notification) throws android.os.RemoteException;
  public boolean isBluetoothAvailable() throws android.os.RemoteException;
  public void doAction(java.lang.String action) throws android.os.RemoteException;
  public int getNumberOfCalls() throws android.os.RemoteException;
  public void unregister() throws android.os.RemoteException;
  public void DTMF(java.lang.String callKey, char dtmf) throws android.os.RemoteException;
  public boolean isRegistered() throws android.os.RemoteException;
  public boolean isInitialized() throws android.os.RemoteException;
  public void answer(java.lang.String callKey) throws android.os.RemoteException;
  public void mute(boolean enable) throws android.os.RemoteException;
  public void muteByKey(java.lang.String callKey, boolean enable) throws android.os.RemoteException;
  public boolean getMute(java.lang.String callKey) throws android.os.RemoteException;
  public java.lang.String getSessionId(java.lang.String callKey) throws android.os.RemoteException;
  public java.lang.String getAudioRoute() throws android.os.RemoteException;
  public void setEcFixedDelay(int ms) throws android.os.RemoteException;
  public void setAudioRoute(java.lang.String state) throws android.os.RemoteException;
  public net.obvovan.clear2voip.service.StatisticsParcel getStatistics(java.lang.String key) throws android.os.RemoteException;
  public void reject(java.lang.String callKey) throws android.os.RemoteException;
  public void setConfig(java.lang.String key, java.lang.String value) throws android.os.RemoteException;
  public void commitConfig() throws android.os.RemoteException;
  public long getCallStartTime(java.lang.String callKey) throws android.os.RemoteException;
  public java.lang.String getCallState(java.lang.String callKey) throws android.os.RemoteException;
  public void addToForegroundForInitialization() throws android.os.RemoteException;
  public boolean addToForegroundMinimal(int smallIcon, java.lang.String contentTitle, java.lang.String contentText, android.content.Intent targetIntent) throws android.os.RemoteException;
  public boolean addToForegroundExtended(int requestCode, int smallIcon, android.graphics.Bitmap largeIcon, java.lang.String contentTitle, java.lang.String contentText, android.content.Intent targetIntent) throws android.os.RemoteException;
  public void removeFromForeground() throws android.os.RemoteException;
  public void reregister() throws android.os.RemoteException;
  public void stopService() throws android.os.RemoteException;
}
