// Stand-in for the Honor AI plugin engine voice data class SpeechSynthesizerResult, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.aipluginengine.voice.remote.tts;

public class SpeechSynthesizerResult {
    public int a;
    public String b;
    public String c;
    public byte[] d;
}
