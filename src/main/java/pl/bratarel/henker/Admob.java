/*
 * Places an AdMob banner at the bottom centre of an Android activity and manages one interstitial
 * ad, all through static state. SetActivity must be called first, because every other method reads
 * the activity for resources and for its UI thread. SetupBanner and SetupInterstitial read ad unit
 * ids and settings from string resources looked up by name. The banner's container layout is built
 * on the first loaded ad, after which hideBanner and showBanner detach and re-attach the same
 * view. Interstitials are requested and shown on the UI thread, show_interval spaces them out, and
 * two flags report load state to callers.
 */
package pl.bratarel.henker;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.RelativeLayout;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Admob {
	/**
	 * Null until SetActivity runs; every method here dereferences it.
	 */
	static Activity activity; 
	static AdView adView; 
	static RelativeLayout layout = null;
	/**
	 * True while adView is a child of layout; hideBanner and showBanner check it so the view is
	 * never added twice or removed when absent.
	 */
	static boolean ad_view_shown = false;
	private static InterstitialAd interstitial;
	protected static RelativeLayout.LayoutParams layParams;
	
	/**
	 * Replaced in SetupInterstitial by the integer in the interstitial_interval resource.
	 */
	public static int interstitial_interval = 1;
	/**
	 * Countdown for show_interval; starting at 1 means the first call only decrements.
	 */
	public static int interval_count = 1;
	protected static boolean interstitial_loaded = false;
	protected static boolean interstitial_failed = false;
	/**
	 * Caps interstitial shows: displayInterstitial shows while this is at least 0 and then
	 * decrements, so a start of 10 allows eleven shows.
	 */
	protected static int int_count = 10;
	
	public static void SetActivity(Activity act) {
		activity = act;
	}
	
	public static void SetupBanner() {
		
		adView = new AdView(activity);
		adView.setBackgroundColor(Color.TRANSPARENT);
		
		// Any value other than "BANNER" or "SMART_BANNER" leaves the ad size unset.
		if(activity.getResources().getString(activity.getResources().getIdentifier("admob_banner_type", "string", activity.getPackageName())).contentEquals("BANNER")) {
			adView.setAdSize(AdSize.BANNER);
		} else if(activity.getResources().getString(activity.getResources().getIdentifier("admob_banner_type", "string", activity.getPackageName())).contentEquals("SMART_BANNER")) {
			adView.setAdSize(AdSize.SMART_BANNER);
		}
		Log.d("AdvancedPlugin", "Admob banner: " + activity.getResources().getString(activity.getResources().getIdentifier("admob_banner_type", "string", activity.getPackageName())));	
		adView.setAdUnitId(activity.getResources().getString(activity.getResources().getIdentifier("admob_banner_id", "string", activity.getPackageName())));
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdLoaded() {
				// the banner layout is created once, on the first loaded ad
				if(layout==null) {
					// The layout check means the container is created only once, even if
					// onAdLoaded fires again for later loads; view changes are posted to the UI
					// thread.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							layout = new RelativeLayout(activity);
							// A full-screen RelativeLayout is overlaid on the existing content so
							// the banner can be aligned to the screen bottom.
							activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
							
							// Kept in a field so showBanner re-adds the banner with the same
							// bottom-centre placement.
							layParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							layParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
							layParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
							layout.addView(adView, layParams);
							ad_view_shown = true;
						}
					});
				}
			}
		});
		
		// The emulator and one listed device receive test ads for this request.
		AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("9FEFF73F3C14AD2E3CF838703D75BA54")
			.build();
		adView.loadAd(adRequest);
		
	}
	
	public static void hideBanner() {
		activity.runOnUiThread(new Runnable() {
            public void run() {
                    Log.d("ad plugin", "hide ad call");
                    if(ad_view_shown) {
                    	// Only the children are removed; layout stays attached so showBanner can
                    	// re-add adView.
                    	layout.removeAllViews();
                    	ad_view_shown = false;
                    }
            }
		});
	}
	/**
	 * Does nothing before the first banner has loaded (layout is still null then); that load shows
	 * the banner.
	 */
	public static void showBanner() {
            activity.runOnUiThread(new Runnable() {
                    public void run() {
                            Log.d("ad plugin", "show ad call");
                            if(!ad_view_shown && layout!=null) {
	                    	layout.addView(adView, layParams);
	                    	ad_view_shown = true;
                            }
                    }
            });
    }
	
	// --- interstitials
	
	public static void SetupInterstitial() {
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(activity.getResources().getString(activity.getResources().getIdentifier("admob_interstitial_id", "string", activity.getPackageName())));
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdClosed() {
				// Clearing the flag lets loadInterstitial request a fresh ad after this one is
				// dismissed.
				interstitial_loaded = false;
			}
			
			@Override
			public void onAdLoaded() {
				
				interstitial_loaded = true;
				// A successful load clears any earlier failure.
				interstitial_failed = false;
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) { 
				interstitial_failed = true;
			}
			
		});
		Admob.loadInterstitial();
		// Integer.parseInt throws NumberFormatException if the resource is not a plain integer.
		interstitial_interval = Integer.parseInt(activity.getResources().getString(activity.getResources().getIdentifier("interstitial_interval", "string", activity.getPackageName())));
		Log.d("AdvancedPlugin", "interstitial_interval: " + String.valueOf(interstitial_interval));
		
	}
	
	public static void loadInterstitial() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Skips the request while a loaded ad has not yet been closed.
				if(!interstitial_loaded) {
					AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("9FEFF73F3C14AD2E3CF838703D75BA54")
					.build();
					interstitial.loadAd(adRequest);
				}
			}
		});
	}
	
	public static void displayInterstitial() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Uses the SDK's own loaded state rather than interstitial_loaded.
				if (interstitial.isLoaded() && int_count>=0) {
					interstitial.show();
					int_count--;
				}
			}
        });
	}
	
	public static void load_interval() {
		// Requests an ad only when the countdown is at 0, the same state in which the next
		// show_interval call displays one.
		if(interval_count==0) {
			loadInterstitial();
		}
	}
	
	public static void show_interval() {
		// With an interval of 2: calls go 1→0, then show and reset to 2, then 2→1, 1→0, show, so
		// after the first show one appears every third call.
		if(interval_count==0) {
			displayInterstitial();
			interval_count = interstitial_interval;
		} else {
			interval_count--;
		}
	}
	
	public static boolean isLoaded() {
		return interstitial_loaded;
	}
	
	public static boolean isFailed() {
		return interstitial_failed;
	}

	public static void onResume () {
            // The null check makes these lifecycle forwards do nothing before SetupBanner has run.
            if (adView != null) adView.resume();
	}

	public static void onPause ()
	{
            if (adView != null) adView.pause();
	}

	public static void onDestroy ()
	{
            if (adView != null) adView.destroy();
	}

}
