/*
 * Robolectric tests drive the mother-facing screens through real activities and assert on the seed
 * data the server returns: the home feed, banners and the web page, category and tag lists,
 * article, video and question details, and search. Each test either reaches the home page through
 * home() or builds a screen straight from an intent, then taps views by id, by text or by list
 * row. It waits on the main looper for replies before checking laid-out texts, toasts and the
 * extras of started screens. The only state the helpers share is the shadowed application's queue
 * of started screens, which forgetStarts drains.
 */
package com.zenvono.motherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.cynolia.comm.base.SpUtil;
import com.cynolia.widget.base.view.pulltorefresh.PullToRefreshBase;
import com.zenvono.motherapp.ask.AnsListActivity;
import com.zenvono.motherapp.ask.AnsMoreListActivity;
import com.zenvono.motherapp.ask.AskActivity;
import com.zenvono.motherapp.classList.PaperMoreListActivity;
import com.zenvono.motherapp.classList.VideoMoreListActivity;
import com.zenvono.motherapp.common.WebViewActivity;
import com.zenvono.motherapp.common.WelcomeActivity;
import com.zenvono.motherapp.details.DetailsAnsActivity;
import com.zenvono.motherapp.details.DetailsPaperActivity;
import com.zenvono.motherapp.details.DetailsVideoActivity;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.main.mainMother.HomeActivity;
import com.zenvono.motherapp.main.mainMother.MainActivity;
import com.zenvono.motherapp.message.MessageActivity;
import com.zenvono.motherapp.mine.mother.feedback.FeedbackActivity;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.search.SearchActivity;
import com.zenvono.motherapp.search.SearchResultActivity;
import com.zenvono.motherapp.sign.SignActivity;
import com.zenvono.motherapp.teacher.DetailsTeacherActivity;
import com.zenvono.motherapp.teacher.TeacherListActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import xiaofei.library.datastorage.DataStorageFactory;

/**
 * The mother's home feed, web pages, categories, article, video and question pages, and search. A tall
 * screen keeps all the feed's sections laid out (a section scrolled out and back in is bound anew).
 */
@Config(qualifiers = "w480dp-h20000dp")
public class ContentJobsTest extends AppTest {

  /** From the launcher to the mother home page, once its sections have loaded. */
  static HomeActivity home() {
    // Drains starts left by an earlier login, so that the starts examined below come from this
    // launch alone.
    forgetStarts();
    // Stored before the welcome screen is built, so that its setup reads this value.
    SpUtil.getInstance().put("SP_IS_FIRST_ENTER_APP", "false");
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    // Lets 2500 ms pass so that the welcome screen's delayed start of the main screen has come
    // due.
    advance(2500);
    MainActivity main = next(welcome, MainActivity.class);
    // Implicit starts have no component and are popped one by one. The loop only peeks first, so
    // the first explicit start stays queued.
    for (Intent i; (i = shadowOf(main).peekNextStartedActivity()) != null && i.getComponent() == null; ) {
      shadowOf(main).getNextStartedActivity(); // the run-time permission request
    }
    // The home page is the one the main screen holds under the name activity_home.
    HomeActivity home = (HomeActivity) page(main, "activity_home");
    // onCreate and onResume each load the feed: wait for the second load too
    waitFor(() -> shown(home).contains("宝宝晚上总是醒怎么办？") && shown(home).contains("张敏"));
    // The pause lets the replies to the second load arrive, so the next wait checks the feed as
    // that load rebuilt it.
    quiet();
    waitFor(() -> shown(home).contains("宝宝晚上总是醒怎么办？") && shown(home).contains("张敏"));
    return home;
  }

  /** Forgets the screens started so far (e.g. the home that a login opens). */
  static void forgetStarts() {
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
  }

