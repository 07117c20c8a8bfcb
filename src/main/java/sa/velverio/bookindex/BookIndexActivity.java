/*
 * Shows one level of a book index and lets the user drill down through it. At the root it reads
 * bookIndex.json from assets with Gson. It then flattens the tree into a search list for the
 * autocomplete field and fills the list. A child instance instead receives the tapped item under
 * "data" and lists that item's children. Tapping an item with children starts another instance one
 * level deeper, and tapping a leaf opens HomePDFViewActivity. bookIndexItems always holds the
 * level on screen; onItemClick reads the tapped item from the list it was tapped in.
 */
package sa.velverio.bookindex;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import net.bohush.geometricprogressview.GeometricProgressView;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.R;
import sa.velverio.adapter.IndexBookAdapter;
import sa.velverio.home.HomePDFViewActivity;
import sa.velverio.items.BookIndexItem;
import sa.velverio.utilti.AutoCompleteAdapter;

public class BookIndexActivity extends BaseLegacyActivity implements AdapterView.OnItemClickListener {
    AutoCompleteTextView searchEdittext;
    private ListView listBookIndex;
    /**
     * Items of the level on screen: the asset's top-level array at the root, otherwise the passed
     * item's children; it stays null if the asset could not be read.
     */
    private BookIndexItem[] bookIndexItems;
    private GeometricProgressView progressView;
    private Toolbar topToolBar;
    private TextView toolbar_title;
    private IndexBookAdapter bookAdapter;
    /**
     * Search source filled once by readAsset; it is never cleared, so another combine pass would
     * append duplicates.
     */
    private ArrayList<BookIndexItem> fullBookIndexItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_index_layout);
        initLayout();
        // No extras means this is the root level; any extras mean a BookIndexItem must be present
        // under "data", since item is dereferenced right away.
        if (getIntent().getExtras() == null) {
            readAsset();
        } else {
            BookIndexItem item = (BookIndexItem) getIntent().getSerializableExtra("data");
            getChild(item);
            toolbar_title.setText(item.getTitle());
        }

        // Both branches have already called setData, so the adapter is built again here from the
        // same bookIndexItems.
        setData();

    }

    private void initLayout() {
        topToolBar = findViewById(R.id.toolbar_login);
        toolbar_title = findViewById(R.id.toolbar_title);
        searchEdittext = findViewById(R.id.ed_search);

        setSupportActionBar(topToolBar);
        toolbar_title.setText("الفهرس");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        progressView = findViewById(R.id.progressView);
        progressView.setVisibility(View.GONE);
        listBookIndex = findViewById(R.id.book_index);
    }

    private void initAutoCompleteText(BookIndexItem [] bookIndexItems) {
        combineParentChildsInOneListForSearch(bookIndexItems);
        if(fullBookIndexItems!= null)
        {
            AutoCompleteAdapter adapter =
                    new AutoCompleteAdapter(this, fullBookIndexItems);

            searchEdittext.setAdapter(adapter);
        }
        searchEdittext.setOnItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    private void readAsset() {
        StringBuilder buf=new StringBuilder();

        try {
            // Lines are appended without separators, which leaves JSON unchanged in meaning since
            // line breaks are only whitespace there; bytes are decoded as UTF-8.
            InputStream is = getAssets().open("bookIndex.json");
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(is,"UTF-8"));
            String str;

            while ((str=in.readLine()) != null) {
                buf.append(str);
            }

            in.close();
            Gson gson = new Gson();
            bookIndexItems = gson.fromJson(buf.toString(), BookIndexItem[].class);
            initAutoCompleteText(bookIndexItems);
            setData();
        } catch (IOException ex) {

            Toast.makeText(this, "لم يتمكن التطبيق من فتح الفهرس.", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }
    
    // Flattens top-level items, their children and grandchildren into one list for search
    private void combineParentChildsInOneListForSearch(BookIndexItem [] mainItems) {
        if (mainItems == null || mainItems.length <= 0) {
            return;
        }
        for(BookIndexItem item : mainItems)
        {
            fullBookIndexItems.add(item);
            if(item.getChildren() == null || item.getChildren().length <= 0)
            {
                
            }
            else
            {
                // Children are appended as one block before any grandchildren. For example, parent
                // A with children B and C, where B has child B1, yields A, B, C, B1. Levels below
                // grandchildren are never added.
                fullBookIndexItems.addAll(Arrays.asList(item.getChildren())) ;
                for (BookIndexItem childItem : item.getChildren()) {
                    if(childItem.getChildren() == null || childItem.getChildren().length <= 0){

                    }
                    else
                    {
                        fullBookIndexItems.addAll(Arrays.asList(childItem.getChildren())) ;
                    }
                }
            }
        }
    }

    /**
     * Shows the children of an item passed from the parent level; onItemClick only sends items
     * whose children array is non-empty.
     */
    private void getChild(BookIndexItem item) {
        bookIndexItems = item.getChildren();
        setData();
    }

    private void setData() {
        // A null or empty level gets the error toast and no adapter, so the list stays empty and
        // its rows never reach onItemClick.
        if (bookIndexItems == null || bookIndexItems.length < 1) {
            Toast.makeText(this, "لم يتمكن التطبيق من فتح الفهرس.", Toast.LENGTH_LONG).show();

            return;

        }
        bookAdapter = new IndexBookAdapter(BookIndexActivity.this, 0, bookIndexItems);
        listBookIndex.setAdapter(bookAdapter);
        listBookIndex.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A leaf (null or empty children) opens the PDF viewer with its title and index under the
        // GENARIC_STRING and GENARIC_INT keys. Any other item opens a new instance of this
        // activity for its children, so each level sits on the back stack and the home button
        // returns one level.
        // the item of the list tapped: this level's list or the search suggestions
        BookIndexItem item = (BookIndexItem) adapterView.getItemAtPosition(i);
        if (item.getChildren() == null || item.getChildren().length == 0) {
            Intent pdfViewIntent = new Intent(this, HomePDFViewActivity.class);
            pdfViewIntent.putExtra("GENARIC_STRING", item.getTitle());
            pdfViewIntent.putExtra("GENARIC_INT", item.getIndex());
            startActivity(pdfViewIntent);
        } else {
            Intent newActivty = new Intent(this, BookIndexActivity.class);
            newActivty.putExtra("data", item);
            startActivity(newActivty);
        }
    }
}
