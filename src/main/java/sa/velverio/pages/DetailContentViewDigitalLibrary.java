/*
 * Shows the details of one reading record, passed in the launching intent under the
 * "GENARIC_OBJECT" extra, as a column of labelled rows. onCreate inflates the layout, sets up the
 * toolbar, reads the extra and binds every row view through initLayout. Only when the record is
 * present does it put the book title in the toolbar and call setData. setData pairs each value
 * with a row container and its text view: a non-null value shows the row and fills in the text,
 * and a null one hides the row. The record is read once, and the screen is not refreshed
 * afterwards.
 */
package sa.velverio.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.R;
import sa.velverio.api.response.DataArbicResponse;

public class DetailContentViewDigitalLibrary extends BaseLegacyActivity {

    private TextView toolbar_title;
    private Toolbar topToolBar;

    private TextView tv_school_name;
    private TextView tv_student_name;
    private TextView tv_grade;
    private TextView tv_teacher;
    private TextView tv_office;
    private TextView tv_copyriths;
    private TextView tv_book;
    private TextView tv_author;
    private TextView tv_pages;
    private TextView tv_date;
    private TextView tv_summery;

    private LinearLayout ll_school_name;
    private LinearLayout ll_student_name;
    private LinearLayout ll_grade;
    private LinearLayout ll_teacher;
    private LinearLayout ll_office;
    private LinearLayout ll_copyrights;
    private LinearLayout ll_book;
    private LinearLayout ll_author;
    private LinearLayout ll_pages;
    private LinearLayout ll_date;
    private LinearLayout ll_summery;

    /**
     * Record read from the intent; it stays null when the extra is missing or is not of this type,
     * and then no row is filled.
     */
    private DataArbicResponse dataArbicResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_digital_library);

        topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);

        // A missing extra returns null, and a wrong type throws on the cast, which is caught here.
        // Either way the field stays null, and the null check below skips all filling.
        try {
            dataArbicResponse = (DataArbicResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
        } catch (Exception e) {
            e.getMessage();
        }

        // Views must be bound before setData runs, because setData writes to these fields; calling
        // it first would use null references.
        initLayout();

        if(dataArbicResponse!=null){
            // The book title appears twice: here in the toolbar, and again in the book row through
            // setData.
            if(dataArbicResponse.getBookTitel()!=null){
                toolbar_title.setText(dataArbicResponse.getBookTitel());
            }

            setData();
        }


    }

    /**
     * Looks up each row container and its text view in the inflated detail layout. It depends on
     * setContentView having already run, since findViewById searches the current content view.
     */
    private void initLayout() {
        tv_school_name = (TextView) findViewById(R.id.tv_school_name);
        tv_student_name = (TextView) findViewById(R.id.tv_student_name);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_teacher = (TextView) findViewById(R.id.tv_teacher);
        tv_office = (TextView) findViewById(R.id.tv_office);
        tv_copyriths = (TextView) findViewById(R.id.tv_copyriths);
        tv_book = (TextView) findViewById(R.id.tv_book);
        tv_author = (TextView) findViewById(R.id.tv_author);
        tv_pages = (TextView) findViewById(R.id.tv_pages);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_summery = (TextView) findViewById(R.id.tv_summery);

        ll_school_name = (LinearLayout) findViewById(R.id.ll_school_name);
        ll_student_name = (LinearLayout) findViewById(R.id.ll_student_name);
        ll_grade = (LinearLayout) findViewById(R.id.ll_grade);
        ll_teacher = (LinearLayout) findViewById(R.id.ll_teacher);
        ll_office = (LinearLayout) findViewById(R.id.ll_office);
        ll_copyrights = (LinearLayout) findViewById(R.id.ll_copyrights);
        ll_book = (LinearLayout) findViewById(R.id.ll_book);
        ll_author = (LinearLayout) findViewById(R.id.ll_author);
        ll_pages = (LinearLayout) findViewById(R.id.ll_pages);
        ll_date = (LinearLayout) findViewById(R.id.ll_date);
        ll_summery = (LinearLayout) findViewById(R.id.ll_summery);
    }

    /**
     * Runs one null check per field, eleven in all, and each check decides the visibility of one
     * row. Only null hides a row: an empty string still shows the row, with blank text. For
     * example, a record with a title but no author shows the book row and hides the author row.
     */
    private void setData() {

        if(dataArbicResponse.getSchoolName()!=null){
            ll_school_name.setVisibility(View.VISIBLE);
            tv_school_name.setText(dataArbicResponse.getSchoolName());
        }else{
            // GONE rather than INVISIBLE, so a hidden row takes no space and the rows below close
            // the gap.
            ll_school_name.setVisibility(View.GONE);
        }

        if(dataArbicResponse.getStudentName() != null)
        {
            ll_student_name.setVisibility(View.VISIBLE);
            tv_student_name.setText(dataArbicResponse.getStudentName());
        }else{
            ll_student_name.setVisibility(View.GONE);
        }


        if(dataArbicResponse.getGrade() != null){
            ll_grade.setVisibility(View.VISIBLE);
            tv_grade.setText(dataArbicResponse.getGrade());
        }else{
            ll_grade.setVisibility(View.GONE);
        }


        if(dataArbicResponse.getTeacherName() != null){
            ll_teacher.setVisibility(View.VISIBLE);
            tv_teacher.setText(dataArbicResponse.getTeacherName());
        }else{
            ll_teacher.setVisibility(View.GONE);
        }


        if(dataArbicResponse.getOffice() != null){
            ll_office.setVisibility(View.VISIBLE);
            tv_office.setText(dataArbicResponse.getOffice());
        }else{
            ll_office.setVisibility(View.GONE);
        }


        if(dataArbicResponse.getCopyRights() != null){
            ll_copyrights.setVisibility(View.VISIBLE);
            tv_copyriths.setText(dataArbicResponse.getCopyRights());
        }else{
            ll_copyrights.setVisibility(View.GONE);
        }


        if(dataArbicResponse.getBookTitel() != null){
            ll_book.setVisibility(View.VISIBLE);
            tv_book.setText(dataArbicResponse.getBookTitel());
        }else{
            ll_book.setVisibility(View.GONE);
        }


        if(dataArbicResponse.getAutherName() != null){
            ll_author.setVisibility(View.VISIBLE);
            tv_author.setText(dataArbicResponse.getAutherName());
        }else{
            ll_author.setVisibility(View.GONE);
        }


        if(dataArbicResponse.getPageNumbers() != null){
            ll_pages.setVisibility(View.VISIBLE);
            // Appending an empty string turns the page value into its string form before it is
            // set, so any non-null value the getter returns is shown as text.
            tv_pages.setText(dataArbicResponse.getPageNumbers()+"");
        }else{
            ll_pages.setVisibility(View.GONE);
        }

        if(dataArbicResponse.getDateEndReading() != null)
        {
            ll_date.setVisibility(View.VISIBLE);
            tv_date.setText(dataArbicResponse.getDateEndReading());
        }else{
            ll_date.setVisibility(View.GONE);
        }


        if(dataArbicResponse.getSummery() != null){
            ll_summery.setVisibility(View.VISIBLE);
            tv_summery.setText(dataArbicResponse.getSummery());
        }else{
            ll_summery.setVisibility(View.GONE);
        }


    }
}
