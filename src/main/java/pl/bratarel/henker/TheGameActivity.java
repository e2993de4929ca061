/*
 * Runs the libGDX game as a fullscreen Android activity and implements URLfetch so the game can
 * open links and trigger interstitial ads through Admob. onCreate sets up the window and the game
 * view before Admob, and later lifecycle events reach Admob after the superclass.
 */
package pl.bratarel.henker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class TheGameActivity extends AndroidApplication implements URLfetch {
  @Override
  public void openURL(String url)
  {
      // ACTION_VIEW lets the system pick an app for the parsed URI; if no app can handle it,
      // startActivity throws ActivityNotFoundException.
      Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      startActivity(myIntent);
  }

  @Override
  public void interstitialShow() {
      Admob.displayInterstitial();
  }

  @Override
  public void interstitialLoad() {
      Admob.loadInterstitial();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TheGame game;
    game = new TheGame(this);

    // Window features must be requested before any content view is added, so this has to stay
    // ahead of addContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
    config.useCompass = false;
    config.useAccelerometer = false;
    // initializeForView returns the view instead of setting it as content, so it can be placed
    // inside the layout below.
    View gameView = initializeForView(game, config);
    gameView.setKeepScreenOn(true);

    RelativeLayout layout = new RelativeLayout(this);
    addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    lay.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

    // The game view sits at the top, sized to its content, inside a layout that fills the window.
    layout.addView(gameView, lay);

    Admob.SetActivity(this);
    Admob.SetupBanner();
    Admob.SetupInterstitial();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Admob.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    Admob.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    Admob.onResume();
  }
}
