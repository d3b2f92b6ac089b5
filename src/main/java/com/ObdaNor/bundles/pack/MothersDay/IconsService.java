package com.ObdaNor.bundles.pack.MothersDay;

import android.app.IntentService;
import android.content.Intent;

/**
 * Handles every intent as a no-op; its constructor needs a name.
 */
public class IconsService extends IntentService {

  public IconsService(String name) {
    super(name);
    
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    
		
  }

  
}
