// Stand-in for the engine's audio device: makes sounds and music of files that exist; plays nothing.
package unnamed;

import java.io.FileNotFoundException;
import java.io.UncheckedIOException;

public class AudioBackend {
    public SoundEffect newSound(FileEntry file) {
        return new SoundEffect(check(file));
    }

    public BackgroundMusic newMusic(FileEntry file) {
        return new BackgroundMusic(check(file));
    }

    private static FileEntry check(FileEntry file) {
        // A missing file throws UncheckedIOException here; libGDX throws GdxRuntimeException.
        if (!file.exists()) throw new UncheckedIOException(new FileNotFoundException(file.path()));
        return file;
    }
}
