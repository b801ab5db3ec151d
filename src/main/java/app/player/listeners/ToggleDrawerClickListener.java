package app.player.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityHome;

public class ToggleDrawerClickListener implements View.OnClickListener {
    public final TopTvActivityHome homeScreen;

    public ToggleDrawerClickListener(TopTvActivityHome homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onClick(View v) {
        DrawerLayout drawer = homeScreen.drawerLayout;
        int gravity = Gravity.LEFT;
        boolean isOpen = false;
        // isOpen is true only when a LEFT-gravity drawer exists and is open. In that case it is
        // closed and the method returns.
        if (drawer.isDrawerOpen(gravity)) {
            isOpen = true;
        }
        if (isOpen) {
            homeScreen.drawerLayout.closeDrawer(gravity);
            return;
        }
        // With no LEFT-gravity view this throws IllegalArgumentException.
        homeScreen.drawerLayout.openDrawer(gravity);
    }
}
