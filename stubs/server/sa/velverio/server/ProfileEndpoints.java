/*
 * The stand-in server's endpoints for profile, push messages and live location
 * (see StandInServer); each reads and changes the seed's tables.
 */
package sa.velverio.server;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
