/*
 * Wraps a mode and a Bundle as a Consumer. accept passes that Bundle, plus the AsrServiceConnector
 * it receives, to one of two static MultilingualTranslationOfflineImpl calls.
 */
package com.hihonor.intelligent.multilingualtranslation.impl;

import android.os.Bundle;

import java.util.function.Consumer;

import unnamed.AsrServiceConnector;

public final class MultilingualTranslationConsumer implements Consumer {
    public final int mode;
    public final Bundle bundle;

    public MultilingualTranslationConsumer(int mode, Bundle bundle) {
        this.mode = mode;
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 selects start. Every other value, including negatives, selects update. A
        // non-AsrServiceConnector argument fails the cast.
        switch (mode) {
            case 0:
                MultilingualTranslationOfflineImpl.invokeStart(bundle, (AsrServiceConnector) obj);
                break;
            default:
                MultilingualTranslationOfflineImpl.invokeUpdate(bundle, (AsrServiceConnector) obj);
                break;
        }
    }
}
