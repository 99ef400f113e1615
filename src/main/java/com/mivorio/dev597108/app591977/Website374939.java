/*
 * Shows web content in one WebView, choosing in onCreate between a bundled asset page, a restored
 * browsing state and a default page from a string resource. onCreate themes the action bar,
 * configures the WebView and its clients, loads content, then hands the content layout to
 * ActivityHooks. Lifecycle callbacks report to ActivityHooks, and pause and resume also toggle the
 * WebView and cookie syncing. The refresh item captured in onCreateOptionsMenu is the state that
 * showProgress and hideProgress act on.
 */
package com.mivorio.dev597108.app591977;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website374939 extends SherlockActivity {

  /**
   * Static, so one loader serves every instance of this activity; it supplies only the action bar
   * icon in onCreate.
   */
  private static IconLoader iconLoader = new IconLoader();

  /* Theme index, -1 until it has been looked up */
	int themeIndex = -1;
  private int pendingIndex = -1;

	boolean debugFlag = false;

  /**
   * Null until onCreateOptionsMenu runs, or when the menu lacks a refresh item, so showProgress
   * and hideProgress then do nothing.
   */
  private MenuItem refreshItem;
  /**
   * When set before the menu exists, onCreateOptionsMenu shows the spinner as soon as the refresh
   * item is found.
   */
  boolean progressPending = false;

	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	/**
	 * Set in onCreate; onKeyDown and onSaveInstanceState use it without a null check and rely on
	 * that.
	 */
	WebView webView;

	// Calls a no-argument WebView method by name if the platform provides it
	private void invokeWebViewMethod(String methodName) {
    if (webView != null) {
      try {
          // getMethod finds only public methods; a missing method, or one that throws, is
          // swallowed, so the call simply does not happen.
          Method method = WebView.class.getMethod(methodName);
          method.invoke(webView);
      } catch (NoSuchMethodException ne) {
          // ignore it
      } catch (IllegalAccessException ie) {
          // ignore it
      } catch (InvocationTargetException ite) {
          // ignore it
      }
    }
	}

  protected final void showProgress() {
    if (refreshItem != null) {
      refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
  }

  protected final void hideProgress() {
    if (refreshItem != null) {
      refreshItem.setActionView(null);
    }
  }

	@Override
	public void onBackPressed() {
    // The hook runs first because super.onBackPressed finishes the activity by default.
    ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.website374939);

    // Look up the theme index if it has not been set yet
    if (themeIndex == -1) {
      // An index set before onCreate is kept, and only the -1 default triggers the lookup.
      themeIndex = ActionBarHelper.getThemeIndex(this);
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      ActionBarHelper.setupActionBar(actionBar, false, iconLoader.loadIcon(this, "button_grid"));

		  ActionBarHelper.applyTheme(this, actionBar, themeIndex);
    }

		// Must precede the getInstance calls in onPause and onResume, which throw if no instance
		// exists.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient374939(this, (byte) 0));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new WebClient374939(this, (byte) 0));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// For a package com.example.app this gives /data/data/com.example.app/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// The plugin state is only available from API level 8
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// Apply the WebView zoom setting
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// One flag drives all four zoom and viewport settings: all on with true, all off with
		// false.
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadListener374932(this));

		// If the Intent has data get navigation data out of the intent
		String path = "";
    String intentExtra = "com.mivorio.dev597108.app591977.NAVIGATION_PAGE";
    Intent i = getIntent();
    if (i != null) {
      // getStringExtra returns null when the extra is absent, which the check below treats like an
      // empty path.
      path = i.getStringExtra(intentExtra);
    }
		// A non-empty path beats saved state, so after a rotation with the same intent the asset
		// page reloads instead of the restored history.
		if ((path != null) && !path.equals("")) {
			String url = "file:///android_asset/Website374939" + path;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
  		webView.restoreState(savedInstanceState);
  	} else {
  		webView.loadUrl(getString(R.string.Website374939_webview_content));
  	}

    ActivityHooks.initContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), AdPlacement.NONE);
    AnalyticsTracker.trackActivity(this);
  }

	@Override
	protected Dialog onCreateDialog(int id) {
    Dialog dialog;
		// Other ids fall through to super, which returns null by default.
		switch(id) {
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
			default:
        dialog = super.onCreateDialog(id);
				break;
		}
    return dialog;
	}

  /**
   * Initializes the menu that appears when options button is clicked
   * @param menu the menu that will be inflated and presented
   * @return the result of the superclass implementation
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.webview_options_menu, menu);
    ActionBarHelper.addCommonMenuItems(inflater, menu);

    refreshItem = menu.findItem(R.id.refresh);

    // If the progress is pending show it now
    if (progressPending) showProgress();

    return super.onCreateOptionsMenu(menu);
  }

  @Override
	protected void onDestroy() {
    ActivityHooks.onActivityDestroy(this);
		super.onDestroy();
	}

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming back while the WebView has history keeps the activity open; with no history
		// the key reaches super and the activity can close.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
 			webView.goBack();
 			return true;
 		}

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
  	boolean selected = false;
		switch (item.getItemId()) {
		case R.id.refresh:
      if (webView != null) webView.reload();
      selected = true;
      break;
		default:
	    // Short-circuit: super is asked only when the helper does not handle the item.
	    selected = ActionBarHelper.handleMenuItem(this, item) ||
              super.onOptionsItemSelected(item);
	    break;
		}

    return selected;
  }

	@Override
	protected void onPause() {
    ActivityHooks.onActivityPause(this);
		super.onPause();
		// Pause order is hook, super, WebView, then cookie sync; resume runs super, WebView and
		// cookie sync first and tells the hook last.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

    ActivityHooks.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate only when the intent carries no asset path.
		webView.saveState(outState);
	}

  @Override
  protected void onStart() {
    super.onStart();

    ActivityHooks.onActivityStart(this);
    
    // Restore the correct action bar style
    ActionBarHelper.updateActionBarTheme(getSupportActionBar(), themeIndex);
  }

  @Override
  protected void onStop() {
    super.onStop();
    ActivityHooks.onActivityStop(this);
  }
}