  /** Lays the view out on a tall screen, so that every row of its lists is bound; returns its texts. */
  static String shown(View view) {
    // The exact 480 by 20000 spec matches the class's screen qualifiers. A shorter height would
    // leave later RecyclerView rows unbound and their texts absent.
    view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    // Layout after measure is what makes the lists bind their visible rows.
    view.layout(0, 0, 480, 20000);
    return texts(view);
  }

  static String shown(Activity screen) {
    return shown(screen.getWindow().getDecorView());
  }

  /** Taps the row of the list that shows the text, once the list shows it. */
  static void tapRow(Activity screen, int list, String text) {
    // A one-slot array lets the lambda hand back the row it found, since a lambda may only capture
    // effectively final locals.
    View[] row = new View[1];
    waitFor(() -> (row[0] = row(screen, list, text)) != null);
    // Taps the row itself or a view inside it, because some rows attach their listener to an inner
    // view.
    clickable(row[0]).performClick();
  }

  /**
   * Returns null while no bound child shows the text, so tapRow keeps waiting and retrying.
   */
  static View row(Activity screen, int list, String text) {
    shown(screen);
    View found = screen.findViewById(list);
    // A pull-to-refresh list wraps its RecyclerView, so the inner view is used. Any other id must
    // name a RecyclerView itself or the cast throws.
    RecyclerView rows = (RecyclerView) (found instanceof PullToRefreshBase ? ((PullToRefreshBase<?>) found).getRefreshableView() : found);
    for (int i = 0; i < rows.getChildCount(); i++) {
      // Only attached children are searched, which is why the screen is laid out first.
      if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
    }
    return null;
  }

