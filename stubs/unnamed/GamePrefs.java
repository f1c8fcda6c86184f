// Stand-in for the engine's Preferences: key/value pairs kept in a properties file, written on flush() and read back on open.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class GamePrefs {
    private final File file;
    private final Properties values = new Properties();

    public GamePrefs(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }

    public synchronized void flush() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes the plain properties text format, where the engine's desktop preferences
            // store the XML properties format, so the two kinds of files differ on disk.
            values.store(out, null);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public boolean contains(String key) { return values.containsKey(key); }


    public void clear() { values.clear(); }

    public GamePrefs putBoolean(String key, boolean value) { values.setProperty(key, String.valueOf(value)); return this; }

    public GamePrefs putInteger(String key, int value) { values.setProperty(key, String.valueOf(value)); return this; }

    public GamePrefs putString(String key, String value) { values.setProperty(key, value); return this; }


    public boolean getBoolean(String key) { return getBoolean(key, false); }

    public boolean getBoolean(String key, boolean def) {
        String v = values.getProperty(key);
        return v == null ? def : Boolean.parseBoolean(v);
    }

    public int getInteger(String key) {
        String v = values.getProperty(key);
        return v == null ? 0 : Integer.parseInt(v);
    }

    public String getString(String key) { return getString(key, ""); }

    public String getString(String key, String def) { return values.getProperty(key, def); }
}
