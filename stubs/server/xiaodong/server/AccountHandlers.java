/*
 * Part of the backend stand-in (see BackendServer): accounts: sign-up with an SMS code, profile on sign-up, set and reset the password.
 */
package xiaodong.server;

public class AccountHandlers {

	static void register(BackendServer server) {
	}
}
