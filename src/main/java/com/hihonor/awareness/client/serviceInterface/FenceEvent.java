/*
 * Carries a fence event's key, type, two Bundles and text content across processes as a
 * Parcelable, and renders all five fields for logging.
 */
package com.hihonor.awareness.client.serviceInterface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelFactory;
import unnamed.StringUtils3;

public class FenceEvent implements Parcelable {
    public static final Parcelable.Creator<FenceEvent> CREATOR = new ParcelFactory(19);
    public String content;
    public Bundle extras;
    public String key;
    public Bundle parameters;
    public String type;

    public FenceEvent() {
    }

    @Override
    public final String toString() {
        // Every field appears in the text, Bundles through their own string form, with content
        // quoted last.
        StringBuilder builder = new StringBuilder("FenceEvent{key='");
        builder.append(this.key).append("', type='");
        builder.append(this.type).append("', parameters=");
        builder.append(this.parameters);
        builder.append(", extras=");
        builder.append(this.extras);
        builder.append(", content='");
        return StringUtils3.appendPairAndBuild(builder, this.content, "'}");
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The wire order key, type, parameters, content, extras differs from the declaration
        // order, so a reader following declaration order would misread content and extras.
        parcel.writeString(this.key);
        parcel.writeString(this.type);
        parcel.writeBundle(this.parameters);
        parcel.writeString(this.content);
        parcel.writeBundle(this.extras);
    }
}
