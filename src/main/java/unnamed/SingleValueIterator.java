/*
 * Iterates over exactly one value and then stops. Kind 0 yields the element of a
 * SingleElementCollection; any other kind yields the source object itself. The pending flag starts
 * true, the first next() clears it, and every later next() throws NoSuchElementException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SingleValueIterator
							implements Iterator ,
											KMappedMarker
{

	public final Object source;
	public final int	 kind;
	public boolean pending;
	
	public SingleValueIterator( final Object object,final int handleType )
	{
		kind 	= handleType;
		source 	= object;
		pending = true;
	}
  
	@Override
	public boolean hasNext() 
	{
		switch( kind )
		{
			case 0:
				return pending;
			default:
				return pending;
		}
	}
	
	@Override
	public Object next() 
	{
		switch( kind )
		{
			case 0:
				if( !pending )
				{
					throw new NoSuchElementException();
				}
				pending = false;
				return ((SingleElementCollection)source).element;
			default:
				if( !pending )
				{
					throw new NoSuchElementException();
				}
				pending = false;
				return source;
		}
	}
	

	@Override
	public void remove() 
	{
		switch( kind )
		{
			case 0:
				// Removal is refused for every kind; only the exception message differs.
				throw new UnsupportedOperationException( "Operation is not supported for read-only collection" );
			default:
			throw new UnsupportedOperationException(  );
			
		}
		
	}
	
}
