/*
 * The stand-in server's endpoints for dynamic forms, booking, the digital library and the small pages
 * (see StandInServer); each reads and changes the seed's tables.
 */
package sa.velverio.server;

final class FormEndpoints {

    private FormEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
