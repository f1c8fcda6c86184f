package unnamed;

/**
 * Factory that builds a Transport for a named value of valueType, given its encoding and a transformer to byte[].
 */
public interface TransportFactory
{
    <T> Transport<T> getTransport( String name, Class<T> valueType,
                                     EncodingName encoding,
                                     Transformer<T, byte[]> transformer);
}
