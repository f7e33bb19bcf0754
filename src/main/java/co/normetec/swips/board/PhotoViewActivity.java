/*
 * Full-screen photo viewer. onCreate sets the layout, reads the image URL and cache signature from
 * the launch extras, loads the image into a zoomable PhotoView, then wires the back buttons and
 * tap handling. The three init steps must run in that order, because loading reads the extras and
 * the listeners use the views. Tapping on or outside the photo shows or hides the header bar.
 */
package co.normetec.swips.board;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.normetec.swips.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewActivity extends Activity {

    private Variables var;
    private class Variables {
        String url = "";
        String thumbUrl = "";
        String signature = "";
        int imgWidth = 0;
        int imgHeight = 0;
    }
    private Views view;
    /**
     * Looks up views in its constructor, so it must be built after setContentView.
     */
    private class Views {
        public Views() {
            rLHeader = findViewById(R.id.rLHeader);
            rLBtnBack = findViewById(R.id.fLBtnBack);
            btnBack = findViewById(R.id.btnBack);
            pVImage = findViewById(R.id.pVImage);
        }
        ConstraintLayout rLHeader;
        FrameLayout rLBtnBack;
        Button btnBack;
        PhotoView pVImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        initVar();
        initView();
        initListener();
    }

    private void initVar() {
        var = new Variables();

        // The launching intent must carry extras; missing keys fall back to empty strings and 0.
        Bundle bun = getIntent().getExtras();
        var.url = bun.getString("photo_view_url", "");
        var.thumbUrl = bun.getString("photo_view_thumb_url", "");

        var.imgHeight = bun.getInt("photo_view_width", 0);
        var.imgWidth = bun.getInt("photo_view_height", 0);
        var.signature = bun.getString("photo_view_signature", "");
    }

    private void initView() {
        view = new Views();

        // The signature becomes part of Glide's cache key, so a new signature forces a fresh load
        // for the same URL. Only the decoded resource is kept on disk.
        Glide.with(this).load(var.url).signature(new ObjectKey(var.signature)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(view.pVImage);
    }

    private void initListener() {
        view.btnBack.setOnClickListener(view -> onBackPressed());

        view.rLBtnBack.setOnClickListener(view -> onBackPressed());

        view.pVImage.setOnOutsidePhotoTapListener(view -> visibleHeader());

        view.pVImage.setOnPhotoTapListener((view, x, y) -> visibleHeader());

    }

    /**
     * Toggles the header: visible becomes gone, and gone or invisible becomes visible.
     */
    private void visibleHeader() {
        if(view.rLHeader.getVisibility() == View.VISIBLE)
            view.rLHeader.setVisibility(View.GONE);
        else
            view.rLHeader.setVisibility(View.VISIBLE);
    }
}
