// Stand-in for the engine's sound loader: makes a sound of the named file through the audio backend.
package unnamed;

public class SoundEffectLoader extends ResourceLoader {
    private final AudioBackend audio;

    public SoundEffectLoader(AudioBackend audio) {
        this.audio = audio;
    }

    @Override
    public Object load(EntrySource source, String name) {
        return audio.newSound(source.resolve(name));
    }
}
