package com.renratro.solutohome.contactSupport.call.audio;

/**
 * Where the call's audio is played: earpiece (Default), loudspeaker, wired headset or bluetooth headset.
 */
public enum AudioOutputType {
    Default,
    Speaker,
    Headset,
    BtHeadset
}
