/*
 * Immutable value holder built either from explicit arguments or from a Parcel; in both paths the
 * list field is wrapped as unmodifiable.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class bk8
{
	public final boolean g;
	
	public final boolean b;
	public final boolean c;
	public final boolean d;
	
	public final int k;
	public final int i;
	public final int j;

	public final long a;
	public final long e;
	public final long h;

	public final List f;

	public bk8(long timeUs, boolean hasAudio, boolean hasVideo, boolean hasText, final ArrayList entries, long baseTime, boolean enabled, long offsetUs, int count, int flags, int mode)
	{
		this.a = timeUs;

		this.b = hasAudio;
		this.c = hasVideo;
		this.d = hasText;

		this.f = Collections.unmodifiableList(entries);
		this.e = baseTime;

		this.g = enabled;
		this.h = offsetUs;
		this.i = count;
		this.j = flags;
		this.k = mode;
	}

	public bk8(Parcel source)
	{


		a = source.readLong();

		// Each boolean is read as one byte, and only 1 means true; any other byte reads as false.
		b = source.readByte() == 1;
		c = source.readByte() == 1;
		d = source.readByte() == 1;

		// The list is stored as a count followed by that many int-then-long pairs; a negative
		// count makes the ArrayList constructor throw IllegalArgumentException.
		int size = source.readInt();
		final ArrayList<zj8> entries = new ArrayList<>(size);

		for (int index = 0; index < size; ++index) 
		{
		    entries.add(new zj8(source.readInt(), source.readLong()));
		}

		this.f = Collections.unmodifiableList(entries);
		// The read order fixes the Parcel layout: long, three bytes, list, long, byte, long, then
		// three ints. Any writer must match it exactly, or every later field is misread.
		e = source.readLong();

		g = source.readByte() == 1;
		h = source.readLong();
		this.i = source.readInt();
		j = source.readInt();
		k = source.readInt();
	}

}
