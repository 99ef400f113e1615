/*
 * Checks that an AudioItem survives an Intent's trip through a Parcel and that its CREATOR builds
 * typed arrays.
 */
package com.mivorio.dev597108.app591977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemTest {

	@Test
	public void anAudioItemComesBackThroughAnIntentExtra() {
		final Intent sent = new Intent().putExtra("item", new AudioItem((byte) 0));
		final Parcel parcel = Parcel.obtain();
		// Writing the whole Intent and reading it back makes the extra pass through AudioItem's
		// writeToParcel and CREATOR.
		sent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		final Intent received = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		// Extras are unparcelled on first access, so the loader must be set before
		// getParcelableExtra can find AudioItem.
		received.setExtrasClassLoader(AudioItem.class.getClassLoader());

		assertTrue(received.getParcelableExtra("item") instanceof AudioItem);
		final Object[] items = AudioItem.CREATOR.newArray(2);
		assertTrue(items instanceof AudioItem[]);
		assertEquals(2, items.length);
	}
}
