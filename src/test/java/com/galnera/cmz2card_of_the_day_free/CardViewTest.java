/*
 * Robolectric tests that drive the CardView activity through its public callbacks: launching it
 * from the package's launch intent, loading the card page, reporting progress, showing the error
 * screen, handling back presses and using the options menu. Every test starts a fresh activity
 * through start(). The test then reaches the WebView's shadowed clients to fake page events. The
 * helpers card, failLoading and menu are shared, so one test can chain a failure, a refresh and a
 * second failure on the same activity.
 */
package com.galnera.cmz2card_of_the_day_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardViewTest {

  /** Starts CardView the way the launcher does: from the package's launch intent. */
  private static CardView start() {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.galnera.cmz2card_of_the_day_free");
    // Checks that the manifest's launcher entry resolves to CardView before the test trusts the
    // intent.
    assertEquals(CardView.class.getName(), launch.getComponent().getClassName());
    // setup() runs the activity through create, start and resume, so the page load and the start
    // toast have already happened when this returns.
    return Robolectric.buildActivity(CardView.class, launch).setup().get();
  }

  private static WebView card(CardView activity) {
    return activity.findViewById(R.id.webview_card);
  }

  private static void assertLoadsCard(WebView card) {
    assertTrue(card.getSettings().getJavaScriptEnabled());
    assertEquals("http://cards.example/", shadowOf(card).getLastLoadedUrl());
  }

  /** Reports progress 45 through the WebView's client; the title bar shows 4500 and no title. */
  private static void assertProgressReachesTitleBar(CardView activity) {
    WebView card = card(activity);
    // The title bar is expected to show 4500 because 45 percent is scaled by 100 onto the window's
    // 0 to 10000 progress range.
    shadowOf(card).getWebChromeClient().onProgressChanged(card, 45);
    ProgressBar bar = activity.getWindow().getDecorView().findViewById(
        Resources.getSystem().getIdentifier("progress_horizontal", "id", "android"));
    assertEquals(4500, bar.getProgress());
    assertNull(activity.getTitle());
  }

  @Test
  public void startShowsTheCardOfTheDay() {
    CardView activity = start();
    assertEquals(":-) ", ShadowToast.getTextOfLatestToast());
    assertLoadsCard(card(activity));
  }

  @Test
  public void progressGoesToTheTitleBar() {
    assertProgressReachesTitleBar(start());
  }

  private static void failLoading(WebView card) {
    // -2 is WebViewClient.ERROR_HOST_LOOKUP, the code a failed name lookup reports.
    shadowOf(card).getWebViewClient().onReceivedError(card, -2, "no host", "http://cards.example/");
  }

  @Test
  public void loadErrorShowsTheErrorScreen() {
    CardView activity = start();
    failLoading(card(activity));
    assertEquals(":-( ", ShadowToast.getTextOfLatestToast());
    ViewGroup screen = (ViewGroup) shadowOf(activity).getContentView();
    assertEquals(activity.getString(R.string.error_eng), ((TextView) screen.getChildAt(0)).getText());
    assertEquals(activity.getString(R.string.error_esp), ((TextView) screen.getChildAt(1)).getText());
    // The WebView id is no longer found, so the error layout has replaced the card view rather
    // than being laid over it.
    assertNull(card(activity));
  }

  private static void pressBack(CardView activity) {
    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    activity.dispatchKeyEvent(down);
    // Both halves of the press are sent, so the back handler runs whether it acts on key down or
    // on key up.
    activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
  }

  @Test
  public void backGoesThroughPageHistoryThenLeaves() {
    CardView activity = start();
    WebView card = card(activity);
    shadowOf(card).pushEntryToHistory("http://cards.example/");
    shadowOf(card).pushEntryToHistory("http://cards.example/older");
    pressBack(activity);
    // With two history entries, the first back press goes back one page and leaves the activity
    // open.
    assertEquals(1, shadowOf(card).getGoBackInvocations());
    assertFalse(activity.isFinishing());
    pressBack(activity);
    // The goBack count stays at 1, so this press did not go back a page; the activity finishes
    // instead.
    assertEquals(1, shadowOf(card).getGoBackInvocations());
    assertTrue(activity.isFinishing());
  }

  /** The options menu as CardView inflates it. */
  private static Menu menu(CardView activity) {
    Menu menu = new RoboMenu(activity);
    // onCreateOptionsMenu must return true, or the menu would not be shown.
    assertTrue(activity.onCreateOptionsMenu(menu));
    return menu;
  }

  @Test
  public void menuHoldsRefreshAndExit() {
    CardView activity = start();
    Menu menu = menu(activity);
    assertEquals(2, menu.size());
    assertEquals("Refresh", menu.findItem(R.id.menu_refresh).getTitle());
    assertEquals("Exit", menu.findItem(R.id.menu_exit).getTitle());
  }

  @Test
  public void refreshFromTheErrorScreenLoadsANewCard() {
    CardView activity = start();
    WebView old = card(activity);
    failLoading(old);
    assertTrue(activity.onOptionsItemSelected(menu(activity).findItem(R.id.menu_refresh)));
    WebView card = card(activity);
    // Refresh builds a new WebView instead of reusing the one the error screen discarded.
    assertNotSame(old, card);
    assertLoadsCard(card);
    assertProgressReachesTitleBar(activity);
    // A second failure must also reach the error screen, which shows the new WebView got the same
    // error client as the first.
    failLoading(card);
    assertNull(card(activity));
  }

  @Test
  public void exitFinishes() {
    CardView activity = start();
    assertTrue(activity.onOptionsItemSelected(menu(activity).findItem(R.id.menu_exit)));
    assertTrue(activity.isFinishing());
  }
}
