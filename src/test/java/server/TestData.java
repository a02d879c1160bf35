package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** Test data beyond the seed, set in the server stand-in's state: more venue events or news than a page (10) holds, or none. */
public final class TestData {

    private TestData() {
    }

    /** Adds n copies of the seed's first venue event, named "<name> 1" to "<name> n". */
    public static void morePlaces(MarathonServer server, int n) {
        copies(server, server.store.places, "ssid", "ssmc", n);
    }

    /** Adds n copies of the seed's first news item, titled "<title> 1" to "<title> n". */
    public static void moreNews(MarathonServer server, int n) {
        copies(server, server.store.news, "xwid", "bt", n);
    }

    /**
     * Empties the news list, under the store's lock like every change here.
     */
    public static void noNews(MarathonServer server) {
        synchronized (server.store) {
            server.store.news.clear();
        }
    }

    /** The venue event loses its projects, as one whose projects are not published yet. */
    public static void withoutProjects(MarathonServer server, String ssid) {
        synchronized (server.store) {
            server.store.event("0", ssid).add("xmdata", new JsonArray());
        }
    }

    /**
     * Needs a non-empty list, since get(0) throws on an empty one; n of zero or less adds nothing.
     */
    private static void copies(MarathonServer server, List<JsonObject> list, String id, String name, int n) {
        synchronized (server.store) {
            JsonObject first = list.get(0);
            for (int i = 1; i <= n; i++) {
                // Deep copies, so a later change to a copy never reaches the first item.
                JsonObject copy = first.deepCopy();
                // Suffixes come from the first item, not the previous copy: id "a" gives "ax1",
                // "ax2".
                copy.addProperty(id, Store.s(first, id) + "x" + i);
                copy.addProperty(name, Store.s(first, name) + " " + i);
                list.add(copy);
            }
        }
    }
}
