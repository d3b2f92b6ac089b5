/*
 * Under Robolectric, checks that every drawable constant in the generated R class maps back to a
 * resource entry of the same name and loads, and that the application label equals the app_name
 * string.
 */
package com.ObdaNor.bundles.pack.MothersDay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	@Test
	public void eachDrawableResolvesUnderItsNameAndTheLabelIsAppName() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Resources res = context.getPackageManager().getResourcesForApplication(context.getPackageName());
		for (Field field : R.drawable.class.getFields()) {
			// The R fields are static, so getInt(null) reads each id without an instance.
			int id = field.getInt(null);
			assertEquals(field.getName(), res.getResourceEntryName(id));
			// The field name is the failure message, so a drawable that fails to load is named.
			assertNotNull(field.getName(), res.getDrawable(id, null));
		}
		assertEquals(res.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
	}

}
