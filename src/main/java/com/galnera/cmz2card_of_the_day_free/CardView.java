/*
 * Shows one web page in a WebView with JavaScript enabled, reports loading progress in the
 * window's progress bar, and switches to an error layout when a load fails. onCreate and refresh
 * run the same setup: inflate card_view, store its WebView in the shared mWebView field, load the
 * page and attach the progress and error clients. The back key walks the WebView's history, and
 * the options menu offers refresh and exit.
 */
package com.galnera.cmz2card_of_the_day_free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class CardView extends Activity { 

	WebView mWebView;
	  
  @SuppressLint("SetJavaScriptEnabled") @Override 
  public void onCreate(Bundle savedInstanceState) { 
	  super.onCreate(savedInstanceState);
	  
      // Window features must be requested before setContentView, otherwise Android throws an
      // exception.
      getWindow().requestFeature(Window.FEATURE_PROGRESS);
      setContentView(R.layout.card_view);
      Toast.makeText(this, ":-) ", Toast.LENGTH_SHORT).show();
      getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

      mWebView = (WebView) findViewById(R.id.webview_card);
      WebSettings webSettings = mWebView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      mWebView.loadUrl("http://cards.example/");
      
      //To show a progress pop on title bar
      final Activity activity = CardView.this;
      
      mWebView.setWebChromeClient(new WebChromeClient() {
    	    @Override
    	    public void onProgressChanged(WebView view, int progress) {
    	      activity.setTitle(null);
    	      // Activity.setProgress expects 0 to 10000, while WebView reports 0 to 100, so 45
    	      // percent becomes 4500.
    	      activity.setProgress(progress * 100);
    	        if(progress == 100)
    	          activity.setTitle(null);
    	    }
    	  });
     mWebView.setWebViewClient(new WebViewClient(){
    		 @Override
    		 public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    			 Toast.makeText(activity, ":-( ", Toast.LENGTH_SHORT).show();
    			 // This replaces the whole content view, so the WebView is no longer on screen;
    			 // refresh brings it back by inflating card_view again.
    			 setContentView(R.layout.error_view); 
  				 
    	      }
		});
  }
      
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is consumed only when the WebView has history; otherwise the default handling runs
	    // and can close the activity.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
	    	mWebView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = getMenuInflater();
      inflater.inflate(R.menu.activity_menu, menu);
      return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
      case R.id.menu_refresh:
              refresh();
              break;
      case R.id.menu_exit:
              finish();
              break;
      default:
              return super.onOptionsItemSelected(item);
      }
      // Returning true marks the refresh and exit items as handled.
      return true;
  }

  //Reload current page
  private void refresh() {
  	// Inflating again creates a new WebView with empty history, and reassigning mWebView makes
  	// onKeyDown use that new view.
  	setContentView(R.layout.card_view);
    getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
    mWebView = (WebView) findViewById(R.id.webview_card);
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    mWebView.loadUrl("http://cards.example/");

    final Activity activity = CardView.this;

    mWebView.setWebChromeClient(new WebChromeClient() {
  	    @Override
  	    public void onProgressChanged(WebView view, int progress) {
  	      activity.setTitle(null);
  	      activity.setProgress(progress * 100);
  	        if(progress == 100){
  	          activity.setTitle(null);
  	        }
  	    }
  	  });
   mWebView.setWebViewClient(new WebViewClient(){
  		 @Override
  		 public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
  			 Toast.makeText(activity, ":-( ", Toast.LENGTH_SHORT).show();
  			 setContentView(R.layout.error_view); 
	      }
		});

  }
      
}
