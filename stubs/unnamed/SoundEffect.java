// Stand-in for the engine's Sound: play() hands out a new id per play; no sound is output.
package unnamed;

public class SoundEffect {
    public final FileEntry file;
    private long lastId;

    public SoundEffect(FileEntry file) {
        this.file = file;
    }

    public long play() { return ++lastId; }


    public void setVolume(long id, float volume) {}
}
