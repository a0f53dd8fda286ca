/*
 * Part of the backend stand-in (see BackendServer): venues and orders, coaches, clubs, the home page and push.
 */
package xiaodong.server;

public class VenueHandlers {

	static void register(BackendServer server) {
	}
}
