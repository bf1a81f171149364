package com.hihonor.intelligent.tts.request;

import com.hihonor.intelligent.bean.CommonRequest;

/**
 * One speech synthesis request of the voice kit (used by its synthesizers): the text, the
 * voice (person), speed and pitch on the kit's 0-100 scale where 50 is normal, the audio format
 * the caller wants ("pcm" for streamed slices) and the request's id. The cloud synthesizer sends it
 * as JSON with the device's endpoint.
 */
public class SpeechSynthesizerRequest extends CommonRequest {
    private String id;
    private String text;
    private int person;
    private int speed = 50;
    private int pitch = 50;
    private String audioType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getPitch() {
        return pitch;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }
}
