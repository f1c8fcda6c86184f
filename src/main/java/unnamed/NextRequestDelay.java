/*
 * AutoValue type holding the milliseconds to wait before the next request, created directly or
 * parsed from a JSON response object.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class NextRequestDelay {

    public abstract long nextRequestWaitMillis();

    public static NextRequestDelay fromWaitMillis(long waitMillis) {
        return new AutoValue_NextRequestDelay(waitMillis);
    }

    public static NextRequestDelay parse(Reader responseReader) throws IOException {
        JsonReader jsonReader = new JsonReader(responseReader);

        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    // The field may come as a JSON number or as a numeric string; a string such as
                    // "5000" goes through Long.parseLong, which throws NumberFormatException when
                    // the text isn't numeric.
                    if (jsonReader.peek() != JsonToken.STRING) {
                        return fromWaitMillis(jsonReader.nextLong());
                    }

                    return fromWaitMillis(Long.parseLong(jsonReader.nextString()));
                }

                // Fields other than nextRequestWaitMillis are skipped whole, nested values
                // included.
                jsonReader.skipValue();
            }

            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the Reader passed in, both on return and on
            // exception.
            jsonReader.close();
        }
    }
}
