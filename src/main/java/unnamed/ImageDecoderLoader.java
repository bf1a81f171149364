/*
 * Glide ResourceDecoder that decodes bitmaps through android.graphics.ImageDecoder. sourceType
 * fixes the expected input: 0 means ByteBuffer, and any other value means InputStream. Both paths
 * build an ImageDecoder source and hand it to BitmapImageDecoder.decodeBitmap with the requested
 * size and options.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderLoader
  implements ResourceDecoder
{
  public final int sourceType;
  public final BitmapImageDecoder decoder;
  
  public ImageDecoderLoader(int type)
  {
    sourceType = type;
    if (type != 1) {
      decoder = new BitmapImageDecoder();
    } else {
      decoder = new BitmapImageDecoder();
    }
  }
  
  @Override
  public final boolean handles(Object source, Options options)
  {
    switch (sourceType)
    {
    case 0:
      ByteBuffer buffer = (ByteBuffer)source;
      return true;
    default: 
      InputStream stream = (InputStream)source;
      return true;
    }
  }
  
  @Override
  public final Resource decode(Object source, int width, int height, Options options)
    throws IOException
  {
    int type = sourceType;
    BitmapImageDecoder bitmapDecoder = decoder;
    switch (type)
    {
    case 0:
      // The ByteBuffer is wrapped directly as an ImageDecoder source.
      return bitmapDecoder.decodeBitmap(ImageDecoder.createSource((ByteBuffer)source), width, height, options);
    default: 
      // The stream is first read fully into a ByteBuffer by ByteBufferUtil.fromStream, so the
      // whole input is held in memory. An IOException from reading propagates to Glide.
      return bitmapDecoder.decodeBitmap(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream)source)), width, height, options);
    }
  }
}
