/*
 * Shows a web page in a WebView inside an action-bar activity, taking the first page from an
 * intent extra, else from saved state, else from a string resource. onCreate builds the action
 * bar, the WebView and the cookie sync manager that the later lifecycle methods rely on. The
 * refresh menu item doubles as a progress spinner, and the back key walks the WebView's history
 * before leaving the activity.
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

public class Website374932 extends SherlockActivity {

	/**
	 * -1 means unset; onCreate then asks ActionBarHelper for a theme, and onStart reapplies
	 * whatever value is held here.
	 */
	int themeIndex = -1;
	private int pendingIndex = -1;
	boolean debugFlag = false;

	/**
	 * Read in onCreateOptionsMenu to replay a spinner request made while showProgress could not
	 * yet act.
	 */
	boolean progressPending = false;

	private MenuItem refreshItem;

	WebView webView;
	
	private static IconLoader iconLoader = new IconLoader();

	boolean geolocationEnabled = false;
	/**
	 * One switch drives four settings in onCreate: zoom controls, zoom support, overview mode and
	 * wide viewport.
	 */
	private boolean zoomEnabled = true;
	
	/**
	 * Does nothing until onCreateOptionsMenu has stored refreshItem. A request made before then
	 * needs progressPending set instead.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	/**
	 * A null action view puts the plain refresh icon back; like showProgress, it does nothing
	 * before the menu exists.
	 */
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
	// Invoke the named no-argument WebView method (e.g. onPause/onResume) by reflection,
	// ignoring it if the method is missing or fails.
	private void invokeWebViewMethod(String methodName) {
		// Skipped while webView is null. getMethod sees only public methods, and an exception
		// thrown by the invoked method arrives wrapped in InvocationTargetException.
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			}
			catch (NoSuchMethodException nsme) {
				// Ignore exceptions here
			}
			catch (IllegalAccessException iae) {
			}
			catch (InvocationTargetException ite) {
			}					
		}
	}


	@Override
	public void onBackPressed() {
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}
	

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
        setContentView(R.layout.website374932);
    	
        if (themeIndex == -1)
        	themeIndex = ActionBarHelper.getThemeIndex(this);

    	// Set the actionbar and theme
    	ActionBar actionBar = getSupportActionBar();
    	if (actionBar != null) {
    		ActionBarHelper.setupActionBar(actionBar, false, iconLoader.loadIcon(this, "button_grid"));
    		ActionBarHelper.applyTheme(this,  actionBar, themeIndex);
    	}
    	
	    // Must come before the CookieSyncManager.getInstance calls in onPause and onResume, which
	    // fail when no instance has been created.
	    CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient374932(this, (byte) 0));
        if (geolocationEnabled)
        	webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new WebClient374932(this, (byte) 0));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        
        // For example, package com.example.app gives /data/data/com.example.app/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        // setPluginState exists only from API level 8 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new DownloadListener374932(this));
		// getStringExtra returns null when the extra is absent, so the test below checks for null
		// as well as for empty.
		String startPage = "";
        Intent intent = getIntent();
        if (intent != null)
        	startPage = intent.getStringExtra("com.mivorio.dev597108.app591977.NAVIGATION_PAGE");
        if ((startPage != null) && (!startPage.equals(""))) {
     		String prefix = "file:///android_asset/Website374932";
        	webView.loadUrl(prefix + startPage);
        }
        else if (savedInstanceState != null) {
        	// Reads back the history that onSaveInstanceState wrote into this bundle.
        	webView.restoreState(savedInstanceState);
        }
        else
        	webView.loadUrl(this.getString(R.string.Website374932_webview_content));


        ActivityHooks.initContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), AdPlacement.NONE);
		AnalyticsTracker.trackActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();

		inflater.inflate(R.menu.webview_options_menu, menu);
		
		ActionBarHelper.addCommonMenuItems(inflater, menu);
		
		// Save reference to the progress icon
		refreshItem = menu.findItem(R.id.refresh);
		// showProgress did nothing while refreshItem was null, so a pending request is replayed
		// now.
		if (progressPending)
			showProgress();
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		ActivityHooks.onActivityDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   // With history, back steps the WebView back and consumes the key; otherwise super handles
	   // it, which leads to onBackPressed. This assumes onCreate has already set webView.
	   if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
		   webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
       // Refresh is consumed even when there is no WebView to reload.
       switch (item.getItemId()) {
       case R.id.refresh:
    	   if (webView != null)
    		   // Refresh the webview
    		   webView.reload();
    		return true;
    	}
 		// super runs only when ActionBarHelper reports the item as unhandled.
 		if (ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item))
    		return true;
    	return false;
    }
    
	@Override
	protected void onPause() {
		// The hooks run before super.onPause and the WebView pauses after it; onResume reverses
		// this order.
		ActivityHooks.onActivityPause(this);
		super.onPause();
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
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.onActivityStart(this);
		// Runs on every start, so the held themeIndex is reapplied each time.
		ActionBarHelper.updateActionBarTheme(getSupportActionBar(), themeIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onActivityStop(this);
	}

}
