/*
 * Drawer toggle tied to a GameScreen. The base ActionBarDrawerToggle keeps the action bar's drawer
 * indicator in step with the DrawerLayout, and this subclass also makes the screen rebuild its
 * options menu after each open or close.
 */
package screens;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class DrawerToggleListener extends ActionBarDrawerToggle {
    final GameScreen screen;

    DrawerToggleListener(GameScreen screen, Activity activity, DrawerLayout drawerLayout,
            int openRes, int closeRes) {
        // openRes and closeRes are string resource ids that the toggle uses to describe the open
        // and close actions for accessibility.
        super(activity, drawerLayout, openRes, closeRes);
        this.screen = screen;
    }

    /**
     * Both drawer events also refresh the options menu, after the toggle's own handling.
     */
    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        screen.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        screen.invalidateOptionsMenu();
    }
}
