/*
 * Feeds a RecyclerView with a header at position 0 followed by one row per skin item, so item
 * positions are shifted by one. Rows inflate the skin item layout and share a single
 * SkinClickListener. Binding sets the title, stores the theme id and URL on the holder, tags the
 * row view with its holder for that listener, and loads the thumbnail through ImageLoader. items,
 * contextRef and headerView are set from outside and must be in place before the list lays out.
 */
package theme.typany.com.themepkg.skinlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.ref.WeakReference;
import java.util.List;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

import theme.typany.com.themepkg.model.SkinItem;

/**
 * Adapter for skin list, the first position holds the header view
 */

public final class SkinAdapter extends RecyclerView.Adapter {

    public List<SkinItem> items;
    /**
     * Held weakly so the adapter does not keep the context alive; the click listener stops early
     * once it has been cleared.
     */
    public WeakReference<Context> contextRef;
    public View headerView;
    View.OnClickListener clickListener;
    private final DisplayImageOptions imageOptions;

    public SkinAdapter() {
        // Thumbnails are cached on disk only, and the default skin drawable shows both while
        // loading and when loading fails.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheOnDisk(true);
        builder.cacheInMemory(false);
        builder.showImageOnFail(R.drawable.skin_default);
        builder.showImageOnLoading(R.drawable.skin_default);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        this.imageOptions = builder.build();
        this.clickListener = new SkinClickListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        SkinViewHolder viewHolder;
        // View type 0 is the header. The same headerView instance is wrapped each time, so it must
        // be non-null, and it gets no click listener.
        if (i == 0) {
            viewHolder = new SkinViewHolder(this.headerView);
        } else {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.list_item_skin, parent, false);
            viewHolder = new SkinViewHolder(view);
            viewHolder.itemView.setOnClickListener(this.clickListener);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SkinViewHolder holder = (SkinViewHolder) viewHolder;
        if (position != 0) {
            // Example: position 3 binds items.get(2).
            SkinItem item = this.items.get(position - 1);
            holder.titleView.setText(item.name);
            Log.i("ThemeApk", "get theme. " + item.name + " url: " + item.thumbnailUrl);
            // The shared click listener reads the holder back from this tag.
            holder.itemView.setTag(holder);
            holder.themeId = item.id;
            holder.themeUrl = item.themeUrl;
            String thumbUrl = item.thumbnailUrl;
            if (!(thumbUrl.startsWith("http") || thumbUrl.startsWith("file"))) {
                thumbUrl = "file://" + thumbUrl;
            }
            ImageLoader.getInstance().displayImage(thumbUrl, new ImageViewAware(holder.thumbView),
                    this.imageOptions);
        }

    }

    @Override
    public final int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        // With null items only the header row shows; three items give four positions.
        return (this.items == null) ? 1 : this.items.size() + 1;
    }

}
