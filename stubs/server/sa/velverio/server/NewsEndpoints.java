/*
 * The stand-in server's endpoints for news, comments, content pages, web notifications and the gallery
 * (see StandInServer); each reads and changes the seed's tables.
 */
package sa.velverio.server;

final class NewsEndpoints {

    private NewsEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
