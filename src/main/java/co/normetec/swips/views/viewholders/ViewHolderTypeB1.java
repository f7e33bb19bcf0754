/*
 * Shows a bold title with an optional image, loaded by Glide into either a square ImageView or a
 * CircleImageView inside one container. ButterKnife.bind fills the view fields in the constructor,
 * and bindData picks the image mode from the imageUsage constants on every bind.
 */
package co.normetec.swips.views.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewHolderTypeB1 extends RecyclerView.ViewHolder {

    /**
     * These are the values for bindData's imageUsage. Any value other than 0 or 1, not only
     * LOADNOIMAGE, hides the image container.
     */
    public static final int LOADSQUAREIMAGE = 0;
    public static final int LOADCIRCULARIMAGE = 1;
    public static final int LOADNOIMAGE = 2;

    @BindView(R.id.typeB1Layout)
    LinearLayout typeB1Layout;

    @BindView(R.id.typeB1ImageLayout)
    RelativeLayout typeB1ImageLayout;

    @BindView(R.id.typeB1Text) TextView typeB1Text;

    @BindView(R.id.typeB1Image)
    ImageView typeB1Image;
    @BindView(R.id.typeB1CircleImage) CircleImageView typeB1CircleImage;

    public ViewHolderTypeB1(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface regular, Typeface medium, Typeface bold) {
        typeB1Text.setTypeface(bold);
    }

    /**
     * Each image mode sets the visibility of both inner views, because a reused holder may have
     * shown the other one. The no-image branch hides only the container and leaves the inner views
     * as they were.
     */
    public void bindData(Context context, String title, String imageUrl, int imageUsage) {
        typeB1Text.setText(title);
        if (imageUsage == LOADSQUAREIMAGE) {
            typeB1ImageLayout.setVisibility(View.VISIBLE);
            typeB1CircleImage.setVisibility(View.GONE);
            typeB1Image.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).into(typeB1Image);
        } else if (imageUsage == LOADCIRCULARIMAGE) {
            typeB1ImageLayout.setVisibility(View.VISIBLE);
            typeB1CircleImage.setVisibility(View.VISIBLE);
            typeB1Image.setVisibility(View.GONE);
            Glide.with(context).load(imageUrl).into(typeB1CircleImage);
        } else {
            typeB1ImageLayout.setVisibility(View.GONE);
        }
    }
}
