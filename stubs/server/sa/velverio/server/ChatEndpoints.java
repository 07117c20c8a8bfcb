/*
 * The stand-in server's endpoints for chat rooms, message details and the QR scanner
 * (see StandInServer); each reads and changes the seed's tables.
 */
package sa.velverio.server;

final class ChatEndpoints {

    private ChatEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
