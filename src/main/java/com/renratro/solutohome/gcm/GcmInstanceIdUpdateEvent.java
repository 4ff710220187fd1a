package com.renratro.solutohome.gcm;

public class GcmInstanceIdUpdateEvent {
}
