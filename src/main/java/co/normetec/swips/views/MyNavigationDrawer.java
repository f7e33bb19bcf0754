package co.normetec.swips.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The main screen's drawer layout, holding the left and the right navigation panels.
 */
public class MyNavigationDrawer extends DrawerLayout {

    public MyNavigationDrawer(Context context) {
        super(context);
    }

    public MyNavigationDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNavigationDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
