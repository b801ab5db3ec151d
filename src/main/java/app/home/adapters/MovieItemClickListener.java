/*
 * Click handler bound to one grid card that forwards its stored position to the grid adapter's
 * ItemClickCallback.
 */
package app.home.adapters;

import android.view.View;

public class MovieItemClickListener implements View.OnClickListener {
    
    public final MovieGridAdapter adapter;
    public final int position;
    
    public MovieItemClickListener(MovieGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
