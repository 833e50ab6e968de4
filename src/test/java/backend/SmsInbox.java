package backend;

/** A phone's SMS inbox, for the tests: the codes the backend replacement sends with /user/SendSMSCode. */
public final class SmsInbox {

  /** The last code sent to the phone and not yet used, or null. */
  public static String code(String phone) {
    synchronized (Store.class) {
      String code = null;
      for (com.google.gson.JsonObject c : Store.t("codes")) if (Store.s(c, "telphone").equals(phone)) code = Store.s(c, "code");
      return code;
    }
  }
}
