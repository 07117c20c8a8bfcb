/*
 * The stand-in server's endpoints for the section lists and the legacy menus
 * (see StandInServer); each reads and changes the seed's tables.
 */
package sa.velverio.server;

final class SectionEndpoints {

    private SectionEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
