/*
 * Stores and reads the phone's MDN under the "phoneMDN" key in AppStorage; set strips the value to
 * digits and '+' before saving, then announces the change with an MDNSetEvent.
 */
package com.renratro.solutohome.network;

import android.content.Context;
import android.text.TextUtils;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.MDNSetEvent;
import com.renratro.solutohome.storage.AppStorage;

public class MdnProvider {
    private Context mContext;
    private AppStorage mAppStorage;
    PublishSubjectAppEventBus mPublishSubjectAppEventBus;

    public MdnProvider (@ForApplication Context context, AppStorage appStorage, PublishSubjectAppEventBus publishSubjectAppEventBus)
    {
        mContext = context;
        mAppStorage = appStorage;
        mPublishSubjectAppEventBus = publishSubjectAppEventBus;
    }

    public String get()
    {
        String mdn = mAppStorage.get("phoneMDN", null);
        // Both a missing key and a stored empty value come back as an empty string, so callers
        // never get null.
        if(TextUtils.isEmpty(mdn)){
            mdn = "";
        }
        return mdn;
    }

    public void set(String mdn)
    {
        mAppStorage.put("phoneMDN", normalizeMdn(mdn));
        // Published after the put call returns.
        mPublishSubjectAppEventBus.getMDNSetEventObservable().onNext(new MDNSetEvent());
    }

    // keeps only digits and '+'
    private String normalizeMdn(String mdn)
    {
        // For example, "(555) 123-4567" becomes "5551234567"; a null mdn throws here, before
        // anything is stored.
        String normalizedMdn = "";
        for(final char c : mdn.toCharArray()){
            if(Character.isDigit(c) || c=='+'){
                normalizedMdn+=c;
            }
        }
        return normalizedMdn;
    }
}
