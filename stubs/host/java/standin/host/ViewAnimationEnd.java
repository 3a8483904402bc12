package standin.host;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stands in for the end of a view animation in a phone's draw pass, which the host lacks (a host
 * shadow named in robolectric.properties). Robolectric steps a view's Animation on the
 * Choreographer's frames but never calls the view's onAnimationEnd(), which a phone's draw pass
 * calls in the frame where the animation's getTransformation answers that it has no more to do
 * (SwipeRefreshLayout's spinner calls its OnRefreshListener from there). Here that answer tells
 * every view of the open windows holding the animation onAnimationEnd(), once per run of it.
 */
@Implements(Animation.class)
public class ViewAnimationEnd {
    @RealObject
    Animation animation;
    private boolean over;

    @Implementation
    protected boolean getTransformation(long currentTime, Transformation outTransformation) {
        return ended(reflector(Steps.class, animation).getTransformation(currentTime, outTransformation));
    }

    boolean ended(boolean more) {
        if (!more && !over) {
            List<View> holders = new ArrayList<>();
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                holding(root, holders);
            }
            for (View view : holders) {
                reflector(Drawn.class, view).onAnimationEnd();
            }
        }
        over = !more;
        return more;
    }

    private void holding(View view, List<View> holders) {
        if (view.getAnimation() == animation) {
            holders.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                holding(((ViewGroup) view).getChildAt(i), holders);
            }
        }
    }

    /**
     * An AnimationSet steps its own animations in its own getTransformation.
     */
    @Implements(AnimationSet.class)
    public static class Set extends ViewAnimationEnd {
        @Implementation
        protected boolean getTransformation(long currentTime, Transformation outTransformation) {
            return ended(reflector(SetSteps.class, animation).getTransformation(currentTime, outTransformation));
        }
    }

    @ForType(Animation.class)
    interface Steps {
        @Direct
        boolean getTransformation(long currentTime, Transformation outTransformation);
    }

    @ForType(AnimationSet.class)
    interface SetSteps {
        @Direct
        boolean getTransformation(long currentTime, Transformation outTransformation);
    }

    @ForType(View.class)
    interface Drawn {
        void onAnimationEnd();
    }
}