  /** The row itself, or the first view in it that takes taps. */
  static View clickable(View row) {
    // Depth-first search: a leaf, or a view that has a listener, is returned as is. For example, a
    // plain row holding a layout with a clickable button returns the button, and a row with no
    // clickable view inside returns the row.
    if (row.hasOnClickListeners() || !(row instanceof ViewGroup)) return row;
    for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
      View inner = clickable(((ViewGroup) row).getChildAt(i));
      if (inner.hasOnClickListeners()) return inner;
    }
    return row;
  }

  /** The first view (a tag) whose text is the given one, spaces aside. */
  static View withText(View root, String text) {
    // Trimming lets a tag padded with spaces still match its bare text.
    if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return root;
    // Children are searched in order and depth-first, so the first match in that order wins.
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      View found = withText(((ViewGroup) root).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /**
   * Throws NullPointerException when no view shows the text, because withText then returns null.
   */
  static void tap(Activity screen, String text) {
    shown(screen);
    withText(screen.getWindow().getDecorView(), text).performClick();
    idle();
  }

  /**
   * The idle afterwards runs whatever the click posted to the looper.
   */
  static void click(Activity screen, int id) {
    shown(screen);
    screen.findViewById(id).performClick();
    idle();
  }

  /** Runs the main looper for a moment, for replies still on their way. */
  static void quiet() {
    // Sets a wall-clock deadline 300 ms ahead; waitFor keeps running the looper until it has
    // passed.
    long end = System.currentTimeMillis() + 300;
    waitFor(() -> System.currentTimeMillis() > end);
  }

  /** Runs what is due on the main looper (replies that have come, ButterKnife's click debounce). */
  static void idle() {
    // The condition holds at once, so the looper runs only as far as waitFor goes before its first
    // check.
    waitFor(() -> true);
  }

  /** A pull gesture on a pull-to-refresh list: down (dy > 0) refreshes, up loads the next page. */
  static void pull(View list, float dy) {
    // All three events share x 0 and start at y 500, with the move and up at 500 + dy. For
    // example, dy 300 ends at 800 (a pull down), and dy -300 ends at 200 (a pull up).
    list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
    list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 500 + dy, 0));
    list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 500 + dy, 0));
  }

  static String toast() {
    // Null when no toast has been shown yet.
    return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
  }

  static String text(Activity screen, int id) {
    // The cast throws if the id names a view that is not a TextView.
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  // ---- 1. the home feed

  @Test
  public void theHomeFeedShowsEverySectionAndRefreshes() {
    HomeActivity home = home();
    String feed = shown(home);
    // featured articles newest first, then the classroom, the teachers most consulted, the most read answers
    assertTrue(feed, feed.indexOf("分娩前需要准备什么") < feed.indexOf("孕早期营养要点"));
    assertTrue(feed, feed.indexOf("宝宝6个月了，辅食先加什么？") < feed.indexOf("宝宝晚上总是醒怎么办？"));
    assertTrue(feed.contains("咨询次数：1"));
    // The home's own loads raise no toast; only the swipe refresh below does.
    assertNull("the first load is silent", toast());
    ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(home.findViewById(R.id.home_swipe_refresh), "mListener")).onRefresh();
    // The refresh is started through the layout's listener field, and its toast arrives with the
    // reply.
    waitFor(() -> "刷新成功".equals(toast()));
    waitFor(() -> shown(home).contains("张敏"));

    // Ids in the detail intents are those of the seed items shown in each row.
    tapRow(home, R.id.home_smart_pager_rv, "分娩前需要准备什么");
    assertEquals("4", next(home, DetailsPaperActivity.class).getIntent().getStringExtra("id"));
    // The video tab has to be chosen before the video list has rows to tap.
    click(home, R.id.home_smart_linear_video);
    tapRow(home, R.id.home_smart_video_rv, "亲子游戏示范");
    assertEquals("6", next(home, DetailsVideoActivity.class).getIntent().getStringExtra("id"));
    tapRow(home, R.id.holder_home_hot_rv, "李静");
    assertEquals("2", next(home, DetailsTeacherActivity.class).getIntent().getStringExtra("id"));
    // The change icon of the teachers section opens the full teacher list under a title passed in
    // the name extra.
    click(home, R.id.home_rv_hot_img_change);
    assertEquals("热门育婴师列表", next(home, TeacherListActivity.class).getIntent().getStringExtra("name"));
    // This section's refresh icon answers with the same toast as a swipe refresh.
    click(home, R.id.home_rv_jiang_img_refresh);
    assertEquals("刷新成功", toast());

    click(home, R.id.home_linear_search);
    next(home, SearchActivity.class);
    // a guest is sent to log in for messages and the shortcuts
    click(home, R.id.home_linear_xiaoxi);
    // Each next consumes one start, so both taps are checked to reach the login choice.
    next(home, ChooseLoginActivity.class);
    click(home, R.id.home_convenient_linear_ques);
    next(home, ChooseLoginActivity.class);
  }

  @Test
  public void aMotherSeesHerUnreadMessagesAndAFrozenAccountIsLoggedOut() {
    // home() drains the starts that this login queued.
    login(MOTHER);
    HomeActivity home = home();
    // The unread dot shows only once the message reply has come.
    waitFor(() -> home.findViewById(R.id.home_msg_red).getVisibility() == View.VISIBLE);
    click(home, R.id.home_linear_xiaoxi);
    assertEquals("0", next(home, MessageActivity.class).getIntent().getStringExtra("type"));
    click(home, R.id.home_convenient_linear_ques);
    // The quick-ask shortcut passes a fixed label in the teacherId extra rather than a teacher's
    // id.
    assertEquals("快速提问", next(home, AskActivity.class).getIntent().getStringExtra("teacherId"));
    click(home, R.id.home_linear_qiandao);
    next(home, SignActivity.class);
    click(home, R.id.home_linear_help);
    next(home, FeedbackActivity.class);

    // the seed's account 5 has been frozen since it logged in: the home logs it out
    signedInBefore("5", "13900000009", "0", null);
    // Built after the stored account is replaced, so that this home loads with account 5.
    HomeActivity again = home();
    waitFor(again::isFinishing);
    next(again, LoginActivity.class);
    // Logging out leaves the stored User with an empty account.
    assertEquals("", DataStorageFactory.getInstance(again, 0).load(User.class, "User").userAccount);
  }

  // ---- 2. web pages

  @Test
  public void aBannerWithAPageOpensItAndOneWithoutSaysSo() {
    HomeActivity home = home();
    // The banner's first child is its ViewPager. Moving without smooth scroll puts the pages in
    // place at once.
    ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
    pages.setCurrentItem(1, false);
    shown(home);
    Intent page = null;
    // Every page is clicked. A page with a link starts a screen and the others toast instead. Only
    // the last start is kept, so at least one page must start one.
    for (int i = 0; i < pages.getChildCount(); i++) {
      pages.getChildAt(i).performClick();
      Intent started = shadowOf(home).getNextStartedActivity();
      if (started != null) page = started;
      else assertEquals("暂无H5页面", toast());
    }
    assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    String url = "http://127.0.0.1:9001/file/act1.png";
    assertEquals(url, page.getStringExtra("url"));

    // The web screen is built from the banner's own intent, so it gets the same url extra.
    WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
    WebView view = web.findViewById(R.id.web_view_webView);
    assertEquals(url, shadowOf(view).getLastLoadedUrl());
    // The cookie is already set once setup is done.
    assertEquals("session-only=false", CookieManager.getInstance().getCookie(url));
    // links other than http go to the app that handles them
    assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
    // The non-http link is handed to a view intent carrying the same data.
    Intent dial = shadowOf(web).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, dial.getAction());
    assertEquals("tel:10086", dial.getDataString());
    // An http link returns false, so the WebView loads it itself.
    assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1:9001/file/banner1.png"));
    web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    // Back on the first page finishes the screen.
    assertTrue(web.isFinishing());
  }

  // ---- 3. categories and tag lists

  @Test
  public void articleAndVideoTagsListTheirContent() {
    HomeActivity home = home();
    // The articles section's change icon opens the categories screen.
    click(home, R.id.home_rv_smart_img_change);
    AnsListActivity kinds = next(home, AnsListActivity.class);
    waitFor(() -> shown(kinds).contains("分娩准备"));
    tapRow(kinds, R.id.classify_ans_rv_side, "育儿");
    waitFor(() -> shown(kinds).contains("早教"));
    tap(kinds, "喂养");
    // The tag list starts only after a reply, so the test waits for the start.
    waitFor(() -> shadowOf(kinds).peekNextStartedActivity() != null);
    PaperMoreListActivity papers = next(kinds, PaperMoreListActivity.class);
    waitFor(() -> shown(papers).contains("宝宝辅食从哪开始"));
    // The tag's list leaves out articles that don't carry the tag.
    assertFalse(shown(papers).contains("孕早期营养要点"));
    tapRow(papers, R.id.paper_rv, "宝宝辅食从哪开始");
    assertEquals("2", next(papers, DetailsPaperActivity.class).getIntent().getStringExtra("id"));
    // an empty search box is refused
    click(kinds, R.id.classify_ans_search_go);
    // The check happens before any request, so the toast is there at once.
    assertEquals("请输入育婴师或症状", toast());

    // all videos, newest first, then most read first; a pull down keeps the order chosen
    click(home, R.id.home_smart_linear_video);
    click(home, R.id.home_rv_smart_img_change);
    VideoMoreListActivity videos = next(home, VideoMoreListActivity.class);
    waitFor(() -> shown(videos).contains("新生儿抚触手法"));
    assertTrue(shown(videos).indexOf("亲子游戏示范") < shown(videos).indexOf("新生儿抚触手法"));
    // The second sort option reorders the list by reads.
    click(videos, R.id.video_sift_all_two_list);
    waitFor(() -> shown(videos).indexOf("新生儿抚触手法") < shown(videos).indexOf("亲子游戏示范"));
    pull(videos.findViewById(R.id.video_rv), 300);
    // The refreshing label is checked right after the pull, before the reply clears it.
    assertTrue(shown(videos).contains("正在刷新..."));
    waitFor(() -> !shown(videos).contains("正在刷新..."));
    String list = shown(videos);
    assertTrue(list, list.indexOf("新生儿抚触手法") < list.indexOf("亲子游戏示范"));
    // The title's first and last index are equal, so the refresh replaced the rows rather than
    // appending them.
    assertEquals(list.indexOf("新生儿抚触手法"), list.lastIndexOf("新生儿抚触手法"));
    // a pull up past the last page keeps the videos listed
    pull(videos.findViewById(R.id.video_rv), -300);
    // The loading label shows at once, and the list keeps its rows after the empty next page.
    assertTrue(shown(videos).contains("正在加载..."));
    waitFor(() -> !shown(videos).contains("正在加载..."));
    assertTrue(shown(videos).contains("新生儿抚触手法"));
  }

  @Test
  public void aQuestionTagListsTheAnswersThatMatchIt() {
    HomeActivity home = home();
    click(home, R.id.home_rv_ans_img_change);
    AnsListActivity kinds = next(home, AnsListActivity.class);
    // The title is set from the intent, so no wait is needed.
    assertEquals("热门问答分类", text(kinds, R.id.classify_title_text));
    waitFor(() -> shown(kinds).contains("分娩准备"));
    tap(kinds, "营养");
    // A tag with no answers toasts and starts no screen.
    waitFor(() -> "暂无数据".equals(toast()));
    assertNull(shadowOf(kinds).getNextStartedActivity());

    tapRow(kinds, R.id.classify_ans_rv_side, "育儿");
    waitFor(() -> shown(kinds).contains("早教"));
    tap(kinds, "睡眠");
    waitFor(() -> shadowOf(kinds).peekNextStartedActivity() != null);
    AnsMoreListActivity answers = next(kinds, AnsMoreListActivity.class);
    waitFor(() -> shown(answers).contains("宝宝晚上总是醒怎么办？"));
    // Answers outside the chosen tag are left out.
    assertFalse(shown(answers).contains("辅食"));
    tapRow(answers, R.id.ans_rv, "宝宝晚上总是醒怎么办？");
    // The answers list passes its id under quesId rather than id.
    assertEquals("2", next(answers, DetailsAnsActivity.class).getIntent().getStringExtra("quesId"));
  }

  // ---- 4. an article

  @Test
  public void aMotherLikesCollectsSharesAnArticleAndAsksItsAuthor() {
    login(MOTHER);
    HomeActivity home = home();
    tapRow(home, R.id.home_smart_pager_rv, "孕早期营养要点");
    DetailsPaperActivity paper = next(home, DetailsPaperActivity.class);
    waitFor(() -> shown(paper).contains("孕早期注意补充叶酸"));
    quiet(); // onCreate and onResume each load the article
    // The author's name is read after both loads have settled.
    assertEquals("王芳", text(paper, R.id.details_paper_name));
    click(paper, R.id.details_paper_zan_all);
    // A like raises the count from 8 to 9, and the second tap brings it back to 8.
    waitFor(() -> text(paper, R.id.details_paper_zan).equals("9"));
    assertEquals("成功", toast());
    click(paper, R.id.details_paper_zan_all); // a second tap takes the like back
    waitFor(() -> text(paper, R.id.details_paper_zan).equals("8"));
    click(paper, R.id.details_paper_collct_all);
    // Collecting raises the star count to 4.
    waitFor(() -> text(paper, R.id.details_paper_star).equals("4"));

    click(paper, R.id.details_paper_zhuanfa_all);
    // The latest popup of the application is the share sheet this tap just opened.
    PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    share.getContentView().findViewById(R.id.pengyouquan_three).performClick();
    assertEquals("请先安装微信客户端", toast());
    // With the package missing, the share toasts and the sheet is dismissed.
    assertFalse(share.isShowing());
    PackageInfo wechat = new PackageInfo();
    wechat.packageName = "com.tencent.mm";
    // A package with this name is registered on the shadow package manager, so the share goes
    // ahead the second time.
    shadowOf(paper.getPackageManager()).installPackage(wechat);
    click(paper, R.id.details_paper_zhuanfa_all);
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pengyouquan_three).performClick();
    assertEquals("分享成功", toast());

    // the server kept the collection and the share
    DetailsPaperActivity again = Robolectric.buildActivity(DetailsPaperActivity.class, paper.getIntent()).setup().get();
    // A fresh instance reads the counts again from the server: shares 2, stars 4, and likes back
    // at 8.
    waitFor(() -> text(again, R.id.details_paper_zhuanfa).equals("2") && text(again, R.id.details_paper_star).equals("4"));
    assertEquals("8", text(again, R.id.details_paper_zan));

    // The author's avatar opens teacher 1, the article's author.
    click(paper, R.id.details_paper_img);
    assertEquals("1", next(paper, DetailsTeacherActivity.class).getIntent().getStringExtra("id"));
    click(paper, R.id.details_paper_btn_ask);
    // The ask screen starts only after a reply, so the test waits for the start.
    waitFor(() -> shadowOf(paper).peekNextStartedActivity() != null);
    assertEquals("1", next(paper, AskActivity.class).getIntent().getStringExtra("teacherId"));
  }

  @Test
  public void aGuestIsSentToLogInAndATeacherCannotReactOrAsk() {
    // The article is opened straight from an intent, without the home page.
    Intent article = new Intent().putExtra("id", "2");
    DetailsPaperActivity guest = Robolectric.buildActivity(DetailsPaperActivity.class, article).setup().get();
    waitFor(() -> shown(guest).contains("强化铁米粉"));
    click(guest, R.id.details_paper_zan_all);
    // A guest's like or ask goes to the login choice, one start each.
    next(guest, ChooseLoginActivity.class);
    click(guest, R.id.details_paper_btn_ask);
    next(guest, ChooseLoginActivity.class);

    login(TEACHER);
    // Drains the home start that the teacher login queued.
    forgetStarts();
    DetailsPaperActivity teacher = Robolectric.buildActivity(DetailsPaperActivity.class, article).setup().get();
    // 21 likes show once the article has loaded; quiet lets the second load settle.
    waitFor(() -> text(teacher, R.id.details_paper_zan).equals("21"));
    quiet();
    // A teacher gets no ask button.
    assertEquals(View.GONE, teacher.findViewById(R.id.details_paper_btn_ask).getVisibility());
    click(teacher, R.id.details_paper_zan_all);
    quiet();
    // A teacher's like changes nothing and starts no screen.
    assertEquals("21", text(teacher, R.id.details_paper_zan));
    assertNull(shadowOf(teacher).getNextStartedActivity());
  }

  // ---- 5. a video

  @Test
  public void aMotherWatchesAVideoCollectsItAndAsks() {
    login(MOTHER);
    HomeActivity home = home();
    click(home, R.id.home_smart_linear_video);
    tapRow(home, R.id.home_smart_video_rv, "新生儿抚触手法");
    DetailsVideoActivity video = next(home, DetailsVideoActivity.class);
    waitFor(() -> text(video, R.id.details_video_details_title).equals("新生儿抚触手法"));
    quiet();
    JCVideoPlayerStandard player = video.findViewById(R.id.jc_video);
    // The player is given the video's file url from the detail reply.
    assertEquals("http://127.0.0.1:9001/file/v5.mp4", player.url);
    click(video, R.id.details_video_star_all);
    // The star count goes from 12 to 13, and a second tap brings it back to 12.
    waitFor(() -> text(video, R.id.details_video_star).equals("13"));
    click(video, R.id.details_video_star_all);
    waitFor(() -> text(video, R.id.details_video_star).equals("12"));
    click(video, R.id.details_video_btn_ask);
    waitFor(() -> shadowOf(video).peekNextStartedActivity() != null);
    // The ask screen targets the video's teacher, id 1.
    assertEquals("1", next(video, AskActivity.class).getIntent().getStringExtra("teacherId"));
  }

  // ---- 6. a question thread

  @Test
  public void aMotherReadsAThreadFollowsTheTeacherAndConsultsThem() {
    login(MOTHER);
    HomeActivity home = home();
    tapRow(home, R.id.holder_home_ans_rv, "宝宝晚上总是醒怎么办？");
    DetailsAnsActivity thread = next(home, DetailsAnsActivity.class);
    waitFor(() -> shown(thread).contains("逐步减少夜奶") && text(thread, R.id.details_ans_name).equals("李静"));
    // The question comes before its answer in the thread.
    assertTrue(shown(thread).indexOf("宝宝晚上总是醒怎么办？") < shown(thread).indexOf("逐步减少夜奶"));
    // The label is padded with spaces, so the comparison includes them.
    assertEquals("    关注    ", text(thread, R.id.details_ans_go_attention));
    click(thread, R.id.details_ans_go_attention);
    waitFor(() -> text(thread, R.id.details_ans_go_attention).contains("取消"));
    // the follow is kept: the thread opened again offers to unfollow
    DetailsAnsActivity again = Robolectric.buildActivity(DetailsAnsActivity.class, thread.getIntent()).setup().get();
    // The second instance sees the stored follow and offers to unfollow.
    waitFor(() -> text(again, R.id.details_ans_go_attention).equals("    取消关注    "));
    click(again, R.id.details_ans_go_attention);
    // Unfollowing through the second instance restores the plain follow label.
    waitFor(() -> text(again, R.id.details_ans_go_attention).equals("    关注    "));

    click(thread, R.id.bottom_btn_zixun);
    waitFor(() -> shadowOf(thread).peekNextStartedActivity() != null);
    // The consult button targets the thread's teacher, id 2.
    assertEquals("2", next(thread, AskActivity.class).getIntent().getStringExtra("teacherId"));
  }

  // ---- 7. search

  @Test
  public void aHotTagFindsAnswersTeachersAndArticles() {
    HomeActivity home = home();
    click(home, R.id.home_linear_search);
    SearchActivity search = next(home, SearchActivity.class);
    waitFor(() -> shown(search).contains("早教"));
    click(search, R.id.search_search_go);
    // An empty box is refused before any request.
    assertEquals("请输入育婴师或症状", toast());
    tap(search, "辅食");
    SearchResultActivity result = next(search, SearchResultActivity.class);
    // A tapped hot tag opens results with the clickTag extra set to 1.
    assertEquals("1", result.getIntent().getStringExtra("clickTag"));
    ViewPager tabs = result.findViewById(R.id.search_view_pager);
    // The pager's first child is the all-results page.
    View all = tabs.getChildAt(0);
    waitFor(() -> shown(all).contains("宝宝辅食从哪开始"));
    String found = shown(all);
    assertTrue(found, found.contains("宝宝6个月了，辅食先加什么？") && found.contains("王芳"));
    // Only items matching the tag are listed.
    assertFalse(found, found.contains("李静") || found.contains("宝宝晚上总是醒怎么办？"));
    click(result, R.id.search_all_teacher_look);
    // The teachers' see-more link moves the pager to its second page.
    assertEquals(1, tabs.getCurrentItem());

    click(result, R.id.search_linear_four);
    // The fourth tab lists the articles, and its rows open article details.
    tapRow(result, R.id.fragment_search_four_rv, "宝宝辅食从哪开始");
    assertEquals("2", next(result, DetailsPaperActivity.class).getIntent().getStringExtra("id"));

    // a new word that nothing matches
    ((EditText) result.findViewById(R.id.search_result_et_text)).setText("不存在的词");
    click(result, R.id.search_result_go);
    // A word with no matches shows the empty view on the all-results page.
    waitFor(() -> all.findViewById(R.id.empty_history_all).getVisibility() == View.VISIBLE);
    // The earlier results are cleared rather than kept.
    assertFalse(shown(all).contains("王芳"));
  }
}
