/*
 * Lets ViewAnimator (the app's ImageSwitcher and TextSwitcher) run its own code, as on Android.
 * Robolectric's ShadowViewAnimator keeps the displayed child apart from the field that
 * ViewSwitcher.getNextView reads, so every image or text went to the same child and every second
 * one was shown on the other, empty child.
 */
package start;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(ViewAnimator.class)
public class ViewAnimatorShadow extends ShadowViewGroup {
}
