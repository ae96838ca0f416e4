/*
 * Subclasses supply createView; callers use the final buildView, which only delegates to it.
 */
package theme.typany.com.themepkg.ads.viewbuilder;

import android.view.View;

import theme.typany.com.themepkg.ads.model.AdInfo;

public abstract class AdViewBuilder {
    public abstract View createView(AdInfo item);

    public final View buildView(AdInfo item) {
        return this.createView(item);
    }
}
