package com.galnera.cmz2card_of_the_day_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.webkit.WebView;
import android.widget.ProgressBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardViewTest {

  /** Starts CardView the way the launcher does: from the package's launch intent. */
  private static CardView start() {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.galnera.cmz2card_of_the_day_free");
    assertEquals(CardView.class.getName(), launch.getComponent().getClassName());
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
}
