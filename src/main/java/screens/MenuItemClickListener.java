/*
 * Drawer list handler: position indexes screen.menuEntries, that entry's clickListener runs with
 * the tapped view, and the drawer closes afterwards.
 */
package screens;

import android.view.View;
import android.widget.AdapterView;

import menu.MenuEntry;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final GameScreen screen;

    MenuItemClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ((MenuEntry) screen.menuEntries.get(position)).clickListener.onClick(view);
        screen.drawerLayout.closeDrawer(screen.drawerList);
    }
}
