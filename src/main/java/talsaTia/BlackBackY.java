/*
 * Black strip laid behind the banner, 1.4 times the display width and slightly taller than the
 * banner, added over the activity content at the top or bottom centre. It is shown and hidden by
 * moving its Y position.
 */
package talsaTia;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvaro.plugin.DataY;

public class BlackBackY extends FrameLayout
{
    private int mAlign;

    public BlackBackY(Activity activity, int align)
    {
        super(activity);
        mAlign = align;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER | (align == DataY.BANNER_ALIGN_TOP ? Gravity.TOP : Gravity.BOTTOM);
        params.width = (int) (DataY.DISPLAY_WIDTH * 1.4f);
        // Example: a 150 px banner gives a backing of 156 px.
        params.height = (int) (DataY.BANNER_HEIGHT_PX / 0.96f);
        setLayoutParams(params);
        setBackgroundColor(Color.BLACK);
        activity.addContentView(this, getLayoutParams());
    }

    public void fSetVisible(boolean isVisible)
    {
        // At the top the strip goes to 0 or above the screen. At the bottom it goes to display
        // height minus its height, for example 1920 - 156.25 = 1763.75, or to twice the display
        // height. Other align values leave it where it is.
        if(mAlign == DataY.BANNER_ALIGN_TOP) setY(isVisible ? 0 : -DataY.DISPLAY_HEIGHT);
        else if(mAlign == DataY.BANNER_ALIGN_BOTTOM) setY(isVisible ? DataY.DISPLAY_HEIGHT - DataY.BANNER_HEIGHT_PX / 0.96f : DataY.DISPLAY_HEIGHT * 2);
    }
}
