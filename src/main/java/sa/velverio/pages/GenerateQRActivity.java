/*
 * Renders a QR code for the value of Keys.TOKEN_USER into the image view, under a fixed toolbar
 * title. The bitmap is built once in onCreate, at 500 by 500 pixels, by Utility.encodeAsBitmap.
 */
package sa.velverio.pages;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import sa.velverio.R;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;
import sa.velverio.utilti.Utility;

public class GenerateQRActivity extends LocalizationActivity {

    private TextView toolbar_title;
    private Toolbar topToolBar;

    ImageView imageViewQR;
    private MenuResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genrate_qr);

        topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("مسح ال QR");

        setSupportActionBar(topToolBar);

        imageViewQR = findViewById(R.id.qr_image);
        // Stays null if encoding throws WriterException, and setImageBitmap(null) then leaves the
        // image view empty.
        Bitmap bitmap = null;

        try {
            bitmap = Utility.encodeAsBitmap(Keys.TOKEN_USER, BarcodeFormat.QR_CODE, 500, 500);
        } catch (WriterException e) {

            e.printStackTrace();
        }
        imageViewQR.setImageBitmap(bitmap);
    }
}
