/*
 * Supplies ViewPager pages that each show one image from the list. Picasso loads each image
 * asynchronously, showing a loading placeholder meanwhile and the launcher icon on error.
 * instantiateItem inflates a page, adds it to the container and returns the page view itself as
 * the page key, which is why isViewFromObject compares by equality and destroyItem removes the key
 * as a view. scaleImage stretches an ImageView's bitmap to its parent's size and resizes the view
 * to match.
 */
package sa.velverio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import sa.velverio.R;
import sa.velverio.api.response.Image;
import sa.velverio.cach.Keys;

public class SlidingImageAdapter extends PagerAdapter {


    private List<Image> imagesArray;
    private LayoutInflater inflater;
    private Context mContext;


    public SlidingImageAdapter(Context context, List<Image> imagesArray) {
        this.mContext = context;
        this.imagesArray = imagesArray;

        // Any failure here is swallowed, leaving inflater null for later inflate calls.
        try {
            inflater = LayoutInflater.from(context);
        } catch (Exception e) {

        }
    }


    @Override
    public int getCount() {
        return imagesArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        final ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);
        try {
        // A null entry or a null image value leaves the ImageView blank. With HAMLA_ID 20215,
        // fit() also resizes the image to the ImageView's bounds before it is shown.
        if( imagesArray.get(position)!= null && imagesArray.get(position).getImage()  != null) {
            if (Keys.HAMLA_ID == 20215){
                Picasso.with(mContext).load(imagesArray.get(position).getImage()).placeholder(R.drawable.image_loading).fit().error(R.mipmap.ic_launcher).into(imageView);

            }else {
                Picasso.with(mContext).load(imagesArray.get(position).getImage()).placeholder(R.drawable.image_loading).error(R.mipmap.ic_launcher).into(imageView);

            }
        }

        }catch (Exception e){
            // If building the request throws, the launcher icon is loaded in its place, and the
            // callback ignores both success and error.
            Picasso.with(mContext).load(R.mipmap.ic_launcher).placeholder(R.drawable.image_loading).error(R.mipmap.ic_launcher).into(imageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        }

        // The page must be added to the container here, because the pager expects instantiateItem
        // to attach the view it returns as the key.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }
    /**
     * Returns early when there is no drawable. Otherwise it casts the drawable to BitmapDrawable
     * and the layout params to LinearLayout.LayoutParams without checking, so both must hold for
     * this view.
     */
    private void scaleImage(ImageView view)
    {
        // Get bitmap from the ImageView.
        Bitmap bitmap = null;

        Drawable drawing = view.getDrawable();
        if (drawing == null) {
            return;
        }

        bitmap = ((BitmapDrawable)drawing).getBitmap();


        // Get current dimensions and the parent's size
        int width = 0;

        try
        {
            width = bitmap.getWidth();
        }
        catch(NullPointerException e)
        {
            throw e;
        }
        int height = bitmap.getHeight();

        // Scale each axis independently to fill the parent
        int wi = ((View) view.getParent()).getWidth();
        int hi = ((View) view.getParent()).getHeight();
        // Each axis is scaled on its own, so the aspect ratio is not kept: a 200x100 bitmap in a
        // 400x300 parent gets xScale 2 and yScale 3 and becomes 400x300.
        float xScale = ((float) wi)/width;
        float yScale = ((float) hi)/height;

        // Create a matrix for the scaling and add the scaling data
        Matrix matrix = new Matrix();
        matrix.postScale(xScale, yScale);

        // Create a new bitmap and convert it to a format understood by the ImageView 
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The size is read back from the scaled bitmap, so the layout params below match what
        // createBitmap actually produced.
        width = scaledBitmap.getWidth(); // re-use
        height = scaledBitmap.getHeight(); // re-use
        BitmapDrawable result = new BitmapDrawable(mContext.getResources(), scaledBitmap);

        // Apply the scaled bitmap
        view.setImageDrawable(result);

        // Now change ImageView's dimensions to match the scaled image
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
         params.height = height;
    view.setLayoutParams(params);

    }

}
