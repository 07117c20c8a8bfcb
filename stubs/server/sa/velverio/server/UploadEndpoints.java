/*
 * The stand-in server's endpoints for voting, branches, contact card, upload and sharing, and the older sign-in
 * (see StandInServer); each reads and changes the seed's tables.
 */
package sa.velverio.server;

final class UploadEndpoints {

    private UploadEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
