/*
 * Part of the backend stand-in (see BackendServer): matches: the list, details, comments, likes, favourites, sign-ups and applications.
 */
package xiaodong.server;

public class MatchHandlers {

	static void register(BackendServer server) {
	}
}
