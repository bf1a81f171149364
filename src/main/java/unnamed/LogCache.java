package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import dalvik.system.DelegateLastClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * Holds no state but mode, which only decides the descriptor type l and r expect. Most interface
 * methods return fixed values or throw. Kinds: LogCache() = Lottie's empty keyframe set
 * (BaseKeyframeAnimation), 3 = Glide's no-op disk cache (ReportManager), 5 = Glide's file stream opener
 * a/i/v (PlatformSpecificHelper), 25 = the network SDK's log cache. Members of kinds nothing here
 * uses (okhttp logging text, consent-form failure log, dynamite module version, GIF bytes transcoder,
 * subtitle decoder factory, getCurrentKeyframe) are in LogCacheLibraryCopies.java.
 */
public final class LogCache 
		implements DiskCache
{
	private static final int MODE_DEFAULT 	= 0;
	// Media sources are AssetFileDescriptors in this mode, ParcelFileDescriptors otherwise.
	private static final int MODE_ASSET_FD 	= 6;
	public int				 mode;	

	public LogCache( final int mode )
	{
		this.mode = mode;
	}
	public LogCache()
	{
		this( MODE_DEFAULT );
	}
	/**
	 * The argument is ignored. Any call to this constructor selects asset-descriptor mode.
	 */
	public LogCache( final Object override )
	{
		this( MODE_ASSET_FD );
	}

	public Class a()
	{
		return InputStream.class;
	}

	@Override
	public File getFile( final CacheKey key ) 
	{
		return null;
	}

	@Override
	public void clear() 
	{
		
	}

	public long c( final long mask )
	{
		return mask;
	}

	@Override
	public void put( final CacheKey key,final com.bumptech.glide.load.engine.cache.DiskCache.Writer writer ) {}

	/**
	 * Throws ClassCastException unless given a List.
	 */
	public void n( final Object list )
	{
		((List)list).clear();
	}

	public boolean isCachedValueEnabled( final float progress )
	{
		throw new IllegalStateException( "not implemented" );
	}

	public boolean isValueChanged( final float progress )
	{
		return false;
	}

	public float getStartDelayProgress() { return 0; };

	public float getEndProgress() { return 1.0f; };

	
	public Object i( final File file )throws FileNotFoundException
	{
		return new FileInputStream(file);
	}

	public void l( final MediaExtractor extractor,final Object source ) throws IOException
	{
		// The source type must match mode: AssetFileDescriptor in asset mode, ParcelFileDescriptor
		// otherwise. A mismatch makes the cast throw.
		switch( mode )
		{
			case MODE_ASSET_FD:
				final AssetFileDescriptor asset = (AssetFileDescriptor)source;
				// Offset and length limit reading to the asset's range within the descriptor.
				extractor.setDataSource(
					asset.getFileDescriptor(),
					asset.getStartOffset(),
					asset.getLength()
				);
			break;
			default: 
				extractor.setDataSource( ((ParcelFileDescriptor)source).getFileDescriptor() );
		}
	}

	public void r( final MediaMetadataRetriever retriever,final Object source )
	{
		switch( mode )
		{
			case MODE_ASSET_FD:
				final AssetFileDescriptor asset = (AssetFileDescriptor)source;
				// Same offset and length rule as l.
				retriever.setDataSource(
					asset.getFileDescriptor(),
					asset.getStartOffset(),
					asset.getLength()
				);
			break;
			default: 
				retriever.setDataSource( ((ParcelFileDescriptor)source).getFileDescriptor() );
		}
	}

	public void v( final Object finalDataSource ) throws IOException
	{
		((InputStream)finalDataSource).close();		
	}

	public void t( final Throwable throwable )
	{
		// Every throwable, checked or not, is rethrown unchecked with the original as cause.
		throw new RuntimeException( "Request threw uncaught throwable" , throwable );
	}

	public boolean isEmpty() { return true; }
	
}
