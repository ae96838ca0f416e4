/*
 * Holds one skin row's thumbnail and title views, plus the theme id and URL that SkinAdapter binds
 * and SkinClickListener reads back from the row's tag.
 */
package theme.typany.com.themepkg.skinlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

final class SkinViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;
    public TextView titleView;
    public String themeId;
    public String themeUrl;

    public SkinViewHolder(View itemView) {
        super(itemView);
        // The header row is wrapped too, and findViewById returns null for any id its layout
        // lacks.
        this.thumbView = (ImageView) itemView.findViewById(R.id.iv_skin);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
