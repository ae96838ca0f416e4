package theme.typany.com.themepkg.skinlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;

import java.lang.ref.WeakReference;
import java.util.List;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

import theme.typany.com.themepkg.model.SkinItem;

/**
 * Adapter for skin list, the first position holds the header view
 */

public final class SkinAdapter extends RecyclerView.Adapter {

    public List<SkinItem> items;
    public WeakReference<Context> contextRef;
    public View headerView;
    View.OnClickListener clickListener;
    private final d_2 imageOptions;

    public SkinAdapter() {
        e_2 builder = new e_2();
        builder.i = true;
        builder.h = false;
        builder.c = R.drawable.skin_default;
        builder.a = R.drawable.skin_default;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder.k.inPreferredConfig = config;
        this.imageOptions = builder.a();
        this.clickListener = new SkinClickListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        SkinViewHolder viewHolder;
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
        boolean isItemView = (position == 0) ? false : true;
        if (isItemView) {
            SkinItem item = this.items.get(position - 1);
            holder.titleView.setText(item.name);
            Log.i("ThemeApk", "get theme. " + item.name + " url: " + item.thumbnailUrl);
            holder.itemView.setTag(holder);
            holder.themeId = item.id;
            holder.themeUrl = item.themeUrl;
            String thumbUrl = item.thumbnailUrl;
            if (!(thumbUrl.startsWith("http") || thumbUrl.startsWith("file"))) {
                thumbUrl = "file://" + thumbUrl;
            }
            f_2.a().a(thumbUrl, new com.b.a.b.e.b(holder.thumbView),
                    this.imageOptions);
        }

    }

    @Override
    public final int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        return (this.items == null) ? 1 : this.items.size() + 1;
    }

}
