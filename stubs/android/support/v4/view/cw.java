// Stand-in bridge to the support library 28.0.0 (ViewPager.OnPageChangeListener) under the obfuscated name the app uses.
package android.support.v4.view;

public interface cw extends ViewPager.OnPageChangeListener {
}
