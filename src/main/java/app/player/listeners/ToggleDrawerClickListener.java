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
        View drawerView1 = drawer.e(gravity);
        boolean isOpen = false;
        // isOpen is true only when a LEFT-gravity view exists and m accepts it. In that case b(5)
        // runs and the method returns.
        if (drawerView1 != null && drawer.m(drawerView1)) {
            isOpen = true;
        }
        if (isOpen) {
            homeScreen.drawerLayout.b(5);
            return;
        }
        DrawerLayout drawer1 = homeScreen.drawerLayout;
        View drawerView2 = drawer1.e(gravity);
        if (drawerView2 != null) {
            drawer1.p(drawerView2, true);
        } else {
            // Reaching the second branch with no LEFT-gravity view throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(gravity));
        }
    }
}
