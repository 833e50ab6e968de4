/*
 * Checks the three outcomes that MotherAppApi's login reports to an HttpCallback: a parsed
 * success, a refusal that carries the server's message, and a network failure once the backend is
 * stopped.
 */
package com.zenvono.motherapp;

import static org.junit.Assert.assertEquals;

import com.cynolia.httpclient.HttpCallback;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.login.LoginBody;
import com.zenvono.motherapp.module.login.LoginListResponse;
import okhttp3.Headers;
import org.junit.Test;

/** The reply rules every job rests on: a parsed success, a refusal with the server's words, a dead server. */
public class HttpLayerTest extends AppTest {

  /** What the app's callback was told, as "kind:detail". */
  static class Seen extends HttpCallback {
    String result;

    /**
     * Each handler overwrites result with its own kind; the cast in onSuccess holds only for login
     * replies.
     */
    @Override public void onSuccess(Object data) { result = "ok:" + ((LoginListResponse) data).data.userid; }
    @Override public void onFailure(String code, String msg) { result = "refused:" + msg; }
    @Override public void onNetworkAnomaly(String msg) { result = "network"; }
    @Override public void onGetHeadersSuccess(Headers headers) {}
  }

  static String login(String phone, String password) {
    LoginBody body = new LoginBody();
    body.setTelphone(phone);
    body.setPassword(password);
    Seen seen = new Seen();
    MotherAppApi.INSTANCE.login(body, seen);
    // result stays null until some handler runs, so the wait ends on whichever outcome arrives.
    waitFor(() -> seen.result != null);
    return seen.result;
  }

  @Test
  public void repliesReachTheCallbackThatTheirEnvelopeNames() {
    assertEquals("ok:4", login(MOTHER, "abc123"));
    assertEquals("refused:密码错误", login(MOTHER, "wrong"));
    // Stopping the server comes last because every login after it can only reach onNetworkAnomaly.
    backend.Server.stop();
    assertEquals("network", login(MOTHER, "abc123"));
  }
}
