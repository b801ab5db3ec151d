package app.recycler.anim;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the downloader's staggered grids: RecyclerView's default add, remove, move and
 * change animations.
 */
public class GridItemAnimator extends DefaultItemAnimator {
}
