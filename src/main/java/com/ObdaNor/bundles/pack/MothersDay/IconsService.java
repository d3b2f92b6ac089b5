package com.ObdaNor.bundles.pack.MothersDay;

import android.app.IntentService;
import android.content.Intent;

/**
 * Handles every intent as a no-op; the system creates it through its no-argument constructor.
 */
public class IconsService extends IntentService {

  public IconsService() {
    super("IconsService");
    
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    
		
  }

  
}
