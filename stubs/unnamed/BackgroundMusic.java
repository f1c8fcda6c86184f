// Stand-in for the engine's Music: keeps its playing, looping and volume state; no sound is output.
package unnamed;

public class BackgroundMusic {
    public final FileEntry file;
    boolean playing, looping;
    float volume = 1f;

    public BackgroundMusic(FileEntry file) {
        this.file = file;
    }

    public void play() { playing = true; }

    public void stop() { playing = false; }

    public boolean isPlaying() { return playing; }

    public void setLooping(boolean looping) { this.looping = looping; }

    public void setVolume(float volume) { this.volume = volume; }
}
