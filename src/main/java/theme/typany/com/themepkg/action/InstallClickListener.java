/*
 * Installs the already downloaded apk when the install button is clicked. Unlike the other
 * listeners, it does not check the storage permission flag; it only needs ready storage, then
 * passes the apk's absolute path to NetworkUtils.installApk with the holder's context. Unready
 * storage shows a long toast. A missing apk file or a null context makes the click do nothing, and
 * exceptions are printed and swallowed.
 */
package theme.typany.com.themepkg.action;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import red.black.white.popcorn.cinema.netflix.typany.u8000000736.R;

import theme.typany.com.themepkg.Utils.NetworkUtils;

final class InstallClickListener implements View.OnClickListener {

    final InstallState state;
    final ActionHolder holder;

    InstallClickListener(InstallState state, ActionHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Install the downloaded apk if storage is reachable
            if (!NetworkUtils.isStorageReady(this.holder.getContext())) {
                Toast.makeText(this.holder.getContext(),
                        this.holder.getContext().getText(R.string.externalStorageUnreachable),
                        Toast.LENGTH_LONG).show();
                return;
            } else {
                File file = new File(NetworkUtils.downloadDir,
                        "typany_input.apk");
                if (file.exists()) {
                    Context c = this.state.getHolder().getContext();
                    if (c != null) {
                        NetworkUtils.installApk(file.getAbsolutePath(), c);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
