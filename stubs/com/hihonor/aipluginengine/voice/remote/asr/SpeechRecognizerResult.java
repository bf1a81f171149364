// Stand-in for the Honor AI plugin engine voice data class SpeechRecognizerResult, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.aipluginengine.voice.remote.asr;

public class SpeechRecognizerResult {
    public int a;
    public String b;
    public String c;
    public int d;
    public String e;
}
