/*
 * Platform calls for the game: opening links and interstitial ads.
 */
package pl.bratarel.henker;

public interface URLfetch {
    void openURL(String url);
    void interstitialShow();
    void interstitialLoad();
}
