/*
 * Client of a connected remote service. (Area 5 owns this class; ListenerCall only names it.)
 */
package unnamed;

public class RemoteClient {
}
