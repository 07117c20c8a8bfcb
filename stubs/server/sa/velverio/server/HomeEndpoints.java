/*
 * The stand-in server's endpoints for home, events and notes (issue: main shell, home, events and notes)
 * (see StandInServer); each reads and changes the seed's tables.
 */
package sa.velverio.server;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
