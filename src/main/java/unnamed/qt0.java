package unnamed;

/**
 * Factory that builds a pt0 for a named value of valueType from a byte[] loading function.
 */
public interface qt0
{
    <T> pt0<T> a( String name, Class<T> valueType,
                                     EncodingName loadingFunctionName,
                                     ot0<T, byte[]> loadingFunction);
}
