/*
 * Base for the action button states. A subclass sets the button's title and description and wires
 * its click listener from the shared holder, reading the holder's context, views and message
 * method. setHolder must be called before any bind method, since each of them dereferences the
 * holder. The click listeners call checkStoragePermission as their first step when storage access
 * is not yet granted, and onDestroy is a lifecycle hook that does nothing by default.
 */
package theme.typany.com.themepkg.action;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

import theme.typany.com.themepkg.Utils.NetworkUtils;

public abstract class ActionState  {
    // Contextual information required by builder.
    protected ActionHolder holder;

    /**
     * Binds the click listener that starts the action
     */
    public abstract void bindClickListener();

    public final ActionHolder getHolder() {
        return this.holder;
    }

    public final void setHolder(ActionHolder holder) {
        this.holder = holder;
    }

    /**
     * Set Action title
     */
    public abstract void bindTitle();

    /**
     * Set Action description
     */
    public abstract void bindDescription();

    /**
     * Check permission to access sdcard
     */
    protected final void checkStoragePermission() {
        // Only shows a short toast; the permission check below still runs afterwards.
        if (!NetworkUtils.isExternalStorageReady()) {
            Toast.makeText(
                    this.holder.getContext(),
                    this.holder.getContext().getText(
                            R.string.externalStorageUnreachable),
                    Toast.LENGTH_SHORT).show();
        }

        // The runtime check applies from API 23 on; on older versions nothing is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && holder.getContext().checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Casts the holder's context to Activity, so the holder must be built from an Activity
            // or a ClassCastException is thrown; the request code passed is 0.
            ActivityCompat.requestPermissions(
                    ((Activity) this.holder.getContext()),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }
    }

    /**
     * Called when notified life cycle change
     */
    protected void onDestroy() {
        // Do nothing by default
    }
}
