/*
 * Reports an array's length, reading the object as byte[] when kind is 0 and as int[] for any
 * other kind.
 */
package unnamed;

public final class ArrayLengthFunction implements ArraySizeFunction {
    public final int kind;
    public ArrayLengthFunction(int kind){
	this.kind=kind;
	}
	public final int size(final Object obj){
	    switch(kind){
	    case 0:
	      return ((byte[])obj).length;
	    default:
	      return ((int[])obj).length;
	    }
	}
}
