/*
 * Hears the audio devices an audio switch finds; bound to the switch when it is created.
 */
package unnamed;

public interface AudioDeviceListener {
}
