package com.renratro.solutohome.registration;

import android.content.Context;

public interface RegistrationDecider {
    void RetryRegistrationIfNeeded(Context context);
}
