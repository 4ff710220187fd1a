package com.renratro.solutohome.registration;

import android.content.Context;

public interface ReceiverEnabler {
    void enable(Context context, boolean value);
}
