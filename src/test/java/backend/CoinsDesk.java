package backend;

/** The tests' view into the backend replacement's store, and the shop's own step the app has no screen for. */
public final class CoinsDesk {

  /** A field of a stored user, e.g. the coin balance "jinbi". */
  public static String user(String id, String field) {
    synchronized (Store.class) {
      return Store.s(Store.user(id), field);
    }
  }

  /** The rows of a table, as JSON. */
  public static String rows(String table) {
    synchronized (Store.class) {
      return Store.t(table).toString();
    }
  }

  /** The shop ships an order (state 9, "已发货"). */
  public static void ship(String orderno) {
    synchronized (Store.class) {
      Store.find("orders", "orderno", orderno).addProperty("ostate", "9");
    }
  }
}
