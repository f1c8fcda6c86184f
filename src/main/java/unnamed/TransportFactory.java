package unnamed;

/**
 * Factory that builds a pt0 for a named value of valueType, given its encoding and a transformer to byte[].
 */
public interface TransportFactory
{
    <T> pt0<T> getTransport( String name, Class<T> valueType,
                                     lt0 encoding,
                                     ot0<T, byte[]> transformer);
}
