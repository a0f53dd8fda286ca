/*
 * Part of the backend stand-in (see BackendServer): friends, chat groups and the personal centre.
 */
package xiaodong.server;

public class SocialHandlers {

	static void register(BackendServer server) {
	}
}
