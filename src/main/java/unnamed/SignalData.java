package unnamed;

/**
 * Type that ClientRequestBuildingData names (as a field, parameter or cast); no member of it is called.
 */
public interface SignalData {
}
