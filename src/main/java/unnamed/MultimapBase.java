/*
 * Caches the map view that createAsMap builds and adds Integer values under Double keys into
 * backingMap. totalSize is raised once for each value a collection accepts.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Multimap base that keeps the values of each key in a list.
 */
public abstract class MultimapBase extends MultiValueMap
{

    private static final long serialVersionUID = 6588350623831699109L;

    @Override
    public Map asMap()
    {
        // The view is built on the first call and the same instance is returned from then on.
        Map result = asMapCache;
        if ( result == null )
        {
            result = asMapCache = createAsMap();
        }
        return result;
    }

    @Override
    public boolean equals( Object object )
    {
        return super.equals( object );
    }

    public boolean addValue( Double key, Integer value )
    {
        boolean modified = true;
        Collection<Integer> collection = (Collection<Integer>) backingMap.get( key );
        if ( collection == null )
        {
            // The list comes from MultimapFactory's supplier, the one concrete subclass.
            collection = (List<Integer>) ((MultimapFactory) this).factory.get();
            if ( collection.add( value ) )
            {
                totalSize++;
                // A new list is stored only after it has accepted the value, so this path never
                // leaves a key mapped to an empty collection.
                backingMap.put( key, collection );
            }
            else
            {
                throw new AssertionError( "New Collection violated the Collection spec" );
            }
        }
        else if ( collection.add( value ) )
        {
            totalSize++;
        }
        else
        {
            // Returns false only when an existing collection rejects the value; totalSize stays
            // unchanged then.
            modified = false;
        }
        return modified;
    }
}
