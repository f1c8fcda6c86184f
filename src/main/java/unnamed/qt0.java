package unnamed;

/**
 * Factory that builds a Transport for a named value of valueType from a byte[] loading function.
 */
public interface qt0
{
    <T> Transport<T> a( String name, Class<T> valueType,
                                     EncodingName loadingFunctionName,
                                     Transformer<T, byte[]> loadingFunction);
}
