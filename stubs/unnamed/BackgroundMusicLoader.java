// Stand-in for the engine's music loader: makes a music track of the named file through the audio backend.
package unnamed;

public class BackgroundMusicLoader extends ResourceLoader {
    private final AudioBackend audio;

    public BackgroundMusicLoader(AudioBackend audio) {
        this.audio = audio;
    }

    @Override
    public Object load(EntrySource source, String name) {
        return audio.newMusic(source.resolve(name));
    }
}
