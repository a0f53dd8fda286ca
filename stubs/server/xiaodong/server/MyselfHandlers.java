/*
 * Part of the backend stand-in (see BackendServer): the personal area: profile, my matches, follows, favourites, messages, grades, reports.
 */
package xiaodong.server;

public class MyselfHandlers {

	static void register(BackendServer server) {
	}
}
