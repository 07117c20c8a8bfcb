/*
 * An activity, despite the Fragment name, that hands a coordinate pair back to its caller. The two
 * fields start from the shared LegacyApp.myLocation when one is known. The select button parses
 * and range-checks both fields before finishing with RESULT_OK.
 */
package sa.velverio.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.items.UserLocation;

/**
 * Location picker started for a result: shows the last known position, lets the user type or
 * accept a latitude and longitude, and returns them as a UserLocation under "USER_LOCATION".
 */
public class MapViewFragment extends BaseLegacyActivity implements View.OnClickListener {

    private EditText edLatitude;
    private EditText edLongitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);

        Toolbar topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);
        toolbar_title.setText(R.string.map_title);

        edLatitude = (EditText) findViewById(R.id.ed_latitude);
        edLongitude = (EditText) findViewById(R.id.ed_longitude);
        // Without a stored location both fields start empty and must be typed.
        if (LegacyApp.myLocation != null) {
            edLatitude.setText(String.valueOf(LegacyApp.myLocation.getLatitude()));
            edLongitude.setText(String.valueOf(LegacyApp.myLocation.getLongitude()));
        }
        findViewById(R.id.btn_select).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        double latitude, longitude;
        try {
            // An empty or non-numeric field throws NumberFormatException, which sets both values
            // to NaN so the range check below rejects them.
            latitude = Double.parseDouble(edLatitude.getText().toString().trim());
            longitude = Double.parseDouble(edLongitude.getText().toString().trim());
        } catch (NumberFormatException e) {
            latitude = longitude = Double.NaN;
        }
        // Written as a negated range check so that NaN fails it, since every comparison with NaN
        // is false. Example: latitude 91 or text "abc" shows the error and keeps the screen open;
        // 24.5 and 46.7 pass.
        if (!(Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180)) {
            Toast.makeText(this, R.string.map_wrong_location, Toast.LENGTH_LONG).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra("USER_LOCATION", new UserLocation(latitude, longitude));
        // A result is set only for valid input; leaving the screen by back gives the caller a
        // canceled result.
        setResult(RESULT_OK, result);
        finish();
    }
}
