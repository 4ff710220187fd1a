package com.renratro.solutohome.network;

public enum NetworkClass {
    Wifi,
    Mobile2G,
    Mobile3G,
    Mobile4G,
    MobileUnknown,
    Other
}
