/*
 * Verifies that IconsService is declared exported and that, once it is started with an explicit
 * intent, it calls stopSelf on its own.
 */
package com.ObdaNor.bundles.pack.MothersDay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconsServiceTest {

	@Test
	public void serviceResolvesAndStopsItselfOnceItHandledTheIntent() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ComponentName name = new ComponentName(context, IconsService.class);
		assertTrue(context.getPackageManager().getServiceInfo(name, 0).exported);
		// The service is created first, then one start command is delivered with flags 0 and
		// startId 1.
		IconsService service = Robolectric.buildService(IconsService.class, new Intent().setComponent(name)).create().startCommand(0, 1).get();
		// Polls up to 100 times at 50 ms, about five seconds, and leaves early as soon as the
		// shadow reports a self-stop.
		for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(50);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

}
