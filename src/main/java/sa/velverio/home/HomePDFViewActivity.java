/*
 * Displays the chosen book entry: its title goes into both the toolbar and the body, and its page
 * number is formatted through the book_page string, where a missing page extra shows as page 0.
 */
package sa.velverio.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.R;

// The book at the entry chosen in the book index: its title (GENARIC_STRING) and page (GENARIC_INT)
public class HomePDFViewActivity extends BaseLegacyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_pdf_view);

        Toolbar topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);

        String title = getIntent().getStringExtra("GENARIC_STRING");
        // Without a title extra the toolbar falls back to the app name, while tv_title is given
        // null and shows empty.
        toolbar_title.setText(title != null ? title : getString(R.string.app_name));
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_page)).setText(getString(R.string.book_page, getIntent().getIntExtra("GENARIC_INT", 0)));
    }
}
