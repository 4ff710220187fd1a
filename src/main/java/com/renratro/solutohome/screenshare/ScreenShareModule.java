package com.renratro.solutohome.screenshare;

import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.screenshare.connection.ConnectionStreamFactory;
import com.renratro.screenshare.control.InputInjector;
import com.renratro.screenshare.control.KeyEventInjector;
import com.renratro.screenshare.control.RemoteControlChecker;
import com.renratro.screenshare.control.TouchEventInjector;
import com.renratro.screenshare.drawonscreen.DrawHandler;
import com.datatheorem.android.trustkit.TrustKit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ScreenShareModule {

    /**
     * Each session's relay connection is checked through TrustKit for the relay host it dials.
     */
    @Provides
    public ConnectionStreamFactory provideConnectionStreamFactory(TrustKit trustKit) {
        return new ConnectionStreamFactory(trustKit);
    }

    @Provides
    public DrawHandler provideDrawHandler(@ForApplication Context context) {
        return new DrawHandler(context);
    }

    /**
     * One checker for the app: the service starter asks the Knox licence through it, and the
     * injectors and the session consult it.
     */
    @Provides
    @Singleton
    public RemoteControlChecker provideInputInjectionChecker() {
        return new RemoteControlChecker();
    }

    @Provides
    public TouchEventInjector provideTouchEventInjector(RemoteControlChecker remoteControlChecker, @ForApplication Context context) {
        return new TouchEventInjector(remoteControlChecker, context);
    }

    @Provides
    public KeyEventInjector provideKeyEventInjector(RemoteControlChecker remoteControlChecker, @ForApplication Context context) {
        return new KeyEventInjector(remoteControlChecker);
    }

    @Provides
    public InputInjector provideInputInjector(TouchEventInjector touchEvent, KeyEventInjector keyEvent) {
        return new InputInjector(touchEvent, keyEvent);
    }
}
