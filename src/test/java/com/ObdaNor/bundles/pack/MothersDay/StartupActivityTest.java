/*
 * Drives StartupActivity against Robolectric's fake package manager. Helpers register packages,
 * each with a MainActivity and an intent filter. The tests expect three outcomes: the main app is
 * launched and the pack finishes when its versionCode is high enough, the required-app dialog is
 * shown when the main app is missing or older, and tapping the dialog's positive button opens a
 * VIEW intent for the main app's store page.
 */
package com.ObdaNor.bundles.pack.MothersDay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

	/**
	 * Registers the package together with an activity component and filter, so intents aimed at
	 * that package can resolve.
	 */
	private static void install(String packageName, int versionCode, IntentFilter filter) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.installPackage(info);
		ComponentName activity = new ComponentName(packageName, packageName + ".MainActivity");
		pm.addActivityIfNotPresent(activity);
		pm.addIntentFilterForActivity(activity, filter);
	}

	/**
	 * The MAIN plus LAUNCHER filter makes a launch intent for the main package resolvable.
	 */
	private static void installMainApp(int versionCode) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		install("com.ObdaNor", versionCode, filter);
	}

	private static AlertDialog startAndGetDialog() {
		Robolectric.buildActivity(StartupActivity.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Install or Update Required App", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void mainAppNewEnoughIsStartedAndThePackFinishes() {
		// 900100 is accepted, while the next test expects 900099 to show the dialog, so the
		// boundary lies between them.
		installMainApp(900100);
		Activity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.ObdaNor", started.getComponent().getPackageName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mainAppMissingOrTooOldShowsTheDialog() {
		// The first run has no main app installed; its dialog is dismissed so the second run's
		// dialog is the one checked as showing.
		startAndGetDialog().dismiss();
		installMainApp(900099);
		startAndGetDialog();
	}

	@Test
	public void tapOpensTheStoreLinkInWhicheverAppHandlesIt() {
		// With checkActivities on, starting an activity that no component resolves throws, so an
		// https VIEW handler must be installed first.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("https");
		install("com.example.browser", 1, filter);
		startAndGetDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs any work the click posted to the main looper before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.ObdaNor", started.getDataString());
	}

}
