/*
 * Listens to an audio sink's track: told when a released track has been let go.
 */
package unnamed;

public interface AudioListener {
    void onAudioTrackReleased();
}
