/*
 * Lets a Parcelable subclass skip hand-written marshalling: writing passes the whole object to
 * ParcelableUtil.writeObject, and AutoCreator reads it back with ParcelableUtil.readObject for its
 * stored class.
 */
package com.huawei.appgallery.coreservice.internal.support.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.searchopenness.seadhub.ParcelableUtil;

import java.lang.reflect.Array;

public abstract class AutoParcelable implements Parcelable {
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dst, int flags) {
		ParcelableUtil.writeObject(this, dst, flags);
	}

	public static class AutoCreator<T extends AutoParcelable> implements Parcelable.Creator<T> {
		public final Class<T> clazz;

		public AutoCreator(Class<T> clazz) {
			this.clazz = clazz;
		}

		public T createFromParcel(Parcel src) {
			return ParcelableUtil.readObject(this.clazz, src);
		}

		public T[] newArray(int size) {
			// Array.newInstance makes an array whose runtime element type is clazz, so the
			// unchecked cast holds, and every slot starts null.
			return (T[]) Array.newInstance(this.clazz, size);
		}
	}
}
