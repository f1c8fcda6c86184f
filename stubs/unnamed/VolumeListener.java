// Stand-in for the OM SDK's device-volume listener interface.
package unnamed;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}
