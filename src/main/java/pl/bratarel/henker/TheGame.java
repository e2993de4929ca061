/*
 * Starts the game: create loads settings and the preloader assets before the base create, which
 * opens the preloader screen. URL opening and interstitial ad calls are forwarded to the activity
 * passed in, and the interstitial calls only on Android.
 */
package pl.bratarel.henker;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class TheGame extends Game  {
    URLfetch urlfetch;

    public TheGame(TheGameActivity activity) {
        urlfetch = activity;
    }

    @Override
	public Screen getStartScreen() {
		return new PreloaderScreen(this);
	}

    @Override
    public void fetchURL(String url) {
        urlfetch.openURL(url);
    }

    @Override
    public void create() {
        Settings.load();
        PreloaderAssets.load();
        super.create();
    }
    @Override
    public void interstitialShow() {
    	if (Gdx.app.getType() == Application.ApplicationType.Android)
        urlfetch.interstitialShow();        
    }
    @Override
    public void interstitialLoad() {
    	if (Gdx.app.getType() == Application.ApplicationType.Android)
        urlfetch.interstitialLoad();        
    }
}
