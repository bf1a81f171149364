package unnamed;

public interface Combiner extends FunctionMarker {
   /**
    * Function of four arguments.
    */
   Object combine(Object first, Object second, Object third, Object fourth);
}
