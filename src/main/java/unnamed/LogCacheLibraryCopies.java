/*
 * Turns an HTTP response into log text and holds a few unrelated helpers. formatLog writes a
 * status line with the round-trip time, then the headers through appendHeaders and the body
 * through readBody, depending on the level constants NONE, HEADERS and BODY. h reads the cronet
 * dynamite module's version from a descriptor class on the app's class loader. k asks the dynamite
 * loader for the remote version and records in zb2.c whether the V2 class-loader path is used. o
 * turns a resource's byte buffer into a byte array, and u and y map a subtitle MIME type to a
 * decoder and say whether one exists.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule$DynamiteLoaderClassLoader;

import dalvik.system.DelegateLastClassLoader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

// LogCacheLibraryCopies.java: members of LogCache (same package), unchanged, kept out of the
// build (build-excludes.txt). They are decompiled library internals under shrunk names (okhttp's logging
// interceptor text: appendHeaders/formatLog/readBody with l6b/StringBuilders; the UMP consent-form failure
// listener d(ds7); f() w5b; Lottie's getCurrentKeyframe g() whose Keyframe type BaseConnector is kept out;
// Play services' cronet dynamite module version h/k over zb2/gab/sh6/w9b; Glide's GIF bytes transcoder
// o(sg7, cl6); ExoPlayer's subtitle decoder factory u/y over sz2/xr8 = ConstantsHolder.DEFAULT, which
// nothing reads). No file of the tree calls them; the kinds LogCache is made as (Lottie empty keyframes,
// Glide no-op disk cache, file stream opener, network log cache) do not need them.
final class LogCacheLibraryCopies
{
	/**
	 * Writes one "name: value" line per header, in the headers' order, so a repeated header name
	 * gives repeated lines; a null headers object leaves stringBuilder unchanged.
	 */
	public static void appendHeaders( final StringBuilder stringBuilder,final Headers headers )
	{
		if( headers == null )
			return;

		final int count = headers.size();
		final StringBuilder logstrx = new StringBuilder();
		for( int i = 0; i < count; i++ )
		{
			logstrx
			.append(headers.name(i))
			.append(": ")
			.append(headers.value(i))
			.append( "\n" );
		}
		stringBuilder.append( logstrx.toString() );		
	}

	/**
	 * Only the exact values 3 and 4 turn on headers, and BODY implies headers. Example: level 3 on
	 * a 200 response sent at 1000 ms and received at 1120 ms gives "<--200 url (h2 120ms)", then
	 * the header lines and no body; a level such as 2, which no constant names, gives the status
	 * line alone.
	 */
	public static String formatLog( final int level , final Response response ) 
	{
		if( level == NONE )
		{
			return "";
		}
				
		final boolean logBody  = level ==  BODY;
		final boolean logHeads = logBody || level == HEADERS;

		final StringBuilder sb = new StringBuilder();
		final long   elapsedTime  = ( response.receivedResponseAtMillis() - response.sentRequestAtMillis() );
		final String responseCode = "<--" + response.code() + ' ' + response.request().url();

		sb.append( responseCode )
		  .append(" (")
		  .append(response.protocol())
		  .append(' ')
		  .append(elapsedTime)
		  .append("ms)\n");

		if( logHeads ) 
		{
			appendHeaders( sb, response.headers() );
		}

		// A response with no body stops after the headers even at BODY level.
		if( !logBody || response.body() == null )
		{
			return sb.toString();
		}

		// Only a Content-Encoding equal to gzip, in any letter case, makes readBody inflate the
		// bytes; other encodings are logged as received.
		final boolean isGzipped = "gzip".equalsIgnoreCase(response.header("Content-Encoding"));

		String logbody;
		// A failed body read does not escape; it becomes the "<Body is omitted>" placeholder.
		try 
		{
	        logbody = readBody(response.body(), isGzipped);
		} 
		catch (final IOException e) 
		{
	        logbody = "<Body is omitted>";
		}

		sb.append( logbody ).append('\n');

		return sb.toString();
	}

	/**
	 * Works on the source's buffer and reads only clones of it, so the body bytes stay in the
	 * source for whoever consumes the response after logging. Throws IOException when requesting
	 * bytes from the source fails.
	 */
	public static String readBody(final ResponseBody body, final boolean gzipped) throws IOException 
	{
	    final MediaType mediaType = body.contentType();
	    final BufferedSource source = body.source();
	    String logPrefix = "";

	    Buffer buffer; 

	    // When l6b.r accepts the media type, the whole body is buffered with no text check;
	    // otherwise the first 64 bytes decide, and the gzip flag is not consulted.
	    if ( mediaType != null && l6b.r(mediaType)) 
		{
	      // Block for at most Long.MAX_VALUE bytes.
	      source.request(Long.MAX_VALUE);
	      buffer = source.getBuffer();

	      if (gzipped) 
		  {
	        final long originalSize = buffer.size();
	        GzipSource gzipIn = null;

	        try 
			{
	          // Inflates a clone so the source buffer keeps its compressed bytes; the prefix
	          // records the compressed size, e.g. "<512-gzipped-byte-body>: " ahead of the
	          // inflated text.
	          gzipIn = new GzipSource(buffer.clone());
	          buffer = new Buffer();
	          buffer.writeAll(gzipIn);
	        } 
			finally 
			{
	          if (gzipIn != null) 
			  {
	            gzipIn.close();
	          }
	        }

	        logPrefix = "<" + originalSize + "-gzipped-byte-body>: ";
	      }
	    } 
		else 
		{
	      // Peek at the first bytes to decide whether the body is text.
	      source.request(64);
	      // When l6b.q rejects the peeked bytes, the body is never fully buffered and only a
	      // placeholder is returned.
	      if (!l6b.q( source.getBuffer())) 
		  {
	        return "<body is binary, omitted>";
	      }

	      // Block for at most Long.MAX_VALUE bytes.
	      source.request(Long.MAX_VALUE);
	      buffer = source.getBuffer();
	    }

	    // A missing media type, or one without a charset parameter, falls back to UTF-8.
	    Charset charset = mediaType == null 
			? StandardCharsets.UTF_8 
			: mediaType.charset(StandardCharsets.UTF_8);

	    if (charset == null) 
		{
	      charset = StandardCharsets.UTF_8;
	    }

	    // Make a complete copy of the buffer
	    buffer = buffer.clone();

	    // Reading consumes only the cloned copy, which leaves the response's own buffer intact.
	    final String str = buffer.readString( charset );
		return StringBuilders.create(logPrefix)
			.append(str)
			.toString();
	}

	static final int NONE    = 1;
	static final int HEADERS = 3;
	static final int BODY    = 4;

	/**
	 * Logs the failure code held in result.c at error level; nothing else is changed.
	 */
	@Override
	public void d( final ds7 result )
	{
		Log.e(
				"UserMessagingPlatform",
				"Failed to load and cache a form, error=".concat(
				String.valueOf(result.c))
				);

	}

	@Override
	public Object f()
	{
		return new w5b();
	};

	@Override
	public e45 g()
	{
		throw new IllegalStateException( "not implemented" );
	};

	/**
	 * Returns 0 unless the descriptor class is found and its MODULE_ID matches the cronet dynamite
	 * id, in which case MODULE_VERSION is returned; each failure is logged, not thrown.
	 */
	@Override
	public int h( final Context context )
	{
		final zw1 policy = zb2.b;
        int i = 0;
        try {
			
			final Class<?> descriptorClass = context.getApplicationContext().getClassLoader().loadClass("com.google.android.gms.dynamite.descriptors.com.google.android.gms.cronet_dynamite.ModuleDescriptor");
		    final Field moduleIdField = descriptorClass.getDeclaredField("MODULE_ID");
			final Field moduleVersionField = descriptorClass.getDeclaredField("MODULE_VERSION");
			final Object dynamiteModuleId = moduleIdField.get(null);
		    if (!uha.P(dynamiteModuleId, "com.google.android.gms.cronet_dynamite")) 
			{
		        Log.e("DynamiteModule", "Module descriptor id '" + moduleIdField.get(null) + "' didn't match expected id 'com.google.android.gms.cronet_dynamite'");
			}
			else
			{
				i = moduleVersionField.getInt(null);
			}
		}
		catch (final ClassNotFoundException e) 
		{
			Log.w("DynamiteModule", "Local module descriptor class for com.google.android.gms.cronet_dynamite not found.");
		}
		catch (final Exception e) 
		{
			Log.e("DynamiteModule", "Failed to load module descriptor class: ".concat(String.valueOf(e.getMessage())));
		}
		return i;
    }

	/**
	 * Returns the remote module version, or 0 when none can be found. The first call decides,
	 * under the zb2 class lock, whether the V2 path through a shared dynamite class loader is used
	 * and stores that in zb2.c, so later calls skip the decision; checkLatest is passed to every
	 * version query.
	 */
	@Override
	public int k( final Context context,final boolean checkLatest )
	{
		final zw1 policy = zb2.b;
		try
		{
			Boolean useV2;
			synchronized(zb2.class)
			{
				useV2 = zb2.c;
				if( useV2 == null )
				{
					try
					{
						final Field field = context.getApplicationContext()
													.getClassLoader()
													.loadClass(DynamiteModule$DynamiteLoaderClassLoader.class.getName())
													.getDeclaredField( "sClassLoader" );
						synchronized( field.getDeclaringClass() )
						{
							// sClassLoader is read and written under its declaring class's lock.
							// The system class loader means V2 is off, and any other non-null
							// loader means it is on.
							final ClassLoader current = (ClassLoader) field.get( null );

							if( current == ClassLoader.getSystemClassLoader() )
							{
								useV2 = Boolean.FALSE;
							}
							else if( current != null )
							{
								try
								{
									zb2.c( current );
								}
								catch( final xb2 ignored )
								{
									
								}
								useV2 = Boolean.TRUE;
							}
							else
							{
								// With no loader set yet, a false zb2.d(context) returns 0 without
								// storing a decision, so the next call decides again.
								if( !zb2.d(context) )
								{
									return 0;
								}

								if( !zb2.e && !Boolean.TRUE.equals( null ) )
								{
									try
									{
										// A non-empty module path gets a class loader installed
										// into sClassLoader: l6b.w's, or else a
										// DelegateLastClassLoader on that path over the system
										// loader. The version is returned at once, and the V2
										// decision is stored only when such a path was set.
										final int remoteVersion = zb2.b( checkLatest , true, context );
										final String modulePath = zb2.d;
										if( modulePath != null && !modulePath.isEmpty() )
										{
											ClassLoader loader = l6b.w();
											if( loader == null )
											{
												final String path = zb2.d;
												rp9.I( path );
												loader = new DelegateLastClassLoader( path , ClassLoader.getSystemClassLoader() );
											}

											zb2.c( loader );
											field.set( null , loader );
											zb2.c = Boolean.TRUE;
										}
										return remoteVersion;
									}
									catch( final xb2 e )
									{
										// A failed remote lookup pins sClassLoader to the system
										// loader, so this call and later ones take the loader path
										// below.
										field.set( null, ClassLoader.getSystemClassLoader() );
										useV2 = Boolean.FALSE;
									}
								}
								else
								{
									field.set( null, ClassLoader.getSystemClassLoader() );
									useV2 = Boolean.FALSE;
								}
							}
						}
					}
					catch( final ClassNotFoundException | IllegalAccessException | NoSuchFieldException exp )
					{
						// Reflection failures also settle on the non-V2 path.
						Log.w( "DynamiteModule", "Failed to load module via V2: " + exp.toString() );
						useV2 = Boolean.FALSE;
					}
					zb2.c = useV2;
				}
			}

			if( useV2 )
			{
				try
				{
					// On the V2 path, a lookup error yields 0 instead of an exception.
					return zb2.b( checkLatest , false, context );
				}
				catch( final xb2 e )
				{
					Log.w( "DynamiteModule" , "Failed to retrieve remote module version: " + e.getMessage() );
					return 0;
				}
			}

			final gab dynamiteLoader = zb2.e( context );
			if( dynamiteLoader == null )
			{
				return 0;
			}

			Cursor cursor = null;
			try
			{
				// Transaction 6 returns the loader's interface version, and that version picks the
				// call used next.
				final Parcel versionParcel = dynamiteLoader.r( dynamiteLoader.D() , 6 );
				final int loaderVersion = versionParcel.readInt();
				versionParcel.recycle();
				// Loader versions 2 and below ask with transaction 5 (version 2) or 3 (older),
				// sending the wrapped context, the module id, and checkLatest as 1 or 0.
				if( loaderVersion < 3 )
				{
					final int moduleVersion;
					if( loaderVersion == 2 )
					{
						Log.w( "DynamiteModule", "IDynamite loader version = 2, no high precision latency measurement." );

						final sh6 wrappedContext = new sh6(context);
						final Parcel request = dynamiteLoader.D();
						g7b.c( request , wrappedContext );
						request.writeString( "com.google.android.gms.cronet_dynamite" );
						request.writeInt( checkLatest ? 1 : 0 );
						final Parcel reply = dynamiteLoader.r( request , 5 );
						moduleVersion = reply.readInt();
						reply.recycle();
					}
					else
					{
						Log.w( "DynamiteModule" , "IDynamite loader version < 2, falling back to getModuleVersion2" );

						final sh6 wrappedContext = new sh6(context);
						final Parcel request = dynamiteLoader.D();
						g7b.c( request , wrappedContext );
						request.writeString( "com.google.android.gms.cronet_dynamite" );
						request.writeInt( checkLatest ? 1 : 0 );
						final Parcel reply = dynamiteLoader.r( request , 3 );
						moduleVersion = reply.readInt();
						reply.recycle();
					}
					return moduleVersion;
				}

				// From version 3 on, a cursor already held by this thread's w9b holder answers
				// without a remote call.
				final ThreadLocal holderRef = zb2.h;
				w9b holder = (w9b) holderRef.get();
				if( holder != null )
				{
					final Cursor cached = holder.a;
					if( cached != null )
					{
						return cached.getInt(0);
					}
				}

				cursor = (Cursor) sh6.E( dynamiteLoader.H( new sh6(context) , checkLatest , (Long) zb2.i.get() ) );
				// A null cursor, or one with no first row, gives 0.
				if( cursor == null || !cursor.moveToFirst() )
				{
					Log.w( "DynamiteModule", "Failed to retrieve remote module version." );
					return 0;
				}

				final int moduleVersion = cursor.getInt( 0 );
				// Only a positive version is handed to a holder that has no cursor yet.
				if( moduleVersion > 0 )
				{
					holder = (w9b) holderRef.get();
					if( holder != null && holder.a == null )
					{
						// The thread-local holder keeps the cursor open.
						holder.a = cursor;
						cursor = null;
					}
				}
				return moduleVersion;
			}
			catch( final RemoteException rexp )
			{
				Log.w( "DynamiteModule", "Failed to retrieve remote module version: " + rexp.getMessage() );
				return 0;
			}
			finally
			{
				// Closes any cursor not handed to the holder, including on the zero and
				// RemoteException returns.
				if( cursor != null )
				{
					cursor.close();
				}
			}
		}
		catch( final Throwable e )
		{
			// Any throwable from the lookup goes to rp9.I(context) and is then rethrown. A failure
			// inside rp9.I is only logged, so the first error is the one that propagates.
			try
			{
				rp9.I( context );
			}
			catch( final Exception e1 )
			{
				Log.e( "CrashUtils", "Error adding exception to DropBox!", e1 );
			}
			throw e;
		}
	}
	/**
	 * Wraps the bytes of the resource's buffer in a new xl9; options are not read.
	 */
	@Override
	public sg7 o( final sg7 resource, final cl6 options )
	{
		final ByteBuffer source = ((cm8)((nb3)resource.get()).a.a.a).d.asReadOnlyBuffer();
		final AtomicReference bufferRef = dv0.a;
		final cd2 src;
		if( !source.isReadOnly() && source.hasArray() )
		{
			src = new cd2( source.array(), source.arrayOffset(), source.limit() );
		}
		else
		{
			src = null;
		}

		final byte[] bt;
		if( src != null && src.b == 0 && src.c == ((byte[]) src.d).length )
		{
			bt = source.array();
		}
		else
		{
			// Copy the buffer's bytes into a new array.
			final ByteBuffer copy = source.asReadOnlyBuffer();
			// The copy reads from position 0 up to the limit, so it includes bytes before the
			// buffer's current position.
			bt = new byte[copy.limit()];
			((java.nio.Buffer) copy).position(0);
			copy.get(bt);
		}
		return new xl9(bt);
	}

	/**
	 * Maps the format's MIME type to a new decoder. Both CEA-608 types share m21 with the MIME
	 * passed on, and a null or unlisted type throws IllegalArgumentException.
	 */
	public final xr8 u( final sz2 format )
	{
		final String mime = format.l;
		if( mime != null )
		{
			switch( mime )
			{
				case "text/vtt":
					return new w3a();
				case "text/x-ssa":
					return new yk8( format.n );
				case "application/x-subrip":
					return new kr8();
				case "application/ttml+xml":
					return new rg9();
				case "application/x-quicktime-tx3g":
					return new mh9( format.n );
				case "application/x-mp4-vtt":
					return new wa2();
				case "application/x-mp4-cea-608":
				case "application/cea-608":
					return new m21( format.D , mime );
				case "application/cea-708":
					return new s21( format.D , format.n );
				case "application/dvbsubs":
					return new wa2( format.n );
				case "application/pgs":
					return new fs6();
				case "text/x-exoplayer-cues":
					return new uk2();
			}
		}

		throw new IllegalArgumentException( StringUtils3.concat( "Attempted to create decoder for unsupported MIME type: " , mime ) );
	}

	/**
	 * Accepts the same twelve MIME types that u has cases for, so any format y accepts gets a
	 * decoder from u.
	 */
	public final boolean y( final sz2 format )
	{
		final String mimeType = format.l;
		return "text/vtt".equals( mimeType ) 
						|| "text/x-ssa".equals( mimeType )
						|| "application/ttml+xml".equals( mimeType )
						|| "application/x-mp4-vtt".equals( mimeType )
						|| "application/x-subrip".equals( mimeType )
						|| "application/x-quicktime-tx3g".equals( mimeType )
						|| "application/cea-608".equals( mimeType )
						|| "application/x-mp4-cea-608".equals( mimeType )
						|| "application/cea-708".equals( mimeType )
						|| "application/dvbsubs".equals( mimeType )
						|| "application/pgs".equals( mimeType )
						|| "text/x-exoplayer-cues".equals( mimeType );
	}
}
