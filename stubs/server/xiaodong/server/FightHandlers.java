/*
 * Part of the backend stand-in (see BackendServer): challenges, the feed and photos.
 */
package xiaodong.server;

public class FightHandlers {

	static void register(BackendServer server) {
	}
}
