/*
 * Part of the backend stand-in (see BackendServer): teams: create, detail, follow, join, members, fans, near and hot teams, records.
 */
package xiaodong.server;

public class TeamHandlers {

	static void register(BackendServer server) {
	}
}
