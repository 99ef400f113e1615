/*
 * Launcher screen: a GridView filled by DashboardAdapter, where a tap opens the section found at
 * that same position of the titles and class-name arrays, through ActivityLauncher. The adapter is
 * refreshed on each resume and told to recycle on destroy.
 */
package com.mivorio.dev597108.app591977;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Launcher activity: a grid of the app's sections; tapping a cell opens that section.
 */
public class Dashboard extends SherlockActivity implements ClassNamesProvider {

	private DashboardAdapter adapter;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		adapter = new DashboardAdapter(this);
		final GridView grid = (GridView) findViewById(R.id.dashboard_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				// The tapped position indexes both activity_000_titles and activity_000_classes,
				// so the two arrays must keep the same order and length; a position past either
				// end throws ArrayIndexOutOfBoundsException.
				final String title = getResources().getStringArray(R.array.activity_000_titles)[position];
				ActivityLauncher.launchActivityByName(Dashboard.this, getClassNamesArray(Dashboard.this)[position], title);
			}
		});
	}

	@Override
	public String[] getClassNamesArray(final Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.refreshResources(this);
	}

	@Override
	protected void onDestroy() {
		adapter.recycleAll();
		super.onDestroy();
	}
}
